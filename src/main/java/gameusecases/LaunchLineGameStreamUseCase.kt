/*
 * Polls the line feed for one game as a cold flow, so each collector runs its own loop. Loads
 * happen at 0 s, 4 s, 8 s and so on, and each one emits GameDetails. The flow completes after it
 * emits TransferStarted.
 */
package gameusecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import launchgame.LaunchGameState
import launchmodels.LaunchGameResult
import org.melvorix.renbeno.core.data.GameScreenRepository

/** A line game, loaded again every [PERIOD_MILLIS]; ends with [LaunchGameResult.LoadingResult.TransferStarted] once the line feed lost it. */
class LaunchLineGameStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(
        state: LaunchGameState.LineState,
        hasGameInsights: Boolean,
        isNewFeedEnable: Boolean,
    ): Flow<LaunchGameResult.LoadingResult> = flow {
        while (true) {
            val details = repository.loadLineGame(state.gameStateParams.gameId, state.config, hasGameInsights)
            // A null load is taken to mean that the game has left the line feed. The flow emits
            // TransferStarted once and stops.
            if (details == null) {
                emit(LaunchGameResult.LoadingResult.TransferStarted)
                return@flow
            }
            emit(LaunchGameResult.LoadingResult.GameDetails(details))
            // The delay comes after the emit, so the first load happens as soon as the flow is
            // collected.
            delay(PERIOD_MILLIS)
        }
    }

    companion object {
        const val PERIOD_MILLIS = 4_000L
    }
}
