package preferences

/** The settings' preferences on the device. */
class SettingsPrefsRepository
