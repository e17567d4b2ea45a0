package gamemodels

/** A game of a championship in a feed: its teams, start (seconds since the epoch) and score when live. */
data class ChampGameModel(
    val id: Long,
    val champId: Long,
    val champName: String,
    val sportId: Long,
    val teamOne: String,
    val teamTwo: String,
    val timeStart: Long,
    val score: String,
)
