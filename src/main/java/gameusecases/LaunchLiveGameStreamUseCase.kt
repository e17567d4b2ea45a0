/*
 * Polls the live feed for one game every 3 s as a cold flow. Each loaded, unfinished game is
 * emitted as GameDetails. The loop stops at the first null or finished load.
 */
package gameusecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import launchgame.LaunchGameState
import launchmodels.LaunchGameResult
import org.melvorix.renbeno.core.data.GameScreenRepository

/** A live game, loaded again every [PERIOD_MILLIS] until it is over. */
class LaunchLiveGameStreamUseCase(private val repository: GameScreenRepository) {
    operator fun invoke(
        state: LaunchGameState.LiveState,
        hasGameInsights: Boolean,
        isNewFeedEnable: Boolean,
    ): Flow<LaunchGameResult.LiveResult> = flow {
        val gameId = state.gameStateParams.gameId
        while (true) {
            val details = repository.loadLiveGame(gameId, state.config, hasGameInsights)
            // Both cases emit Terminated with the state's game id and complete the flow. A
            // finished game's last details are therefore never emitted as GameDetails.
            if (details == null || details.finished) {
                emit(LaunchGameResult.LiveResult.Terminated(gameId))
                return@flow
            }
            emit(LaunchGameResult.LiveResult.GameDetails(details))
            delay(PERIOD_MILLIS)
        }
    }

    companion object {
        const val PERIOD_MILLIS = 3_000L
    }
}
