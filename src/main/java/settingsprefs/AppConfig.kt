package settingsprefs

import preferences.ApiDependency

/** The app's display settings kept among its public [settings]: whether lists such as bet history are shown compact. */
class AppConfig(private val settings: ApiDependency) {
    fun isCompactMode(): Boolean = settings.getBoolean(KEY_COMPACT, false)

    fun setCompactMode(isCompact: Boolean) {
        settings.putBoolean(KEY_COMPACT, isCompact)
    }

    /** Whether the coupon's setting checked by its IsSettingEnabledUseCase is on; off until set. */
    val isSettingEnabled: Boolean get() = settings.getBoolean(KEY_SETTING_ENABLED, false)

    private companion object {
        const val KEY_COMPACT = "compact_mode"
        const val KEY_SETTING_ENABLED = "coupon_setting_enabled"
    }
}
