package teamstat

import gamedetails.GameDetailsModel
import org.example.client.R
import org.melvorix.cyber.game.core.domain.PlayerStat
import org.melvorix.cyber.lol.impl.domain.model.CyberLolRaceModel
import recycler.DiffableItem
import resources.ResourceManager
import statistic.TeamStatisticInfo
import statistic.TeamStatisticModel

/** A side's totals on the map: its team, kills, deaths and assists; [wide] on tablets. */
data class TeamStatItem(val id: String, val red: Boolean, val teamName: String, val kills: Int, val deaths: Int, val assists: Int, val wide: Boolean) : DiffableItem {
    override val key: Any get() = id
}

/** Both sides' totals in one row, red first. */
data class RedBlueStatItem(val id: String, val title: String, val red: TeamStatItem, val blue: TeamStatItem) : DiffableItem {
    override val key: Any get() = id
}

internal fun sideStat(statistic: TeamStatisticInfo, details: GameDetailsModel, red: Boolean, tablet: Boolean): TeamStatItem? {
    val model: TeamStatisticModel = statistic.mapStatistics().teamStatisticModel()
    // red is DIRE; the team plays the side its teamInfo names, the opponent the other
    val teamIsOnSide = (model.teamInfo().side() == CyberLolRaceModel.DIRE) == red
    val players: List<PlayerStat> = if (teamIsOnSide) model.sideGameStats() else model.otherSideGameStats()
    if (players.isEmpty()) return null
    return TeamStatItem(
        id = if (red) "TEAM_STAT_RED" else "TEAM_STAT_BLUE",
        red = red,
        teamName = if (teamIsOnSide) details.teamName() else details.opponentTeamName(),
        kills = players.sumOf { it.kills },
        deaths = players.sumOf { it.deaths },
        assists = players.sumOf { it.assists },
        wide = tablet,
    )
}

/** Adds one side's totals (none when the side has no players). */
object SingleTeamStatFactory {
    @Suppress("UNUSED_PARAMETER")
    fun addTeamStats(items: MutableList<DiffableItem>, statistic: TeamStatisticInfo, details: GameDetailsModel, resourceManager: ResourceManager, teamIsRed: Boolean, tablet: Boolean) {
        sideStat(statistic, details, teamIsRed, tablet)?.let(items::add)
    }
}

/** Adds both sides' totals in one row when both sides have players. */
object RedBlueStatFactory {
    fun addTeamStats(items: MutableList<DiffableItem>, statistic: TeamStatisticInfo, details: GameDetailsModel, resourceManager: ResourceManager, tablet: Boolean) {
        val red = sideStat(statistic, details, true, tablet) ?: return
        val blue = sideStat(statistic, details, false, tablet) ?: return
        items.add(RedBlueStatItem("TEAM_STAT_RED_BLUE", resourceManager.getString(R.string.lol_kills), red, blue))
    }
}
