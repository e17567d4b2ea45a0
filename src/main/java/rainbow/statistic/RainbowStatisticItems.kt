/*
 * Appends a round-statistics header and table to a UI list, but only when the main statistic is
 * not empty and both an attack and a defend team stat are found. Otherwise the list is left
 * unchanged.
 */
package rainbow.statistic

import adapter.UiItem
import org.melvorix.cyber.game.rainbow.impl.domain.model.statistic.main.RainbowGameStatisticMainStatRoleModel
import rainbow.statistic.extensions.isEmpty
import rainbow.statistic.model.MainGameStatisticModel
import rainbow.statistic.model.RainbowCompletedState
import rainbow.statistic.model.RainbowStatisticModel
import rainbow.statistic.model.TeamStatistic
import rainbow.statistic.ui.RoundStatHeaderItem
import strings.ErrorMessageKey

fun addRoundStatistics(
    list: MutableList<UiItem>,
    statisticModel: RainbowStatisticModel,
    completedState: RainbowCompletedState
) {
    if (!isEmpty(statisticModel.statistics.mainStatistic)) {
        val attackMainStat = findRoleStat(
            RainbowGameStatisticMainStatRoleModel.ATTACK,
            statisticModel.statistics.mainStatistic
        )
        val defendMainStat = findRoleStat(
            RainbowGameStatisticMainStatRoleModel.DEFEND,
            statisticModel.statistics.mainStatistic
        )
        // Both roles must be matched; if both team stats carry the same role, the other role finds
        // nothing and no items are added.
        if (attackMainStat != null && defendMainStat != null) {
            val roundStat = mapRoundStat(
                attackMainStat, defendMainStat, completedState.banPickDrawCount()
            )
            // The header is added first so it sits directly above the table in the list.
            list.add(
                RoundStatHeaderItem(
                    id = "STATISTIC_ROUND_STAT_HEADER",
                    title = ErrorMessageKey.round_statistics,
                )
            )
            list.add(roundStat)
        }
    }
}

/**
 * The when branches are checked in order, so if both stats share the requested role, the first
 * stat wins.
 */
private fun findRoleStat(
    roleModel: RainbowGameStatisticMainStatRoleModel,
    mainGameStatisticModel: MainGameStatisticModel
): TeamStatistic? = when (roleModel) {
    mainGameStatisticModel.firstStat.role -> mainGameStatisticModel.firstStat
    mainGameStatisticModel.secondStat.role -> mainGameStatisticModel.secondStat
    else -> null
}
