package org.galtalin.aggregator.impl.favorite.domain.usecases

import android.content.SharedPreferences
import favoritesdomain.FavoritesRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import org.galtalin.aggregator.api.model.Game

/** The games the user opened last, newest first, at most [LIMIT], kept in [preferences]. */
class ViewedGamesLocalDataSource(private val preferences: SharedPreferences) {

    fun add(gameId: Long) {
        val ids = (listOf(gameId) + ids().filter { it != gameId }).take(LIMIT)
        preferences.edit().putString(KEY, ids.joinToString(",")).apply()
    }

    fun ids(): List<Long> = preferences.getString(KEY, null).orEmpty().split(',').mapNotNull { it.toLongOrNull() }

    /** The ids now and after each change. */
    fun observeIds(): Flow<List<Long>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == KEY) trySend(ids()) }
        trySend(ids())
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val PREFERENCES = "viewed_games"
        private const val KEY = "ids"
        private const val LIMIT = 16
    }
}

/** The games the user viewed, newest first, following each game opened. */
class GetViewedGamesScenario(
    private val localDataSource: ViewedGamesLocalDataSource,
    private val favoritesRepository: FavoritesRepository,
    private val endPoint: () -> String,
) {
    /** [brandsApi]: whether the games are asked of the brands API. */
    operator fun invoke(brandsApi: Boolean): Flow<List<Game>> = localDataSource.observeIds().map { ids ->
        if (ids.isEmpty()) return@map emptyList()
        val games = favoritesRepository.getGames(ids.toSet(), false, brandsApi, endPoint()).associateBy { it.id }
        ids.mapNotNull { games[it] }
    }
}

/** Marks the favourites out of date, for the next read to load them again. */
class SetNeedFavoritesReUpdateUseCase(private val favoritesRepository: FavoritesRepository) {
    operator fun invoke() = favoritesRepository.invalidateFavorites()
}
