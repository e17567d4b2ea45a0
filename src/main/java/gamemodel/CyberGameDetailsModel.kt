package gamemodel

/** A cyber game as its screen shows it: championship, both sides and their score. */
data class CyberGameDetailsModel(
    val gameId: Long,
    val sportId: Long,
    val subSportId: Long,
    val champId: Long,
    val champName: String,
    val teamOneName: String,
    val teamTwoName: String,
    val scoreOne: Int,
    val scoreTwo: Int,
    val live: Boolean,
    val playerCards: List<String>,
    val dealerCards: List<String>,
) {
    /** Whether the back end's answer held the game (an empty answer has no id and no sides). */
    val found: Boolean get() = gameId != 0L && teamOneName.isNotEmpty() && teamTwoName.isNotEmpty()
}
