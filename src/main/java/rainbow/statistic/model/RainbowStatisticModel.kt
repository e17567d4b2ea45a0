package rainbow.statistic.model

import org.melvorix.cyber.game.rainbow.impl.domain.model.statistic.main.RainbowGameStatisticMainStatRoleModel

/** A Rainbow Six map's statistic. */
data class RainbowStatisticModel(val statistics: Statistics) {
    /** The statistic's parts: the two teams' round results. */
    data class Statistics(val mainStatistic: MainGameStatisticModel)
}

/** Both teams' round results of a map. */
data class MainGameStatisticModel(val firstStat: TeamStatistic, val secondStat: TeamStatistic)

/**
 * One team's round results: by round number, how it won each round (0, 1 kill, 2 goal, 3 time;
 * other values: lost) before ([primaryCounts]) and after ([secondaryCounts], numbered from 1) the side swap.
 */
data class TeamStatistic(
    val role: RainbowGameStatisticMainStatRoleModel,
    val playerNames: List<String>,
    val primaryCounts: Map<Int, Int>,
    val secondaryCounts: Map<Int, Int>,
)

/** What is settled of a map before its rounds: how many rows the ban-and-pick draw took. */
class RainbowCompletedState(private val drawCount: Int) {
    fun banPickDrawCount(): Int = drawCount
}
