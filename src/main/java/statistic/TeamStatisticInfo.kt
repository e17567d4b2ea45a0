package statistic

import lastmatches.LastMatchesInfo
import lolcomposition.LolPlayersComposition
import lolmodel.CancelAutoBetUseCase
import lolmodel.HeroInfo
import org.melvorix.cyber.game.core.domain.PlayerStat
import org.melvorix.cyber.lol.impl.domain.model.CyberLolRaceModel
import org.melvorix.cyber.lol.impl.domain.model.LolGameStatusModel

/** A LoL game's statistic: its current map's, both teams' players, their best heroes and whose last matches to show. */
class TeamStatisticInfo(
    private val mapStatistics: MapStatistics,
    private val composition: LolPlayersComposition,
    private val bestHeroes: List<PlayerStat>,
    private val lastMatches: LastMatchesInfo,
) {
    fun mapStatistics() = mapStatistics
    fun composition() = composition
    fun bestHeroes() = bestHeroes
    fun lastMatches() = lastMatches

    /** Whether any hero is known on the map. */
    fun hasStatistic(): Boolean = (mapStatistics.teamStatisticModel().sideGameStats() + mapStatistics.teamStatisticModel().otherSideGameStats()).isNotEmpty()
}

/** The current map's statistic and the maps played before it. */
class MapStatistics(private val teamStatisticModel: TeamStatisticModel, private val maps: List<PlayedMap>) {
    fun teamStatisticModel() = teamStatisticModel
    fun maps() = maps

    /** A map played: its number and each team's score on it. */
    data class PlayedMap(val number: Int, val teamScore: Int, val opponentScore: Int)
}

/** The game's team: the side it plays on the map; the team and its opponent as the tables head them. */
class TeamInfo(private val side: CyberLolRaceModel, val team: CancelAutoBetUseCase, val opponent: CancelAutoBetUseCase) {
    fun side() = side
}

/**
 * The current map as the team sees it: its status, the team's side, the players and table rows of the team's side and
 * of the other one, and the net worth lead over time (none when not known).
 */
class TeamStatisticModel(
    private val gameStatus: LolGameStatusModel,
    private val teamInfo: TeamInfo,
    private val sideGameStats: List<PlayerStat>,
    private val otherSideGameStats: List<PlayerStat>,
    private val netWorth: List<Int> = emptyList(),
    private val gameLog: List<String> = emptyList(),
) {
    fun gameLog() = gameLog
    fun gameStatus() = gameStatus
    fun teamInfo() = teamInfo
    fun sideGameStats() = sideGameStats
    fun otherSideGameStats() = otherSideGameStats
    fun netWorth() = netWorth
    fun sideTableStats(): List<CalnoVex> = sideGameStats.map { CalnoVex.statisticRow(it, teamInfo.team) }
    fun otherSideTableStats(): List<CalnoVex> = otherSideGameStats.map { CalnoVex.statisticRow(it, teamInfo.opponent) }
}

/** A row of a stat table under tab [tabId]: a hero of [team] with the counts the row shows. */
data class CalnoVex(val tabId: Long, val hero: HeroInfo, val team: CancelAutoBetUseCase) {
    companion object {
        /** [player]'s row of the statistic tab. */
        fun statisticRow(player: PlayerStat, team: CancelAutoBetUseCase) = CalnoVex(
            org.melvorix.cyber.lol.impl.presentation.tab.LolTabUiModel.STATISTIC.tabId,
            HeroInfo(player.playerName, player.heroName, player.heroImage, player.level, player.minions, player.kills, player.deaths, player.assists),
            team,
        )
    }
}
