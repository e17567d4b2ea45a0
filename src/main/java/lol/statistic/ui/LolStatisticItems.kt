/*
 * Turns a game's team statistic and the user's pinned statistic blocks into the flat list of
 * diffable items that a recycler shows on a match statistic screen. buildItems is the single entry
 * point. It starts with a video item, walks the pinned blocks in order and hands each block id to
 * a private add function or an external factory, then ends with an additional info section. Every
 * step appends to one shared mutable list, so the list order is the order of the calls. Most
 * private add functions check their data first and append nothing when it is missing, so a block
 * can vanish without disturbing the rest.
 */
package lol.statistic.ui

import additionalinfo.AdditionalInfoBlocks
import additionalinfo.AdditionalInfoCounter
import additionalinfomodel.AdditionalInfoItem
import banspicks.BansPicksFactory
import bestheroes.BestHeroesFactory
import blocks.StatisticBlock
import compareteams.CompareTeamsFactory
import compareteamsmodel.CompareTeamsHeaderItem
import compareteamsmodel.CompareTeamsItem
import composition.CompositionFactory
import lolcomposition.LolPlayersComposition
import recycler.DiffableItem
import collections.EventList
import eventlist.ListUtils
import formatters.NameFormatter
import gamedetails.GameDetailsModel
import gamelog.GameLogFactory
import graphs.GraphsFactory
import headers.HeaderItem
import heroroles.HeroRoles
import lastmatches.LastMatchesFactory
import lastmatches.LastMatchesTabsFactory
import lastmatches.LastMatchesInfo
import lolstatistic.StatisticChecks
import lolstatistic.TeamBansPicksInfo
import minimap.MiniMapFactory
import previousmap.PreviousMapFactory
import previousmaps.PreviousMapsItem
import resources.ResourceManager
import org.example.client.R
import statinfo.StatInfoTableFactory
import statinfo.StatInfoTabsMerger
import statistic.MapStatistics
import statistic.CalnoVex
import statistic.TeamStatisticInfo
import statistic.TeamStatisticModel
import statisticstate.CompletedState
import statisticstate.SelectedState
import tabs.TabsBuilder
import tabsmodel.SelectedTab
import tabsmodel.TabItem
import tabsmodel.TabsItem
import teamstat.RedBlueStatFactory
import teamstat.SingleTeamStatFactory
import org.melvorix.cyber.game.core.compose.ComposeConstants
import org.melvorix.cyber.game.core.compose.compare_teams.model.CompareTeamType
import org.melvorix.cyber.game.core.compose.tabs.model.TabsMarginType
import org.melvorix.cyber.game.core.domain.PlayerStat
import org.melvorix.cyber.game.core.domain.TeamCompareStats
import org.melvorix.cyber.game.core.presentation.graph.CyberGraphTab
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableTeamSide
import org.melvorix.cyber.game.core.presentation.video.VideoItem
import org.melvorix.cyber.lol.impl.domain.model.CyberLolRaceModel
import org.melvorix.cyber.lol.impl.domain.model.LolGameStatusModel
import org.melvorix.cyber.lol.impl.presentation.statisticblocks.LolStatisticBlocksIds
import org.melvorix.cyber.lol.impl.presentation.tab.LolTabUiModel

/**
 * Statistic and subjects tabs, in that order. getTabs exposes this same list and
 * addStatisticAndItems merges it with the two side tables, so a change here affects both.
 */
private val tabs = listOf(
    SelectedTab(LolTabUiModel.STATISTIC.tabId),
    SelectedTab(LolTabUiModel.SUBJECTS.tabId),
)
/**
 * Returns the one shared read-only list rather than building a new one per call.
 */
fun getTabs(): List<SelectedTab> = tabs

/**
 * Kept as its own step so the video item lands at index 0 whenever buildItems gets a statistic.
 */
private fun addVideo(items: MutableList<DiffableItem>) {
    items.add(VideoItem())
}

