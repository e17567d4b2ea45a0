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

/**
 * The hero and team tables of LoL game [gameId] over its [background]: one block a side, the team's header table then a
 * row a hero (a finished map's heroes with the map's stats). No side with heroes: the empty state.
 */
class LolTablesViewModel(
    private val gameId: Long,
    private val repository: LolHeroesRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val background: CyberGameBackgroundViewModel,
) : BaseDelegateViewModel(SavedStateHandle(), listOf(background)) {

    /** The game's background (its discipline's image and colour). */
    fun observeBackground(): StateFlow<CyberGameBackgroundUiModel> = background.observeBackground()

    private val state = MutableStateFlow<LolTablesUiState>(LolTablesUiState.Loading)

    /** What the screen shows. */
    val uiState: StateFlow<LolTablesUiState> = state

    init {
        load()
    }

    /** Loads the tables (again, from the error view's button). */
    fun load() {
        state.value = LolTablesUiState.Loading
        viewModelScope.launch {
            state.value = try {
                val blocks = repository.getSides(gameId).filter { it.heroCount > 0 }.mapIndexed { index, side ->
                    val rows = when (side) {
                        is LolSideModel.Live -> side.heroes.map(::toHeroTableModel)
                        is LolSideModel.Finished -> side.heroes.map(::toHeroStatsTableModel)
                    }
                    CalnoVexInfoItemUiModel(
                        key = side.side.name,
                        stats = (listOf(toTeamTableModel(side.team, resourceManager, side.side)) + rows).toEventList(),
                        tableType = CalnoVexType.HEROES,
                        extraMarginTop = index > 0,
                    )
                }
                if (blocks.isEmpty()) LolTablesUiState.Empty else LolTablesUiState.Content(blocks)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                LolTablesUiState.Error
            }
        }
    }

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
    data class Content(val blocks: List<CalnoVexInfoItemUiModel>) : LolTablesUiState
}
