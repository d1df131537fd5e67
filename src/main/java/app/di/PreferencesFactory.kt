package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.koin.android.error.MissingAndroidContextException

object PreferencesFactory : Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SharedPreferences {
        val context: Application = try {
            p1.get<Application>(Application::class)
        } catch (e: Exception) {
            // Any lookup failure becomes MissingAndroidContextException; the caught exception is
            // not attached.
            throw MissingAndroidContextException("No Application in Koin: start it with androidContext")
        }
        // Reads the module so that it is initialised.
        PreferencesModule.preferencesModule
        // Keep this file name, or previously stored settings are not found.
        return context.getSharedPreferences("qr_scanner", Context.MODE_PRIVATE)
    }
}
