package sessiontimer

import android.content.SharedPreferences

/** When the user's current session started, kept in [preferences]. */
class SessionTimerRepository(private val preferences: SharedPreferences) {
    fun clear() {
        preferences.edit().clear().apply()
    }
}