/**
 * Builds the whole screen list. A null statistic returns an empty list at once, so neither the
 * video nor the additional info appears. Otherwise the order is the video, then each pinned block
 * in ascending order, then the additional info header and item. On a tablet a pinned mini map is
 * moved to the front of the blocks, so it comes right after the video.
 */
@Suppress("LongParameterList")
fun buildItems(
    gameDetails: GameDetailsModel,
    statistic: TeamStatisticInfo?,
    completedState: CompletedState,
    selectedState: SelectedState,
    tablet: Boolean,
    resourceManager: ResourceManager,
    statisticBlocks: List<StatisticBlock>
): EventList<DiffableItem> {
    val safeStat: TeamStatisticInfo = statistic ?: return ListUtils.empty()
    val items = mutableListOf<DiffableItem>()
    addVideo(items)

    val tempDetails = gameDetails
    val tempStatistic = safeStat

    // Unpinned blocks are dropped here and only count later as hidden. sortedWith is stable, so
    // blocks with equal order keep their incoming order. For example, blocks with orders 3, 1, 3
    // come out as the second block, then the first and third as given.
    val pinnedItems = statisticBlocks.filter { it.isPinned }.sortedWith { l, r -> l.order.compareTo(r.order) }

    // Every branch appends straight into items, so the list follows block order. A block id not
    // listed in this when adds nothing.
    for (block in moveMiniMapFirst(pinnedItems, tablet)) {
        when (block.blockId) {
            // The same factory serves both single team blocks, and teamIsRed picks which team it
            // renders.
            LolStatisticBlocksIds.LOL_TEAM_STAT_RED -> SingleTeamStatFactory.addTeamStats(
                items,
                tempStatistic,
                tempDetails,
                resourceManager,
                teamIsRed = true,
                tablet,
            )

            LolStatisticBlocksIds.LOL_MINI_MAP -> addMiniMap(
                items,
                tempStatistic.mapStatistics().teamStatisticModel(),
                tempDetails,
            )

            LolStatisticBlocksIds.LOL_TEAM_STAT_BLUE -> SingleTeamStatFactory.addTeamStats(
                items,
                tempStatistic,
                tempDetails,
                resourceManager,
                teamIsRed = false,
                tablet,
            )

            LolStatisticBlocksIds.LOL_TEAM_STAT_RED_BLUE -> RedBlueStatFactory.addTeamStats(
                items,
                tempStatistic,
                tempDetails,
                resourceManager,
                tablet,
            )

            LolStatisticBlocksIds.GRAPH -> addGraphs(
                items,
                tempStatistic.mapStatistics().teamStatisticModel(),
                tempDetails,
                resourceManager,
            )

            LolStatisticBlocksIds.STAT_AND_ITEMS -> {
                // The selected stat tab id is read only when this block is pinned.
                val selectedTabId: Long = selectedState.selectedTabId()
                addStatisticAndItems(items, tempStatistic, tempDetails, selectedTabId, resourceManager)
            }

            LolStatisticBlocksIds.LAST_MAPS -> {
                addPreviousMaps(
                    items,
                    tempStatistic.mapStatistics(),
                    tempDetails,
                    resourceManager,
                    tablet,
                )
            }

            // Composition and best heroes take the user's current choices from selectedState, so
            // each rebuild reflects them.
            LolStatisticBlocksIds.COMPOSITION -> CompositionFactory.addComposition(
                items,
                tempStatistic.composition(),
                selectedState.selectedComposition(),
                resourceManager,
            )

            // HeroRoles.all() is passed as the full role list alongside the selected role and
            // sort.
            LolStatisticBlocksIds.BEST_HEROES -> BestHeroesFactory.addBestHeroes(
                items,
                tempStatistic.bestHeroes(),
                selectedState.selectedRole(),
                HeroRoles.all(),
                selectedState.selectedSort(),
            )

            LolStatisticBlocksIds.GAME_LOG -> GameLogFactory.addGameLog(
                items,
                tempStatistic.mapStatistics().teamStatisticModel(),
                tempDetails,
                resourceManager,
            )

            // The game status is read from the same model and passed on separately.
            // addBansAndPicks hides the block once that status equals MAP_FINISHED.
            LolStatisticBlocksIds.BANS_AND_PICKS -> addBansAndPicks(
                items,
                tempStatistic.mapStatistics().teamStatisticModel(),
                tempStatistic.mapStatistics().teamStatisticModel().gameStatus(),
                completedState,
                tempDetails,
            )

            LolStatisticBlocksIds.LAST_MATCHES -> {
                addLastMatches(
                    items,
                    tempStatistic.lastMatches(),
                    selectedState.selectedLastMatchesTabId(),
                    selectedState.lastMatchesFooterCollapsed(),
                    resourceManager
                )
            }

            // Compare teams reads its stats from the composition, not from the map statistic used
            // by most blocks above.
            LolStatisticBlocksIds.COMPARE_TEAM -> {
                addCompareTeams(
                    items,
                    tempStatistic.composition(),
                    resourceManager,
                    tempDetails,
                )
            }
        }
    }
    val resultStatistic: TeamStatisticInfo = tempStatistic
    val resultGameDetails: GameDetailsModel = tempDetails
    // The counts cover every block received, pinned or not. With 10 blocks of which 7 are pinned,
    // available is 10 and hidden is 3.
    addAdditionalInfo(
        items = items,
        gameDetailsModel = resultGameDetails,
        numberOfAvailableBlocksOfStatistic = statisticBlocks.size,
        numberOfHiddenBlocksOfStatistic = statisticBlocks.filterNot { it.isPinned }.size,
        resourceManager = resourceManager,
        hasStatistic = resultStatistic.hasStatistic()
    )
    return ListUtils.toEventList(items)
}

