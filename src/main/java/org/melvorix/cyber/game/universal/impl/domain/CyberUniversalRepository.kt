package org.melvorix.cyber.game.universal.impl.domain

import gamemodel.UniversalGameModel
import gameresult.UniversalGameResult
import kotlinx.coroutines.flow.Flow

/** A cyber game's statistic: loaded from the back end, streamed to the screen. */
interface CyberUniversalRepository {
    suspend fun loadUniversalGameModel(gameId: Long, sportId: Long, champId: Long): UniversalGameResult

    suspend fun saveGameModel(model: UniversalGameModel)

    fun observeGameModel(): Flow<UniversalGameModel>
}
