package favoriteteams

import android.content.SharedPreferences
import favorites.FavoriteTeamModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The teams the user follows, kept in [preferences] as team id -> name, now and after each change. */
class GetFavoriteTeamsStreamsUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Flow<List<FavoriteTeamModel>> = callbackFlow {
        fun read() = preferences.all.mapNotNull { (key, value) ->
            key.toLongOrNull()?.let { FavoriteTeamModel(it, value as? String ?: "") }
        }
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(read()) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(read())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
