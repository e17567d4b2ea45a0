package gameusecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import launchgame.LaunchGameState
import launchmodels.LaunchGameResult
import repository.TransitionToLiveRepository
import time.TimeModel

/**
 * Asks every [PERIOD_MILLIS] whether the game has reached the live feed: its live id, or the time
 * left; past the state's time the move is given up.
 */
class LaunchTransferGameStreamUseCase(private val transitionToLive: TransitionToLiveRepository) {
    operator fun invoke(state: LaunchGameState.TransferState): Flow<LaunchGameResult.TransferResult> = flow {
        val gameId = state.gameStateParams.gameId
        val endsAt = (state.initTime ?: System.currentTimeMillis()) + state.timeUntilResults.toMillis()
        while (true) {
            val liveGameId = transitionToLive.liveGameId(gameId)
            if (liveGameId != null) {
                emit(LaunchGameResult.TransferResult.Completed(liveGameId))
                return@flow
            }
            val left = endsAt - System.currentTimeMillis()
            if (left <= 0) {
                emit(LaunchGameResult.TransferResult.Terminated(gameId))
                return@flow
            }
            emit(LaunchGameResult.TransferResult.Progress(TimeModel.Duration.Value(left)))
            delay(PERIOD_MILLIS)
        }
    }

    companion object {
        const val PERIOD_MILLIS = 1_000L
    }
}
