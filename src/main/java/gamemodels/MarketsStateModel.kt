package gamemodels

/** The markets of one sub-game. */
sealed interface MarketsStateModel {
    data object Loading : MarketsStateModel

    data class Content(val markets: List<Market>) : MarketsStateModel

    /** The sub-game has no markets open now. */
    data object Empty : MarketsStateModel
}

/** One outcome that can be bet on, with its coefficient. */
data class Market(val id: Long, val subGameId: Long, val name: String, val coef: Double)
