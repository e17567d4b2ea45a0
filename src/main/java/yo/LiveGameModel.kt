package yo

/** A game of the feed: its sport and championship, both teams, its start (epoch seconds) and whether it is live. */
data class LiveGameModel(
    val id: Long,
    val sportId: Long,
    val champName: String,
    val teamOne: String,
    val teamTwo: String,
    val startTime: Long,
    val live: Boolean,
)
