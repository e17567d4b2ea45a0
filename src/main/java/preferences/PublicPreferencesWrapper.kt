package preferences

import android.content.SharedPreferences

/** The app's preferences that are not private to one feature. */
class PublicPreferencesWrapper(val preferences: SharedPreferences)
