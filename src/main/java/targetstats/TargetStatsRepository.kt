package targetstats

import android.content.SharedPreferences

/** The user's target statistics, kept in [preferences]. */
class TargetStatsRepository(private val preferences: SharedPreferences) {
    fun clear() {
        preferences.edit().clear().apply()
    }
}
