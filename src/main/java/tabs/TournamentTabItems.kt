package tabs

import recycler.DiffableItem
import resources.ResourceManager
import tournamentmodel.TournamentInfoModel
import tournamentmodel.TournamentRowItem

/** Adds a tournament's tabs (the chosen one marked) and the chosen tab's lines; the first tab when none is chosen. */
object TournamentTabItems {
    fun addTabItems(items: MutableList<DiffableItem>, id: Long, resourceManager: ResourceManager, tabs: List<TournamentInfoModel.Tab>, selectedTabId: Long) {
        if (tabs.isEmpty()) return
        val selected = tabs.firstOrNull { it.id == selectedTabId } ?: tabs.first()
        tabs.forEach { tab ->
            val title = if (tab == selected) "[${tab.title}]" else tab.title
            items.add(TournamentRowItem("$id-tab-${tab.id}", title, TournamentRowItem.Action.SelectTab(tab.id)))
        }
        selected.lines.forEachIndexed { index, line -> items.add(TournamentRowItem("$id-${selected.id}-$index", line)) }
    }
}
