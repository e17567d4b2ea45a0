package favoritecache

import android.content.SharedPreferences

/** Removes the cached favourite events, kept in [preferences]. */
class ClearFavoriteCacheUseCase(private val preferences: SharedPreferences) {
    fun clear() {
        preferences.edit().clear().apply()
    }
}
