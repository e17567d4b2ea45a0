package config

import android.content.SharedPreferences

/**
 * The user's app-wide switches. Push is on until the user turns it off.
 */
class CommonSettings(private val preferences: SharedPreferences) {
    val isPushEnabled: Boolean
        get() = preferences.getBoolean(KEY_PUSH_ENABLED, true)

    companion object {
        const val KEY_PUSH_ENABLED = "push_enabled"
    }
}
