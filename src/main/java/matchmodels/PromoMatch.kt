package matchmodels

/** A match that a promotion runs on: the game, its championship and teams, and its start (seconds since the epoch). */
data class PromoMatch(
    val gameId: Long,
    val champName: String,
    val teamOne: String,
    val teamTwo: String,
    val timeStart: Long,
)
