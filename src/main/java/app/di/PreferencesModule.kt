package app.di

import android.content.SharedPreferences
import org.koin.core.module.Module
import org.koin.dsl.module

object PreferencesModule {

    /**
     * PreferencesFactory reads this object's field, so the two refer to each other.
     */
    private val bindModule: Module.() -> Unit = {
        single(definition = PreferencesFactory)
    }

    /**
     * Must stay below bindModule, which has to be set before module() receives it.
     */
    val preferencesModule = module(moduleDeclaration = bindModule)
}
