package org.melvorix.cyber.game.core.presentation.graph.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.cyber.game.core.presentation.graph.CyberGraphDataUiModel
import org.melvorix.cyber.game.core.presentation.graph.CyberGraphTab
import org.melvorix.cyber.game.core.presentation.graph.GraphCurveHelper
import org.melvorix.cyber.game.core.presentation.graph.GraphType
import org.melvorix.cyber.game.core.presentation.graph.data.CyberGraphRepository
import org.melvorix.ui_common.utils.ErrorHandler
import time.TimeModel

/**
 * The graphs of cyber game [gameId]: net worth first, another tab on a click. The grid step fits
 * the largest lead; two grid lines a side when two steps hold it, four otherwise. A graph without
 * points shows the empty state, a failed load the error state with a retry.
 */
class CyberGraphViewModel(
    private val gameId: Long,
    private val repository: CyberGraphRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    /** The graph tabs, in the order shown. */
    val tabs: List<CyberGraphTab> = listOf(CyberGraphTab.NetWorthTab(), CyberGraphTab.ExperienceTab(), CyberGraphTab.WinRateTab())

    private val state = MutableStateFlow<CyberGraphUiState>(CyberGraphUiState.Loading(tabs.first()))
    private var loadJob: Job? = null

    /** What the screen shows. */
    val uiState: StateFlow<CyberGraphUiState> = state

    init {
        load()
    }

    /** Shows the graph of the tab [tabId]. */
    fun onTabClick(tabId: Long) {
        val tab = tabs.firstOrNull { it.tabId == tabId } ?: return
        load(tab)
    }

    /** Loads the shown tab's graph again (the error view's button). */
    fun load(tab: CyberGraphTab = state.value.tab) {
        loadJob?.cancel()
        state.value = CyberGraphUiState.Loading(tab)
        loadJob = viewModelScope.launch {
            state.value = try {
                val points = repository.getGraph(gameId, tab.tabId)
                    .map { CyberGraphDataUiModel(it.value, TimeModel.Interval.Seconds(it.second)) }
                if (points.isEmpty()) {
                    CyberGraphUiState.Empty(tab)
                } else {
                    val maxValue = points.maxOf { abs(it.value) }.toFloat()
                    val step = GraphCurveHelper.computeStepSize(maxValue)
                    val graphType = if (maxValue <= step * 2) GraphType.TWO_LINES else GraphType.FOUR_LINES
                    CyberGraphUiState.Content(tab, points, graphType, step)
                }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                CyberGraphUiState.Error(tab)
            }
        }
    }
}

/** The states of the graph screen; each knows its tab. */
sealed interface CyberGraphUiState {
    val tab: CyberGraphTab

    data class Loading(override val tab: CyberGraphTab) : CyberGraphUiState
    data class Content(
        override val tab: CyberGraphTab,
        val points: List<CyberGraphDataUiModel>,
        val graphType: GraphType,
        val stepValue: Int,
    ) : CyberGraphUiState
    data class Empty(override val tab: CyberGraphTab) : CyberGraphUiState
    data class Error(override val tab: CyberGraphTab) : CyberGraphUiState
}
