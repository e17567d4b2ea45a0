package viewedgames

import android.content.SharedPreferences

/** Removes the list of games the user viewed, kept in [preferences]. */
class DeleteAllViewedGamesUseCase(private val preferences: SharedPreferences) {
    fun clear() {
        preferences.edit().clear().apply()
    }
}