/**
 * Appends the mini map only when StatisticChecks reports data for it. Otherwise the block leaves
 * no trace, and it has no header of its own.
 */
private fun addMiniMap(
    items: MutableList<DiffableItem>,
    statisticModel: TeamStatisticModel,
    gameDetailsModel: GameDetailsModel,
) {
    if (StatisticChecks.hasNoMiniMapData(statisticModel)) return
    items.add(MiniMapFactory.create(statisticModel, gameDetailsModel))
}

/**
 * Appends a header and one item holding a counter and a blocks summary. It is skipped only when
 * the game details report no additional info (a count of zero or below) and the statistic also has
 * none. Either one alone is enough to show it.
 */
private fun addAdditionalInfo(
    items: MutableList<DiffableItem>,
    gameDetailsModel: GameDetailsModel,
    numberOfAvailableBlocksOfStatistic: Int,
    numberOfHiddenBlocksOfStatistic: Int,
    resourceManager: ResourceManager,
    hasStatistic: Boolean,
) {
    // For example, a count of 0 with hasStatistic true still shows the section, while a count of 0
    // with false returns here.
    if (gameDetailsModel.additionalInfoCount() <= 0 && !hasStatistic) return

    val additionalInfoItem = AdditionalInfoItem(
        id = "ADDITIONAL_INFO",
        additionalInfo = ListUtils.of(
            AdditionalInfoCounter.create(resourceManager),
            AdditionalInfoBlocks.create(
                resourceManager,
                numberOfAvailableBlocksOfStatistic,
                numberOfHiddenBlocksOfStatistic
            ),
        ),
    )
    items.add(HeaderItem("ADDITIONAL_INFO_HEADER", R.string.additional_info))
    items.add(additionalInfoItem)
}

/**
 * Builds one comparison row per stat that both teams have, in a fixed order: wins, losses, kills,
 * deaths, assists, gold, barons, dragons, towers. The section header and the player header are
 * appended only if at least one row remains. Player names are the first name on each side, or an
 * empty string when a side has none.
 */
