package statistic.tabs.header.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.HeaderUiModel
import org.melvorix.ui_common.utils.ErrorHandler
import statistic.tabs.header.data.StatisticHeaderRepository

/** The statistic header of game [gameId]: both sides once loaded, the error state with a retry when loading fails. */
class StatisticHeaderViewModel(
    private val gameId: String,
    private val repository: StatisticHeaderRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val state = MutableStateFlow<StatisticHeaderUiState>(StatisticHeaderUiState.Loading)

    /** What the screen shows. */
    val uiState: StateFlow<StatisticHeaderUiState> = state

    init {
        load()
    }

    /** Loads the header again (the error view's button). */
    fun load() {
        state.value = StatisticHeaderUiState.Loading
        viewModelScope.launch {
            state.value = try {
                StatisticHeaderUiState.Content(repository.getHeader(gameId))
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                StatisticHeaderUiState.Error
            }
        }
    }
}

/** The states of the statistic header. */
sealed interface StatisticHeaderUiState {
    data object Loading : StatisticHeaderUiState
    data class Content(val header: HeaderUiModel) : StatisticHeaderUiState
    data object Error : StatisticHeaderUiState
}
