package org.melvorix.statistic.statistic_core.data.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import statistic.domain.game.ShortGameModel

/** The statistic headers' games kept on the device: each game's latest, read as a stream. */
class StatisticHeaderLocalDataSource {
    private val games = MutableStateFlow<Map<String, ShortGameModel>>(emptyMap())

    /** Game [gameId] each time it changes, once it has been kept. */
    fun game(gameId: String): Flow<ShortGameModel> = games.map { it[gameId] }.filterNotNull()

    /** Keeps [game] as game [gameId]'s latest. */
    fun put(gameId: String, game: ShortGameModel) {
        games.update { it + (gameId to game) }
    }
}
