package tabs

import collections.toEventList
import org.melvorix.cyber.game.core.compose.tabs.model.TabsMarginType
import tabsmodel.SelectedTab
import tabsmodel.TabItem
import tabsmodel.TabsItem

/** Builds a tabs row of the statistic lists. */
object TabsBuilder {
    /** The tab of [selectedTabId] among [tabs], else the first; null when there are none. */
    fun findSelectedTab(selectedTabId: Long, tabs: List<SelectedTab>): SelectedTab? =
        tabs.firstOrNull { it.tabId == selectedTabId } ?: tabs.firstOrNull()

    fun buildTabs(
        id: String,
        selectedTab: SelectedTab?,
        tabs: List<SelectedTab>,
        tabsId: String,
        marginType: TabsMarginType,
        getTabTitle: (Long) -> String,
    ): TabsItem = TabsItem(
        id = id,
        tabs = tabs.map { TabItem(it.tabId, getTabTitle(it.tabId), tabsId, null, selected = it == selectedTab) }.toEventList(),
        marginTypeTabs = marginType,
    )
}
