package preferences

import android.content.SharedPreferences

/** The user's public settings (those that other parts of the app may read). */
class ApiDependency(private val preferences: SharedPreferences) {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()
}
