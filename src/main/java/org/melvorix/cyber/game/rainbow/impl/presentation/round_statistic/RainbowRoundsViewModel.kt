package org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic

import adapter.UiItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.cyber.game.rainbow.impl.data.RainbowStatisticRepository
import org.melvorix.ui_common.utils.ErrorHandler
import rainbow.rows.mapItems
import rainbow.rows.mapRows
import rainbow.rows.ui.RoundStatItemModel
import rainbow.rows.ui.RoundStatRowModel
import rainbow.statistic.addRoundStatistics

/**
 * The round statistic of Rainbow Six game [gameId]: its header and grid (attack side first), then
 * the map's summary items and comparing rows. A map with neither shows the empty state.
 */
class RainbowRoundsViewModel(
    private val gameId: Long,
    private val repository: RainbowStatisticRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val state = MutableStateFlow<RainbowRoundsUiState>(RainbowRoundsUiState.Loading)

    /** What the screen shows. */
    val uiState: StateFlow<RainbowRoundsUiState> = state

    init {
        load()
    }

    /** Loads the statistic (again, from the error view's button). */
    fun load() {
        state.value = RainbowRoundsUiState.Loading
        viewModelScope.launch {
            state.value = try {
                val map = repository.getStatistic(gameId)
                val items = mutableListOf<UiItem>()
                addRoundStatistics(items, map.statistic, map.completedState)
                if (items.isEmpty() && map.items.isEmpty() && map.rows.isEmpty()) {
                    RainbowRoundsUiState.Empty
                } else {
                    RainbowRoundsUiState.Content(items, mapItems(map.items), mapRows(map.rows))
                }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                RainbowRoundsUiState.Error
            }
        }
    }
}

/** The states of the round statistic screen. */
sealed interface RainbowRoundsUiState {
    data object Loading : RainbowRoundsUiState
    data object Empty : RainbowRoundsUiState
    data object Error : RainbowRoundsUiState
    data class Content(
        val items: List<UiItem>,
        val summary: List<RoundStatItemModel>,
        val rows: List<RoundStatRowModel>,
    ) : RainbowRoundsUiState
}
