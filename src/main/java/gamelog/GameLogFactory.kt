package gamelog

import collections.EventList
import collections.toEventList
import gamedetails.GameDetailsModel
import headers.HeaderItem
import org.example.client.R
import recycler.DiffableItem
import resources.ResourceManager
import statistic.TeamStatisticModel

/** The map's kill log, one line a kill in the order they happened. */
data class GameLogItem(val lines: EventList<String>) : DiffableItem {
    override val key: Any get() = "GAME_LOG"
}

object GameLogFactory {
    /** The header and the log; nothing when no kill is logged. */
    @Suppress("UNUSED_PARAMETER")
    fun addGameLog(items: MutableList<DiffableItem>, model: TeamStatisticModel, details: GameDetailsModel, resourceManager: ResourceManager) {
        if (model.gameLog().isEmpty()) return
        items.add(HeaderItem(resourceManager.getString(R.string.game_log)))
        items.add(GameLogItem(model.gameLog().toEventList()))
    }
}