private fun addCompareTeams(
    items: MutableList<DiffableItem>,
    compositionModel: LolPlayersComposition,
    resourceManager: ResourceManager,
    gameDetailsModel: GameDetailsModel,
) {
    val compareTeamHome: TeamCompareStats = compositionModel.firstTeam()
    val compareTeamAway: TeamCompareStats = compositionModel.secondTeam()
    val compareTeamReference = TeamCompareStats

    // When both teams equal the default value there is nothing to compare, so nothing is appended.
    if (compareTeamHome == compareTeamReference.defaultValue() && compareTeamAway == compareTeamReference.defaultValue()) {
        return
    }

    val playerHome: String = gameDetailsModel.teamPlayerNames().firstOrNull().orEmpty()
    val playerAway: String = gameDetailsModel.opponentPlayerNames().firstOrNull().orEmpty()

    val header: CompareTeamsHeaderItem = CompareTeamsFactory.createHeader(
        playerHome,
        playerAway,
        resourceManager,
        "COMPARE_TEAMS_ITEM_HEADER",
    )

    val compareTeams: MutableList<CompareTeamsItem?> = mutableListOf()
    // Wins, losses and gold are checked against undefinedValue, while the other six stats are
    // checked against missingValue. A row needs both sides to differ from that marker, so a stat
    // filled for only one team gets no row.
    if (compareTeamHome.wins() != compareTeamReference.undefinedValue() && compareTeamAway.wins() != compareTeamReference.undefinedValue()) {
        compareTeams.add(
            CompareTeamsFactory.createCompareItemWithBonus(
                titleType = resourceManager.getString(CompareTeamType.WIN.titleRes),
                teamHome = compareTeamHome.wins(),
                teamAway = compareTeamAway.wins(),
                id = "COMPARE_TEAMSWIN",
            )
        )
    }
    if (compareTeamHome.losses() != compareTeamReference.undefinedValue() && compareTeamAway.losses() != compareTeamReference.undefinedValue()) {
        // Losses use the reversed builder with isReversed set, as deaths do below.
        compareTeams.add(
            CompareTeamsFactory.createReversedLoseItem(
                titleType = resourceManager.getString(CompareTeamType.LOSE.titleRes),
                teamHome = compareTeamHome.losses(),
                teamAway = compareTeamAway.losses(),
                id = "COMPARE_TEAMSLOSE",
                isReversed = true,
            )
        )
    }
    if (compareTeamHome.kills() != compareTeamReference.missingValue() && compareTeamAway.kills() != compareTeamReference.missingValue()) {
        compareTeams.add(
            CompareTeamsFactory.createCompareItem(
                titleType = resourceManager.getString(CompareTeamType.KILLS.titleRes),
                teamHome = compareTeamHome.kills(),
                teamAway = compareTeamAway.kills(),
                id = "COMPARE_TEAMSKILLS",
            )
        )
    }
    if (compareTeamHome.deaths() != compareTeamReference.missingValue() && compareTeamAway.deaths() != compareTeamReference.missingValue()) {
        compareTeams.add(
            CompareTeamsFactory.createReversedDeathItem(
                titleType = resourceManager.getString(CompareTeamType.DEATH.titleRes),
                teamHome = compareTeamHome.deaths(),
                teamAway = compareTeamAway.deaths(),
                id = "COMPARE_TEAMSDEATH",
                isReversed = true,
            )
        )
    }
    if (compareTeamHome.assists() != compareTeamReference.missingValue() && compareTeamAway.assists() != compareTeamReference.missingValue()) {
        compareTeams.add(
            CompareTeamsFactory.createCompareItem(
                titleType = resourceManager.getString(CompareTeamType.ASSIST.titleRes),
                teamHome = compareTeamHome.assists(),
                teamAway = compareTeamAway.assists(),
                id = "COMPARE_TEAMSASSIST",
            )
        )
    }
    if (compareTeamHome.gold() != compareTeamReference.undefinedValue() && compareTeamAway.gold() != compareTeamReference.undefinedValue()) {
        compareTeams.add(
            CompareTeamsFactory.createCompareItemWithBonus(
                titleType = resourceManager.getString(CompareTeamType.GOLD.titleRes),
                teamHome = compareTeamHome.gold(),
                teamAway = compareTeamAway.gold(),
                id = "COMPARE_TEAMSGOLD",
            )
        )
    }
    if (compareTeamHome.barons() != compareTeamReference.missingValue() && compareTeamAway.barons() != compareTeamReference.missingValue()) {
        compareTeams.add(
            CompareTeamsFactory.createCompareItem(
                titleType = resourceManager.getString(CompareTeamType.BARON.titleRes),
                teamHome = compareTeamHome.barons(),
                teamAway = compareTeamAway.barons(),
                id = "COMPARE_TEAMSBARON",
            )
        )
    }
    if (compareTeamHome.dragons() != compareTeamReference.missingValue() && compareTeamAway.dragons() != compareTeamReference.missingValue()) {
        compareTeams.add(
            CompareTeamsFactory.createCompareItem(
                titleType = resourceManager.getString(CompareTeamType.DRAGON.titleRes),
                teamHome = compareTeamHome.dragons(),
                teamAway = compareTeamAway.dragons(),
                id = "COMPARE_TEAMSDRAGON",
            )
        )
    }
    if (compareTeamHome.towers() != compareTeamReference.missingValue() && compareTeamAway.towers() != compareTeamReference.missingValue()) {
        compareTeams.add(
            element = CompareTeamsFactory.createCompareItem(
                titleType = resourceManager.getString(CompareTeamType.TOWER.titleRes),
                teamHome = compareTeamHome.towers(),
                teamAway = compareTeamAway.towers(),
                id = "COMPARE_TEAMSTOWER",
            )
        )
    }
    // The factories may return null, so nulls are removed before the emptiness check decides on
    // the headers.
    val result = compareTeams.filterNotNull()
    if (result.isNotEmpty()) {
        items.add(HeaderItem("COMPARE_TEAMS_HEADER", R.string.compare_team))
        items.add(header)
    }
    // Also runs when result is empty; it then adds nothing, and no headers were added either.
    items.addAll(result)
}

