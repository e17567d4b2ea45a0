package org.melvorix.cyber.game.universal.impl.domain

import gamemodel.CyberGameStateModel
import gamestate.CyberGameStateLocalDataSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.melvorix.cyber.game.core.domain.CyberGameScenario

/**
 * Loads cyber game [gameId] (of championship [champId]) and, while it is live, loads it again every
 * [updateIntervalMillis]: a game with data is Active, one the back end doesn't hold is NotFound (the
 * scenario ends), a failed load is an Error (the scenario ends; the screen retries it). Each state
 * goes to the screen's state source and to the caller's listener.
 */
class LaunchUniversalGameScenario(
    private val gameId: Long,
    private val champId: Long,
    private val repository: CyberUniversalRepository,
    private val stateLocalDataSource: CyberGameStateLocalDataSource,
    private val updateIntervalMillis: Long = UPDATE_INTERVAL_MILLIS,
) : CyberGameScenario {

    override suspend fun launch(params: CyberGameScenario.Params) {
        while (true) {
            val state = try {
                val result = repository.loadUniversalGameModel(gameId, params.sportId, champId)
                if (result.found) CyberGameStateModel.Active(result.model.details) else CyberGameStateModel.NotFound
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Exception) {
                CyberGameStateModel.Error
            }
            stateLocalDataSource.setState(state)
            params.stateListener.onStateChanged(state)
            if (state !is CyberGameStateModel.Active || !state.game.live) return
            delay(updateIntervalMillis)
        }
    }

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 15_000L
    }
}
