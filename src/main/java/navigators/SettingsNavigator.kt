package navigators

/** Opens the settings screen. */
interface SettingsNavigator {
    fun openSettings()
}