/**
 * Adds a header, a tab strip and the graphs item, in that order, or nothing when StatisticChecks
 * finds no graph data.
 */
private fun addGraphs(
    items: MutableList<DiffableItem>,
    statisticModel: TeamStatisticModel,
    gameDetailsModel: GameDetailsModel,
    resourceManager: ResourceManager,
) {
    if (StatisticChecks.hasNoGraphData(statisticModel)) return

    items.add(HeaderItem("GRAPH_HEADER", R.string.graphs))
    // The strip holds only the net worth tab, so there is no other tab to switch to.
    val singleTab = ListUtils.of(
        TabItem(
            id = CyberGraphTab.NetWorthTab().tabId,
            title = resourceManager.getString(CyberGraphTab.NetWorthTab().title),
            tabsId = ComposeConstants.tabsId(),
            null,
        )
    )

    items.add(
        TabsItem(
            id = "GRAPH_TABS", tabs = singleTab,
            marginTypeTabs = TabsMarginType.NO_MARGIN
        )
    )
    items.add(GraphsFactory.createGraphsItem(statisticModel, gameDetailsModel))
}

/**
 * Builds tabs from the last matches with the default filter and looks up the stored selected tab
 * id among them. If that lookup finds no tab, the whole section is skipped. Otherwise the header,
 * tabs and footer are appended in that order. The footer gets the collapsed flag and is built from
 * the same selected tab as the tabs item.
 */
private fun addLastMatches(
    items: MutableList<DiffableItem>,
    lastMatches: LastMatchesInfo,
    lastMatchesSelectedTabId: Long,
    lastMatchesFooterCollapsed: Boolean,
    resourceManager: ResourceManager,
) {
    // This local tabs shadows the file-level statistic tabs and refers to last matches tabs only.
    val tabs = LastMatchesFactory.tabsFrom(lastMatches, LastMatchesFactory.defaultFilter())
    val selectedTab = LastMatchesFactory.findSelectedTab(lastMatchesSelectedTabId, tabs) ?: return

    val tabsItem = LastMatchesTabsFactory.createTabs(
        lastMatches = lastMatches,
        id = "LAST_MATCHES_TABS",
        selectedTab = selectedTab,
        tabs = tabs,
        tabId = ComposeConstants.tabsId(),
        resourceManager = resourceManager,
    )

    val header = HeaderItem(id = "LAST_MATCHES_HEADER", title = R.string.last_matches)
    val footer = LastMatchesFactory.createFooter(
        "LAST_MATCHES",
        lastMatches,
        selectedTab,
        lastMatchesFooterCollapsed,
        resourceManager
    )

    items.add(header)
    items.add(tabsItem)
    items.add(footer)
}

