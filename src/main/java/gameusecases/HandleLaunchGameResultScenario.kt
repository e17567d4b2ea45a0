/*
 * Writes each launch result into the repository. It hides progress first, then replaces
 * commonState with a model built from the result. For live details it also refreshes the
 * broadcast's zone flag.
 */
package gameusecases

import gameevents.ProgressEvents
import gamemodels.GameCommonStateModel
import gamemodels.ZoneConfig
import launchmodels.LaunchGameResult
import org.melvorix.renbeno.core.data.GameScreenRepository

/** Records what a launch result says of the game: where it stands, and whether its zone can be shown; a result ends a failed launch's error. */
class HandleLaunchGameResultScenario(private val repository: GameScreenRepository) {
    fun handle(result: LaunchGameResult, zoneConfig: ZoneConfig) {
        // Progress is hidden for every result, even for the ones that return early below.
        repository.progress.value = ProgressEvents.HideProgress
        val state = repository.commonState.value
        // The id comes from the current state or else from the details. With neither, commonState
        // is left untouched, even for results that carry their own id.
        val gameId = state?.gameId ?: repository.details.value?.gameId ?: return
        // A TransferResult.Progress returns from inside this when, so it leaves commonState as it
        // was.
        repository.commonState.value = when (result) {
            is LaunchGameResult.LoadingResult.GameDetails ->
                GameCommonStateModel(result.gameDetails.gameId, false, false, result.gameDetails.finished, false)
            is LaunchGameResult.LiveResult.GameDetails -> {
                val details = result.gameDetails
                // If no broadcast is stored yet, it stays null. Otherwise only its zone flag
                // changes, set from the zone config for the game's sport.
                repository.broadcast.value = repository.broadcast.value?.copy(
                    zoneAvailable = zoneConfig.zoneAvailable(details.sportId),
                )
                GameCommonStateModel(details.gameId, true, false, details.finished, false)
            }
            // TransferStarted carries no id, so the id found above is used.
            LaunchGameResult.LoadingResult.TransferStarted -> GameCommonStateModel(gameId, false, true, false, false)
            is LaunchGameResult.TransferResult.Completed -> GameCommonStateModel(result.gameId, true, false, false, false)
            is LaunchGameResult.TransferResult.Progress -> return
            is LaunchGameResult.TransferResult.Terminated -> GameCommonStateModel(result.gameId, false, false, true, false)
            is LaunchGameResult.LiveResult.Terminated -> GameCommonStateModel(result.gameId, true, false, true, false)
            is LaunchGameResult.LiveResult.Broadcast -> GameCommonStateModel(result.gameId, true, false, false, false)
        }
    }
}
