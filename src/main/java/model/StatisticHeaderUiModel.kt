package model

/** One side of a game's statistic header: the team's name and image, or its two players' images in a doubles game. */
class TeamUiModel(
    private val teamName: String,
    private val teamImage: String,
    private val playerImages: List<String>,
) {
    fun teamName(): String = teamName
    fun teamImage(): String = teamImage
    fun hasTwoPlayers(): Boolean = playerImages.size == 2
    fun firstPlayerImage(): String = playerImages.getOrElse(0) { "" }
    fun secondPlayerImage(): String = playerImages.getOrElse(1) { "" }
}

/**
 * A game's statistic header: both sides and the red cards each team has had; on the statistic
 * screen also its sport's name, the score and the status line under it.
 */
class HeaderUiModel(
    val firstTeam: TeamUiModel,
    val secondTeam: TeamUiModel,
    private val firstRedCardCount: Int,
    private val secondRedCardCount: Int,
    val title: String = "",
    val score: String = "",
    val status: uimodel.StatusUiModel? = null,
) {
    fun firstRedCardCount(): Int = firstRedCardCount
    fun secondRedCardCount(): Int = secondRedCardCount
}
