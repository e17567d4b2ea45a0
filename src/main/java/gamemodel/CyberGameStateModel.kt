package gamemodel

/** Where a cyber game screen's game stands, as its launch scenario last found it. */
sealed interface CyberGameStateModel {
    /** Not loaded yet. */
    data object Loading : CyberGameStateModel

    /** The game is on: the screen shows [game]. */
    data class Active(val game: CyberGameDetailsModel) : CyberGameStateModel

    /** The game is on and has nothing to show yet. */
    data object Empty : CyberGameStateModel

    /** The back end has no such game (not, or no longer, live). */
    data object NotFound : CyberGameStateModel

    /** The game could not be loaded. */
    data object Error : CyberGameStateModel
}
