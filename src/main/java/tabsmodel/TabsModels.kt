package tabsmodel

import collections.EventList
import org.melvorix.cyber.game.core.compose.tabs.model.TabsMarginType
import recycler.DiffableItem

/** A tab that can be picked, by its id. */
data class SelectedTab(val tabId: Long)

/** A tab of a tabs row: its id and title, the row's id, and its badge ("" or null for none). */
data class TabItem(val id: Long, val title: String, val tabsId: String, val badge: String?, val selected: Boolean = false)

/** A row of tabs. */
data class TabsItem(val id: String, val tabs: EventList<TabItem>, val marginTypeTabs: TabsMarginType) : DiffableItem {
    override val key: Any get() = id
}
