package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datasource.StageTableRow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.statistic.stage.api.domain.TypeStageId
import org.melvorix.ui_common.utils.ErrorHandler
import statistic.stagetable.StageTableRepository

/**
 * The rating stage table screen's state: loads stage [stageId]'s rows once made and again on [load]; the team [teamId]
 * opened from is marked. A failed load shows the error's message and an error state.
 */
class RatingStageTableViewModel(
    private val stageId: TypeStageId,
    private val teamId: String,
    private val repository: StageTableRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {
    private val state = MutableStateFlow<RatingStageTableUiState>(RatingStageTableUiState.Loading)
    val uiState: StateFlow<RatingStageTableUiState> = state

    init {
        load()
    }

    /** Loads the stage's rows (again, from the error's retry). */
    fun load() {
        state.value = RatingStageTableUiState.Loading
        viewModelScope.launch {
            state.value = try {
                val rows = repository.getStageTable(stageId.id)
                if (rows.isEmpty()) RatingStageTableUiState.Empty
                else RatingStageTableUiState.Content(rows, rows.indexOfFirst { it.teamId == teamId })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorHandler.handleError(e)
                RatingStageTableUiState.Error
            }
        }
    }
}

sealed interface RatingStageTableUiState {
    data object Loading : RatingStageTableUiState
    data object Empty : RatingStageTableUiState
    data object Error : RatingStageTableUiState
    /** The stage's [rows] in rank order; [selected] is the opened team's row index (-1 when not in the table). */
    data class Content(val rows: List<StageTableRow>, val selected: Int) : RatingStageTableUiState
}
