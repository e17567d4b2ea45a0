package launchgame

import org.melvorix.renbeno.core.domain.models.LaunchGameScenarioParams
import timeunits.TimeValue

/** The feed a game's launch reads now. */
sealed interface LaunchGameState {
    val gameStateParams: GameStateParams

    data class LineState(override val gameStateParams: GameStateParams, val config: GameConfig) : LaunchGameState

    data class LiveState(override val gameStateParams: GameStateParams, val config: GameConfig) : LaunchGameState

    /** Waiting up to [timeUntilResults] from [initTime] (millis; null: from the first check) for the live game. */
    data class TransferState(
        override val gameStateParams: GameStateParams,
        val timeUntilResults: TimeValue.Duration.Seconds,
        val initTime: Long?,
    ) : LaunchGameState

    /** The game and the user's settings the feeds are asked with. */
    data class GameStateParams(
        val gameId: Long,
        val subSportId: Long,
        val isLiveGame: Boolean,
        val lastStateType: LaunchGameScenarioParams.GameConditionType,
    )
}
