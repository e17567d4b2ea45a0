package preferences

/** The app's preferences store as the graph hands it on; its users read nothing from it yet. */
class PreferencesStore
