package settings

/** The settings given to the phone binding screen; it reads none. */
class SettingsProvider
