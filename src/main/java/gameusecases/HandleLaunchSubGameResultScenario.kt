package gameusecases

import launchmodels.LaunchSubGameResult
import org.melvorix.renbeno.core.data.GameScreenRepository

/** Records what a sub-game's launch gives: a sub-game the feed no longer has gives way to game [handle]'s main game. */
class HandleLaunchSubGameResultScenario(private val repository: GameScreenRepository) {
    fun handle(gameId: Long, result: LaunchSubGameResult) {
        when (result) {
            is LaunchSubGameResult.Loaded -> Unit
            is LaunchSubGameResult.NotFound ->
                repository.currentSubGameId.compareAndSet(result.subGameId, gameId)
        }
    }
}