/**
 * Shows bans and picks with the radiant side as home and the dire side as away. It needs at least
 * one player across both sides and a status other than MAP_FINISHED. The finished flag passed to
 * the factory comes from completedState, not from the game status.
 */
private fun addBansAndPicks(
    items: MutableList<DiffableItem>,
    teamStatistic: TeamStatisticModel,
    gameStatus: LolGameStatusModel,
    completedState: CompletedState,
    gameDetailsModel: GameDetailsModel,
) {
    val radiantPlayers = getPlayersForSide(teamStatistic, CyberLolRaceModel.RADIANT)
    val direPlayers = getPlayersForSide(teamStatistic, CyberLolRaceModel.DIRE)

    // radiantPlayers + direPlayers builds a combined list used only for this emptiness test.
    if ((radiantPlayers + direPlayers).isNotEmpty() && gameStatus != LolGameStatusModel.MAP_FINISHED) {
        val teamRadiant = gameDetailsModel.createTeamInfo(CyberLolRaceModel.RADIANT, teamStatistic)
        val teamDire = gameDetailsModel.createTeamInfo(CyberLolRaceModel.DIRE, teamStatistic)
        val bansPicksItem = BansPicksFactory.create(
            teamHome = teamRadiant,
            teamAway = teamDire,
            playersHome = radiantPlayers.toList(),
            playersAway = direPlayers.toList(),
            isFinished = completedState.isCompleted(),
        )
        items.add(HeaderItem(id = "BAN_PICKS_HEADER", title = R.string.bans_and_picks))
        items.add(bansPicksItem)
    }
}

/**
 * Stats for the side the statistic's team plays come from sideGameStats, and stats for the other
 * side from otherSideGameStats. For example, when the team plays DIRE and RADIANT is asked for,
 * otherSideGameStats is returned.
 */
private fun getPlayersForSide(statisticModel: TeamStatisticModel, side: CyberLolRaceModel): List<PlayerStat> =
    if (statisticModel.teamInfo().side() == side) {
        statisticModel.sideGameStats()
    } else {
        statisticModel.otherSideGameStats()
    }

/**
 * Public extension that pairs a side with names using the same side rule. If the statistic team's
 * side matches, the team name and its first player are used; otherwise the opponent's. A side with
 * no player names gives an empty name before formatting.
 */
fun GameDetailsModel.createTeamInfo(
    side: CyberLolRaceModel,
    statisticModel: TeamStatisticModel,
): TeamBansPicksInfo =
    if (statisticModel.teamInfo().side() == side) {
        val playerName = teamPlayerNames().firstOrNull().orEmpty()
        TeamBansPicksInfo(
            teamName = teamName(),
            playerName = NameFormatter.format(playerName)
        )
    } else {
        val playerName = opponentPlayerNames().firstOrNull().orEmpty()
        TeamBansPicksInfo(
            teamName = opponentTeamName(),
            playerName = NameFormatter.format(playerName)
        )
    }

/**
 * Creates one previous map item per map, in the order maps() returns them. With no maps nothing is
 * appended, including the header.
 */
private fun addPreviousMaps(
    items: MutableList<DiffableItem>,
    statisticModel: MapStatistics,
    gameDetailsModel: GameDetailsModel,
    resourceManager: ResourceManager,
    tablet: Boolean,
) {
    val mapItems = statisticModel.maps().map {
        PreviousMapFactory.createPreviousMap(it, resourceManager, gameDetailsModel, tablet)
    }

    if (mapItems.isEmpty()) return

    items.add(HeaderItem("PREVIOUS_MAPS_HEADER", R.string.previous_maps))
    items.add(PreviousMapsItem("PREVIOUS_MAPS", ListUtils.from(mapItems)))
}

