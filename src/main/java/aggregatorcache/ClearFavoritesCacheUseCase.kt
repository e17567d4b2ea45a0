package aggregatorcache

import android.content.SharedPreferences

/** Removes the cached favourite casino games, kept in [preferences]. */
class ClearFavoritesCacheUseCase(private val preferences: SharedPreferences) {
    fun clear() {
        preferences.edit().clear().apply()
    }
}
