package pushsettings

import android.content.SharedPreferences

/**
 * How pushes are shown; each is on until the user turns it off.
 */
class PushNotificationSettingsFeature(private val preferences: SharedPreferences) {
    data class PushSettings(val sound: Boolean, val vibration: Boolean, val light: Boolean)

    fun settings(): () -> PushSettings = {
        PushSettings(
            preferences.getBoolean(KEY_SOUND, true),
            preferences.getBoolean(KEY_VIBRATION, true),
            preferences.getBoolean(KEY_LIGHT, true),
        )
    }

    /** Turns the push setting [key] (one of the KEY_ constants) on or off. */
    fun setEnabled(key: String, enabled: Boolean) = preferences.edit().putBoolean(key, enabled).apply()

    companion object {
        const val KEY_SOUND = "push_sound"
        const val KEY_VIBRATION = "push_vibration"
        const val KEY_LIGHT = "push_light"
    }
}
