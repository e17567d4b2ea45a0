package gameinfo

/** A game's two teams as its card shows them. */
interface CommonGameModel {
    fun teams(): GameTeams
    fun teamOneImages(): List<String>
    fun teamTwoImages(): List<String>
    fun periodName(): String
    fun timerText(): String
    fun gameTime(): String
    fun extraInfo(): String
    fun comment(): String
}

/** The two teams of a game. */
data class GameTeams(
    private val teamOneId: Long,
    private val teamOneName: String,
    private val teamTwoId: Long,
    private val teamTwoName: String,
) {
    fun teamOneId() = teamOneId
    fun teamOneName() = teamOneName
    fun teamTwoId() = teamTwoId
    fun teamTwoName() = teamTwoName
}