/**
 * Builds a tab strip plus one table per side, with dire marked RED and radiant marked BLUE. The
 * tabs come from merging the file-level tabs with both sides' stats, and the stored tab id picks
 * the selected one. All three items are appended only when both tables were created and the map is
 * not finished, so the tabs never appear without their tables.
 */
private fun addStatisticAndItems(
    items: MutableList<DiffableItem>,
    statistic: TeamStatisticInfo,
    gameDetailsModel: GameDetailsModel,
    selectedTabId: Long,
    resourceManager: ResourceManager,
) {
    val teamStatistic = statistic.mapStatistics().teamStatisticModel()
    val calnoVexDire = getStatisticsForSide(teamStatistic, CyberLolRaceModel.DIRE)
    val calnoVexRadiant = getStatisticsForSide(teamStatistic, CyberLolRaceModel.RADIANT)

    val preparedTabsList = StatInfoTabsMerger.merge(tabs, calnoVexDire, calnoVexRadiant)
    val selectedTab = TabsBuilder.findSelectedTab(selectedTabId, preparedTabsList)

    val tabsItem = TabsBuilder.buildTabs(
        id = "STAT_INFO_TABS",
        selectedTab = selectedTab,
        tabs = preparedTabsList,
        tabsId = ComposeConstants.tabsId(),
        marginType = TabsMarginType.EXTRA_TOP,
        getTabTitle = { id -> getTabTitle(resourceManager, id) },
    )

    val calnoVexDireItem = StatInfoTableFactory.createTable(
        calnoVexDire,
        gameDetailsModel,
        selectedTab,
        TableTeamSide.RED,
        resourceManager,
    )

    val calnoVexRadiantItem = StatInfoTableFactory.createTable(
        calnoVexRadiant,
        gameDetailsModel,
        selectedTab,
        TableTeamSide.BLUE,
        resourceManager,
    )

    if (calnoVexDireItem != null && calnoVexRadiantItem != null) {
        if (teamStatistic.gameStatus() != LolGameStatusModel.MAP_FINISHED) {
            items.add(tabsItem)
            items.add(calnoVexDireItem)
            items.add(calnoVexRadiantItem)
        }
    }
}

/**
 * Same side rule as getPlayersForSide, applied to the table stats.
 */
private fun getStatisticsForSide(
    statisticModel: TeamStatisticModel,
    side: CyberLolRaceModel,
): List<CalnoVex> =
    if (statisticModel.teamInfo().side() == side) {
        statisticModel.sideTableStats()
    } else {
        statisticModel.otherSideTableStats()
    }

/**
 * Tab ids other than the two known ones get an empty title.
 */
private fun getTabTitle(resourceManager: ResourceManager, tabId: Long): String =
    when (tabId) {
        LolTabUiModel.STATISTIC.tabId -> resourceManager.getString(R.string.lol_statistic_tab)
        LolTabUiModel.SUBJECTS.tabId -> resourceManager.getString(R.string.lol_subjects_tab)
        else -> ""
    }

/**
 * Only on tablets, moves the first pinned mini map block to the front and keeps the rest in order.
 * For example, GRAPH, LOL_MINI_MAP, GAME_LOG becomes LOL_MINI_MAP, GRAPH, GAME_LOG. On phones, or
 * when no mini map is pinned, the list is returned as given.
 */
private fun moveMiniMapFirst(blocks: List<StatisticBlock>, tablet: Boolean): List<StatisticBlock> {
    if (!tablet) return blocks

    val miniMap = blocks.firstOrNull { it.blockId == LolStatisticBlocksIds.LOL_MINI_MAP }
        ?: return blocks

    // filterNot compares by equality, so every block equal to the mini map is removed before the
    // single one is put first.
    return blocks
        .filterNot { it == miniMap }
        .let { listOf(miniMap) + it }
}
