package statinfo

import calnovex.CalnoVexInfoItemUiModel
import collections.toEventList
import gamedetails.GameDetailsModel
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.CalnoVexType
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableTeamSide
import resources.ResourceManager
import statistic.CalnoVex
import table.mapper.toHeroTableModel
import table.mapper.toTeamTableModel
import tabsmodel.SelectedTab

/** Keeps the tabs that have rows on either side. */
object StatInfoTabsMerger {
    fun merge(tabs: List<SelectedTab>, first: List<CalnoVex>, second: List<CalnoVex>): List<SelectedTab> =
        tabs.filter { tab -> (first + second).any { it.tabId == tab.tabId } }
}

/** One side's table under the picked tab: its team header, then a row a hero; null when it has no row there. */
object StatInfoTableFactory {
    @Suppress("UNUSED_PARAMETER")
    fun createTable(rows: List<CalnoVex>, details: GameDetailsModel, selectedTab: SelectedTab?, side: TableTeamSide, resourceManager: ResourceManager): CalnoVexInfoItemUiModel? {
        val shown = rows.filter { it.tabId == selectedTab?.tabId }
        if (shown.isEmpty()) return null
        val team = shown.first().team
        return CalnoVexInfoItemUiModel(
            key = "STAT_INFO_${side.name}",
            stats = (listOf(toTeamTableModel(team, resourceManager, side)) + shown.map { toHeroTableModel(it.hero) }).toEventList(),
            tableType = CalnoVexType.HEROES,
            extraMarginTop = side == TableTeamSide.BLUE,
        )
    }
}
