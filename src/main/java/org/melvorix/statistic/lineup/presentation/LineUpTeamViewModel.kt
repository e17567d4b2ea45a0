package org.melvorix.statistic.lineup.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lineupmodel.LineUpItem

/**
 * One team's line-up: collects the flow that [viewModelFunction] makes (each emission replaces the
 * shown line-up), shows the empty state when the flow ends without one and the error state with a
 * retry when it fails.
 */
class LineUpTeamViewModel(
    private val viewModelFunction: () -> Flow<LineUpItem>,
) : ViewModel() {

    private val state = MutableStateFlow<LineUpTeamUiState>(LineUpTeamUiState.Loading)
    private var loadJob: Job? = null

    /** What the screen shows. */
    val uiState: StateFlow<LineUpTeamUiState> = state

    init {
        load()
    }

    /** Collects the team's line-up again (the error view's button). */
    fun load() {
        loadJob?.cancel()
        state.value = LineUpTeamUiState.Loading
        loadJob = viewModelScope.launch {
            try {
                viewModelFunction().collect { state.value = LineUpTeamUiState.Content(it) }
                if (state.value is LineUpTeamUiState.Loading) state.value = LineUpTeamUiState.Empty
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                state.value = LineUpTeamUiState.Error
            }
        }
    }
}

/** The states of a team's line-up screen. */
sealed interface LineUpTeamUiState {
    data object Loading : LineUpTeamUiState
    data class Content(val team: LineUpItem) : LineUpTeamUiState
    data object Empty : LineUpTeamUiState
    data object Error : LineUpTeamUiState
}
