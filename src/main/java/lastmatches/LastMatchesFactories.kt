package lastmatches

import collections.toEventList
import org.example.client.R
import recycler.DiffableItem
import resources.ResourceManager
import tabsmodel.TabItem
import tabsmodel.TabsItem
import org.melvorix.cyber.game.core.compose.tabs.model.TabsMarginType

/** A tab of the last-matches block: a team's (1 or 2) by its name. */
data class LastMatchesTab(val tabId: Long, val teamName: String)

/** The last-matches block's footer: the picked team and the teams' series score, folded or not. */
data class LastMatchesFooterItem(val id: String, val teamName: String, val score: String, val collapsed: Boolean) : DiffableItem {
    override val key: Any get() = id
}

object LastMatchesFactory {
    /** Keeps the tabs of teams with a name. */
    fun defaultFilter(): (LastMatchesTab) -> Boolean = { it.teamName.isNotBlank() }

    fun tabsFrom(lastMatches: LastMatchesInfo, filter: (LastMatchesTab) -> Boolean): List<LastMatchesTab> =
        listOf(LastMatchesTab(1L, lastMatches.team1Name), LastMatchesTab(2L, lastMatches.team2Name)).filter(filter)

    fun findSelectedTab(selectedTabId: Long, tabs: List<LastMatchesTab>): LastMatchesTab? = tabs.firstOrNull { it.tabId == selectedTabId }

    fun createFooter(id: String, lastMatches: LastMatchesInfo, selectedTab: LastMatchesTab, collapsed: Boolean, resourceManager: ResourceManager) =
        LastMatchesFooterItem(id, selectedTab.teamName,
            resourceManager.getString(R.string.last_matches_score, lastMatches.team1Score, lastMatches.team2Score), collapsed)
}

object LastMatchesTabsFactory {
    @Suppress("UNUSED_PARAMETER")
    fun createTabs(lastMatches: LastMatchesInfo, id: String, selectedTab: LastMatchesTab, tabs: List<LastMatchesTab>, tabId: String, resourceManager: ResourceManager) =
        TabsItem(id, tabs.map { TabItem(it.tabId, it.teamName, tabId, null, selected = it == selectedTab) }.toEventList(), TabsMarginType.NO_MARGIN)
}
