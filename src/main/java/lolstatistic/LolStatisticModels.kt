package lolstatistic

import statistic.TeamStatisticModel

/** A team as the bans-and-picks block heads it: its name and first player's. */
data class TeamBansPicksInfo(val teamName: String, val playerName: String)

/** Whether a map's statistic has what the mini map and the graphs draw. */
object StatisticChecks {
    /** No hero on either side to place on the map. */
    fun hasNoMiniMapData(model: TeamStatisticModel): Boolean =
        (model.sideGameStats() + model.otherSideGameStats()).isEmpty()

    /** No net worth point to draw. */
    fun hasNoGraphData(model: TeamStatisticModel): Boolean = model.netWorth().isEmpty()
}
