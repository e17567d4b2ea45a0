package settingsprefs

import android.content.SharedPreferences

/** The app's display settings kept in [preferences]: whether lists such as bet history are shown compact. */
class AppConfig(private val preferences: SharedPreferences) {
    fun isCompactMode(): Boolean = preferences.getBoolean(KEY_COMPACT, false)

    fun setCompactMode(isCompact: Boolean) {
        preferences.edit().putBoolean(KEY_COMPACT, isCompact).apply()
    }

    /** Whether the coupon's setting checked by its IsSettingEnabledUseCase is on; off until set. */
    val isSettingEnabled: Boolean get() = preferences.getBoolean(KEY_SETTING_ENABLED, false)

    companion object {
        const val PREFERENCES = "app_config"
        private const val KEY_COMPACT = "compact_mode"
        private const val KEY_SETTING_ENABLED = "coupon_setting_enabled"
    }
}
