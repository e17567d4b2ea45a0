package lastmatches

/** Whose last matches a block shows: the game's id (empty when it has none) and the teams' names and series score. */
class LastMatchesInfo(
    private val gameId: String,
    val team1Name: String,
    val team2Name: String,
    val team1Score: Int,
    val team2Score: Int,
) {
    fun gameId(): String = gameId
}
