package graphs

import collections.EventList
import collections.toEventList
import gamedetails.GameDetailsModel
import recycler.DiffableItem
import statistic.TeamStatisticModel

/** The net worth graph: the team's lead over time (negative: the opponent leads) between both names. */
data class GraphsItem(val teamName: String, val opponentName: String, val points: EventList<Int>, val maxLead: Int) : DiffableItem {
    override val key: Any get() = "GRAPHS"
}

object GraphsFactory {
    fun createGraphsItem(model: TeamStatisticModel, details: GameDetailsModel): GraphsItem = GraphsItem(
        details.teamName(), details.opponentTeamName(), model.netWorth().toEventList(),
        model.netWorth().maxOfOrNull { kotlin.math.abs(it) } ?: 0,
    )
}
