package prefs

import android.content.Context

/** The preferences service of the app's context as the graph hands it on; its users read nothing else from it yet. */
class PreferencesService(val context: Context)
