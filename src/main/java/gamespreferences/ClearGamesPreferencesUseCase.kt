package gamespreferences

import android.content.SharedPreferences

/** Removes the user's casino-games preferences, kept in [preferences]. */
class ClearGamesPreferencesUseCase(private val preferences: SharedPreferences) {
    operator fun invoke() {
        preferences.edit().clear().apply()
    }
}
