package gamemodels

/** Where the screen's game stands: its id in the feed read now and whether it is live, moving to live or over. */
data class GameCommonStateModel(
    val gameId: Long,
    val live: Boolean,
    val transfer: Boolean,
    val finished: Boolean,
    /** Whether the last launch attempt failed and is being retried. */
    val retrying: Boolean,
)
