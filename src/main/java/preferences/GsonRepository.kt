package preferences

import android.content.SharedPreferences

/** The user's private values kept apart from the profile's cache, so they outlive its clearing. */
class GsonRepository(private val preferences: SharedPreferences) {
    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        const val PREFERENCES = "private_data"
    }
}
