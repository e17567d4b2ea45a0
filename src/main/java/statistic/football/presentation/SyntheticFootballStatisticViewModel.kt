package statistic.football.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import matchinfo.MatchInfoUiModel
import org.melvorix.ui_common.utils.ErrorHandler
import recycler.DiffableItem
import resources.ResourceManager
import statistic.football.addStatisticItems
import statistic.football.data.SyntheticStatisticRepository

/**
 * The statistic of synthetic game [gameId]: the teams' match info rows and the half statistic
 * (header, period labels, one row per team). A game without played periods shows the empty state,
 * a failed load the error state with a retry.
 */
class SyntheticFootballStatisticViewModel(
    private val gameId: Long,
    private val repository: SyntheticStatisticRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val state = MutableStateFlow<SyntheticStatisticUiState>(SyntheticStatisticUiState.Loading)
    private var loadJob: Job? = null

    /** What the screen shows. */
    val uiState: StateFlow<SyntheticStatisticUiState> = state

    init {
        load()
    }

    /** Loads the statistic again (the error view's button). */
    fun load() {
        loadJob?.cancel()
        state.value = SyntheticStatisticUiState.Loading
        loadJob = viewModelScope.launch {
            state.value = try {
                val statistic = repository.getStatistic(gameId)
                val items = mutableListOf<DiffableItem>().apply {
                    addStatisticItems(statistic.details, statistic.gameType, resourceManager)
                }
                val matchInfo = MatchInfoUiModel(
                    listOf(
                        MatchInfoUiModel.TeamUiModel(statistic.details.homeTeamName(), statistic.homeScore?.toString().orEmpty()),
                        MatchInfoUiModel.TeamUiModel(statistic.details.awayTeamName(), statistic.awayScore?.toString().orEmpty()),
                    ),
                )
                if (items.isEmpty()) SyntheticStatisticUiState.Empty(matchInfo)
                else SyntheticStatisticUiState.Content(matchInfo, items)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                SyntheticStatisticUiState.Error
            }
        }
    }
}

/** The states of the synthetic game statistic screen. */
sealed interface SyntheticStatisticUiState {
    data object Loading : SyntheticStatisticUiState
    data class Content(val matchInfo: MatchInfoUiModel, val items: List<DiffableItem>) : SyntheticStatisticUiState
    data class Empty(val matchInfo: MatchInfoUiModel) : SyntheticStatisticUiState
    data object Error : SyntheticStatisticUiState
}
