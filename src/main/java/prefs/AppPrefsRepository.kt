package prefs

import preferences.ApiDependency

/** The app's switches as the fatman log reads them from the public settings. */
class AppPrefsRepository(private val prefs: ApiDependency) {
    /** The switch [key], or [defaultValue] when it was never set. */
    fun isEnabled(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
}
