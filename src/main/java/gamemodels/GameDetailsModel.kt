package gamemodels

/** One game as a feed gives it: its ids, teams, start and what it offers. */
data class GameDetailsModel(
    val gameId: Long,
    val statGameId: String,
    val constId: Long?,
    val sportId: Long,
    val champId: Long,
    val champName: String,
    val live: Boolean,
    val finished: Boolean,
    val teamOneId: Long,
    val teamOneName: String,
    val teamOneImage: String,
    val teamTwoId: Long,
    val teamTwoName: String,
    val teamTwoImage: String,
    /** The start, in seconds since the epoch. */
    val startTime: Long,
    val periodName: String,
    val marketsAvailable: Boolean,
    val statisticAvailable: Boolean,
    val subscriptionAvailable: Boolean,
)
