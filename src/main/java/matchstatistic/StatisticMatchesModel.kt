package matchstatistic

/** The maps of a game between two teams: the teams as the whole game saw them and each map's result. */
class StatisticMatchesModel(
    private val team1: StatisticMatchTeam,
    private val team2: StatisticMatchTeam,
    private val matches: List<StatisticMapModel>,
) {
    fun team1(): StatisticMatchTeam = team1
    fun team2(): StatisticMatchTeam = team2
    fun matches(): List<StatisticMapModel> = matches
}

/** A team in a game or on a map: its name, whether it won, its score. */
class StatisticMatchTeam(private val name: String, val isWinner: Boolean, val score: Int) {
    fun name(): String = name
}

/** One map of a game: its name (empty when unknown) and both teams' results on it. */
class StatisticMapModel(private val mapName: String, private val team1: StatisticMatchTeam, private val team2: StatisticMatchTeam) {
    fun mapName(): String = mapName
    fun team1(): StatisticMatchTeam = team1
    fun team2(): StatisticMatchTeam = team2
}
