/*
 * Loads a LoL game's sides from the repository and turns them into the screen's state: one table
 * block per side with heroes, plus the statistic list built from every side. load runs on creation
 * and again on each retry. It sets Loading, then Content, Empty or Error in the one state flow the
 * fragment collects. The background delegate goes to the base class, and its flow is exposed
 * unchanged.
 */
package org.melvorix.cyber.lol.impl.presentation.tables

import androidx.lifecycle.SavedStateHandle
import org.melvorix.cyber.game.core.presentation.gamebackground.CyberGameBackgroundUiModel
import org.melvorix.cyber.game.core.presentation.gamebackground.CyberGameBackgroundViewModel
import org.melvorix.ui_common.viewmodel.core.BaseDelegateViewModel
import androidx.lifecycle.viewModelScope
import calnovex.CalnoVexInfoItemUiModel
import collections.toEventList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.CalnoVexType
import org.melvorix.cyber.lol.impl.data.LolHeroesRepository
import org.melvorix.cyber.lol.impl.data.LolSideModel
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import table.mapper.toHeroStatsTableModel
import table.mapper.toHeroTableModel
import table.mapper.toTeamTableModel
import gamedetails.GameDetailsModel
import gamedetails.PeriodsContainer
import lastmatches.LastMatchesInfo
import lol.statistic.ui.buildItems
import lolcomposition.LolPlayersComposition
import lolmodel.CancelAutoBetUseCase
import org.melvorix.cyber.game.core.domain.PlayerStat
import org.melvorix.cyber.game.core.domain.TeamCompareStats
import org.melvorix.cyber.game.core.presentation.table_statistic_info.model.TableTeamSide
import org.melvorix.cyber.lol.impl.domain.model.CyberLolRaceModel
import org.melvorix.cyber.lol.impl.domain.model.LolGameStatusModel
import org.melvorix.cyber.lol.impl.presentation.statisticblocks.LolStatisticBlocksIds
import org.melvorix.cyber.lol.impl.presentation.tab.LolTabUiModel
import recycler.DiffableItem
import statistic.MapStatistics
import statistic.TeamInfo
import statistic.TeamStatisticInfo
import statistic.TeamStatisticModel
import statisticstate.CompletedState
import statisticstate.SelectedState
import tablet.GetTabletFlagUseCase
import teamdetails.TeamDetailsPlayer

/**
 * The hero and team tables of LoL game [gameId] over its [background]: one block a side, the team's header table then a
 * row a hero (a finished map's heroes with the map's stats). No side with heroes: the empty state.
 * Under the tables, the game's statistic list (lol.statistic.ui.buildItems) over the same sides.
 */
