package matchinfostate

/** The game's match line: both sides with their score, the side picked last, and whether the details are open. */
data class CyberMatchInfoState(
    val teamOneName: String,
    val teamTwoName: String,
    val score: String,
    val selectedTeam: String,
    val expanded: Boolean,
)
