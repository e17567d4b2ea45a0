package app.renbeno.model

/** What a game screen's match info shows: the game, whether it is live, its period and extra info, its start (seconds). */
data class MatchInfoModel(
    val gameId: Long,
    val live: Boolean,
    val periodName: String,
    val extraInfo: String,
    val startTime: Long,
)
