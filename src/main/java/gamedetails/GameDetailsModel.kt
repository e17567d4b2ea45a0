package gamedetails

/** A game's details as its statistic screens read them: both teams and the scores of its periods. */
class GameDetailsModel(
    private val homeTeamName: String,
    private val awayTeamName: String,
    private val homeImages: List<String>,
    private val awayImages: List<String>,
    private val periodsContainer: PeriodsContainer,
    private val homePlayerNames: List<String> = emptyList(),
    private val awayPlayerNames: List<String> = emptyList(),
    private val additionalInfoCount: Int = 0,
) {
    /** The game's (home) team and its opponent, as the LoL statistic list names them. */
    fun teamName(): String = homeTeamName
    fun opponentTeamName(): String = awayTeamName
    fun teamPlayerNames(): List<String> = homePlayerNames
    fun opponentPlayerNames(): List<String> = awayPlayerNames

    /** How many lines of additional info the game has. */
    fun additionalInfoCount(): Int = additionalInfoCount
    fun homeTeamName(): String = homeTeamName
    fun awayTeamName(): String = awayTeamName
    fun homeImages(): List<String> = homeImages
    fun awayImages(): List<String> = awayImages
    fun periodsContainer(): PeriodsContainer = periodsContainer
}

/** The played periods of a game, in order. */
class PeriodsContainer(private val periods: List<PeriodModel>) {
    fun periods(): List<PeriodModel> = periods
}

/** One period: its number or name ([value]) and each team's score in it. */
class PeriodModel(private val value: String, private val homeScore: String, private val awayScore: String) {
    fun value(): String = value
    fun homeScore(): String = homeScore
    fun awayScore(): String = awayScore
}