class LolTablesViewModel(
    private val gameId: Long,
    private val repository: LolHeroesRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val background: CyberGameBackgroundViewModel,
    private val getTabletFlagUseCase: GetTabletFlagUseCase,
) : BaseDelegateViewModel(SavedStateHandle(), listOf(background)) {

    /** The game's background (its discipline's image and colour). */
    fun observeBackground(): StateFlow<CyberGameBackgroundUiModel> = background.observeBackground()

    /**
     * Starts at Loading and is written only by load, whose coroutine replaces it with the result.
     */
    private val state = MutableStateFlow<LolTablesUiState>(LolTablesUiState.Loading)

    /** What the screen shows. */
    val uiState: StateFlow<LolTablesUiState> = state

    init {
        // Loading starts when the view model is created, so the first collector sees Loading or a
        // result.
        load()
    }

    /** Loads the tables (again, from the error view's button). */
    fun load() {
        state.value = LolTablesUiState.Loading
        viewModelScope.launch {
            state.value = try {
                val sides = repository.getSides(gameId)
                // Sides without heroes are dropped before indexing, so index counts only kept
                // sides. With red having 0 heroes and blue 5, blue gets index 0 and no extra top
                // margin.
                val blocks = sides.filter { it.heroCount > 0 }.mapIndexed { index, side ->
                    val rows = when (side) {
                        is LolSideModel.Live -> side.heroes.map(::toHeroTableModel)
                        is LolSideModel.Finished -> side.heroes.map(::toHeroStatsTableModel)
                    }
                    // A block's tables are the team's header table first, then one row per hero;
                    // the fragment puts the gap above the first of them when extraMarginTop holds.
                    CalnoVexInfoItemUiModel(
                        key = side.side.name,
                        stats = (listOf(toTeamTableModel(side.team, resourceManager, side.side)) + rows).toEventList(),
                        tableType = CalnoVexType.HEROES,
                        extraMarginTop = index > 0,
                    )
                }
                // The statistic list is built only when at least one block exists, but from all
                // sides, including those without heroes; a throw while building it also ends in
                // Error.
                if (blocks.isEmpty()) LolTablesUiState.Empty else LolTablesUiState.Content(blocks, statisticItems(sides))
            } catch (cancelled: CancellationException) {
                // Rethrown so that cancelling the scope ends the coroutine instead of being shown
                // as Error.
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                LolTablesUiState.Error
            }
        }
    }

    /**
     * The game's statistic list (lol.statistic.ui.buildItems) over its sides: the red side's team is the game's team and
     * plays DIRE, the blue one RADIANT; every block pinned in its default order, the statistic tab picked.
     */
    private fun statisticItems(sides: List<LolSideModel>): List<DiffableItem> {
        // Only the first side of each colour counts. A missing side gives no players, and its team
        // is a CancelAutoBetUseCase built from empty arguments.
        val red = sides.firstOrNull { it.side == TableTeamSide.RED }
        val blue = sides.firstOrNull { it.side == TableTeamSide.BLUE }
        val redPlayers = red?.players().orEmpty()
        val bluePlayers = blue?.players().orEmpty()
        val redTeam = red?.team ?: CancelAutoBetUseCase("", "")
        val blueTeam = blue?.team ?: CancelAutoBetUseCase("", "")
        // One finished side makes the whole game count as finished, for both the status model and
        // CompletedState.
        val finished = sides.any { it is LolSideModel.Finished }
        val details = GameDetailsModel(redTeam.name, blueTeam.name, listOf(redTeam.image), listOf(blueTeam.image), PeriodsContainer(emptyList()),
            redPlayers.map { it.playerName }, bluePlayers.map { it.playerName })
        val model = TeamStatisticModel(
            if (finished) LolGameStatusModel.MAP_FINISHED else LolGameStatusModel.MAP_IN_PROGRESS,
            TeamInfo(CyberLolRaceModel.DIRE, redTeam, blueTeam), redPlayers, bluePlayers,
        )
        // The composition pairs each player's name with the hero's name and image; the player list
        // is red then blue; LastMatchesInfo gets the game id as text and zero for both counts.
        val statistic = TeamStatisticInfo(
            MapStatistics(model, emptyList()),
            LolPlayersComposition(
                redPlayers.map { TeamDetailsPlayer(it.playerName, it.heroName, it.heroImage) },
                bluePlayers.map { TeamDetailsPlayer(it.playerName, it.heroName, it.heroImage) },
                TeamCompareStats.fromPlayers(redPlayers), TeamCompareStats.fromPlayers(bluePlayers),
            ),
            redPlayers + bluePlayers,
            LastMatchesInfo(gameId.toString(), redTeam.name, blueTeam.name, 0, 0),
        )
        // Items are built with the statistic tab selected and the default block order, laid out as
        // the tablet flag says.
        return buildItems(details, statistic, CompletedState(finished), SelectedState(LolTabUiModel.STATISTIC.tabId),
            getTabletFlagUseCase(), resourceManager, LolStatisticBlocksIds.defaultBlocks())
    }

    private fun LolSideModel.players(): List<PlayerStat> = when (this) {
        is LolSideModel.Live -> heroes.map { PlayerStat(it.name, it.subtitle, it.image, it.level, it.minions, it.kills, it.deaths, it.assists) }
        is LolSideModel.Finished -> heroes.map {
            // A finished side reads minions, kills, deaths and assists from each hero's nested
            // stats; a live side reads them directly off the hero.
            PlayerStat(it.name, it.subtitle, it.image, it.level, it.stats.minions, it.stats.kills, it.stats.deaths, it.stats.assists)
        }
    }

    /**
     * The number of heroes in the side, whatever its kind; zero drops the side from the tables.
     */
    private val LolSideModel.heroCount: Int
        get() = when (this) {
            is LolSideModel.Live -> heroes.size
            is LolSideModel.Finished -> heroes.size
        }
}

/** The states of the LoL tables screen. */
sealed interface LolTablesUiState {
    data object Loading : LolTablesUiState
    data object Empty : LolTablesUiState
    data object Error : LolTablesUiState
    /**
     * statistic defaults to an empty list, which the fragment shows as no lines.
     */
    data class Content(val blocks: List<CalnoVexInfoItemUiModel>, val statistic: List<DiffableItem> = emptyList()) : LolTablesUiState
}
