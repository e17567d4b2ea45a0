package statistics

import recycler.DiffableItem
import resources.ResourceManager
import strings.ErrorMessageKey
import tournamentmodel.TournamentRowItem

/** Adds the row that opens a tournament's statistics, when it has them. */
object TournamentStatisticsItems {
    fun addStatisticsItems(items: MutableList<DiffableItem>, id: Long, resourceManager: ResourceManager, statistics: Boolean) {
        if (!statistics) return
        items.add(TournamentRowItem("$id", resourceManager.getString(ErrorMessageKey.tournament_statistics), TournamentRowItem.Action.OpenStatistics))
    }
}
