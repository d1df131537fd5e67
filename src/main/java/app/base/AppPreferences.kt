package app.base

import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The scan screen's switches, kept in the "qr_scanner" preferences that PreferencesModule provides.
 */
object AppPreferences : KoinComponent {
    private val preferences: SharedPreferences by inject()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
