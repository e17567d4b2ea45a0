package preferences

import android.content.SharedPreferences

/** Private values of the app kept in [preferences]. */
class GsonRepository(private val preferences: SharedPreferences) {
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
