package flags

import android.content.SharedPreferences

/**
 * The app's feature flags; the ping flag is on until it is turned off.
 */
class FlagsRepository(private val preferences: SharedPreferences) {
    operator fun invoke(): Flag = Flag(preferences.getBoolean(KEY_PING_ENABLED, true))

    class Flag(val isEnabled: Boolean)

    companion object {
        const val KEY_PING_ENABLED = "ping_enabled"
    }
}
