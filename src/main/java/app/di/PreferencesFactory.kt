package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

object PreferencesFactory : Function2<o7.b_2, m7.a, SharedPreferences> {
    override fun invoke(p1: o7.b_2, p2: m7.a): SharedPreferences {
        val context: Application = try {
            p1.a<Application>(null, Application::class, null)
        } catch (e: Exception) {
            // Any lookup failure becomes a7.a(); the caught exception is not attached.
            throw a7.a()
        }
        // Reads the module so that it is initialised.
        PreferencesModule.preferencesModule
        // Keep this file name, or previously stored settings are not found.
        return context.getSharedPreferences("qr_scanner", Context.MODE_PRIVATE)
    }
}
