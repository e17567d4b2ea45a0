package lastactions

import android.content.SharedPreferences

/** Records the games the user opened, in the viewed-games store that [LastActionsInteractor] reads. */
class SportLastActionsInteractor(private val preferences: SharedPreferences) {
    /** Game [gameId] of the live (or line) feed was opened now. */
    fun saveLastAction(live: Boolean, gameId: Long) {
        preferences.edit().putLong((if (live) "live_" else "line_") + gameId, System.currentTimeMillis()).apply()
    }
}
