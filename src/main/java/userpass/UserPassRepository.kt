package userpass

import android.content.SharedPreferences

/** The saved login and password, and whether the user registered through a social network. */
class UserPassRepository(private val preferences: SharedPreferences) {
    fun save(login: String, password: String, registeredBySocial: Boolean) {
        preferences.edit().putString(KEY_LOGIN, login).putString(KEY_PASSWORD, password)
            .putBoolean(KEY_SOCIAL, registeredBySocial).apply()
    }

    /** The saved login, or null when none is saved. */
    fun login(): String? = preferences.getString(KEY_LOGIN, null)

    fun isRegisteredBySocial(): Boolean = preferences.getBoolean(KEY_SOCIAL, false)

    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_LOGIN = "login"
        const val KEY_PASSWORD = "password"
        const val KEY_SOCIAL = "registered_by_social"
    }
}
