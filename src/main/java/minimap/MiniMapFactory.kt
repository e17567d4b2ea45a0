package minimap

import collections.EventList
import collections.toEventList
import gamedetails.GameDetailsModel
import recycler.DiffableItem
import statistic.TeamStatisticModel

/** The mini map: each side's heroes (their images) under its team's name, the team's first. */
data class MiniMapItem(val teamName: String, val opponentName: String, val teamHeroes: EventList<String>, val opponentHeroes: EventList<String>) : DiffableItem {
    override val key: Any get() = "MINI_MAP"
}

object MiniMapFactory {
    fun create(model: TeamStatisticModel, details: GameDetailsModel): MiniMapItem = MiniMapItem(
        details.teamName(), details.opponentTeamName(),
        model.sideGameStats().map { it.heroImage }.toEventList(),
        model.otherSideGameStats().map { it.heroImage }.toEventList(),
    )
}
