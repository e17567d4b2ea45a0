package settings

/** The app's settings service as the graph hands it on; its users read nothing from it yet. */
class SettingsService
