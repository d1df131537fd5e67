package app.di

import android.content.SharedPreferences
import app.core.q9

object PreferencesModule {

    /**
     * PreferencesFactory reads this object's field, so the two refer to each other.
     */
    private val bindModule: l7.a.() -> Unit = {
        val definition = PreferencesFactory
        val rootScope = this.a
        val options = this.a(false)
        o7.c_2.a(rootScope, h7.a<SharedPreferences>(rootScope, SharedPreferences::class, definition, 1, options))
    }

    /**
     * Must stay below bindModule, which has to be set before q9.b receives it.
     */
    val preferencesModule = q9.b(bindModule)
}
