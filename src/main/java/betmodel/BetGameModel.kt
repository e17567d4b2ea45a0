package betmodel

/** The game of a bet as the make-bet screen shows it: sport, championship, teams with their images, start and whether it is live. */
data class BetGameModel(
    val sportId: Long,
    val champName: String,
    val gameId: Long,
    val champId: Long,
    val teamOneName: String,
    val teamTwoName: String,
    val live: Boolean,
    val timeStart: Long,
    val sportName: String,
    val teamsOneImage: List<String>,
    val teamsTwoImage: List<String>,
)
