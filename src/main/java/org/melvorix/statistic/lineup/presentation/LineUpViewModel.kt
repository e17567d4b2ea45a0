package org.melvorix.statistic.lineup.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import lineupmodel.LineUpItem
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig
import promo.PromoCodeInfo
import resourceprovider.ResourceProvider
import resources.ResourceManager
import router.Router

/**
 * The line-ups of game [gameId] (of team [teamId] only when above 0): loads them on start, shows
 * an empty view when the game has none and an error view with a retry button when loading fails;
 * after a failure a regained connection loads them again.
 */
class LineUpViewModel(
    private val gameId: String,
    private val teamId: Long,
    private val getLineUps: PromoCodeInfo,
    private val errorHandler: ErrorHandler,
    private val resourceProvider: ResourceProvider,
    private val resourceManager: ResourceManager,
    private val lottieConfigurator: LottieConfigurator,
    connectionObserver: ConnectionObserver,
    private val router: Router,
) : ViewModel() {

    private val state = MutableStateFlow<LineUpUiState>(LineUpUiState.Loading)
    private var loadJob: Job? = null

    /** What the screen shows. */
    val uiState: StateFlow<LineUpUiState> = state

    init {
        load()
        viewModelScope.launch {
            connectionObserver.connectionChanges().filter { it && state.value is LineUpUiState.Error }.collect { load() }
        }
    }

    /** Loads the line-ups again (the error view's button). */
    fun load() {
        loadJob?.cancel()
        state.value = LineUpUiState.Loading
        loadJob = viewModelScope.launch {
            state.value = try {
                val teams = getLineUps(gameId, teamId)
                if (teams.isEmpty()) LineUpUiState.Empty(lottieConfigurator.getConfig(LottieSet.ERROR, R.string.line_up_empty))
                else LineUpUiState.Content(teams.map { it.toUiModel() })
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                LineUpUiState.Error(
                    lottieConfigurator.getLottieConfig(LottieSet.ERROR, R.string.data_retrieval_error, R.string.line_up_retry, ::load),
                )
            }
        }
    }

    /** Leaves the screen. */
    fun onBackClicked() = router.exit()

    private fun LineUpItem.toUiModel() = LineUpTeamUiModel(
        title = if (formation.isEmpty()) teamName else resourceManager.getString(R.string.line_up_team_title, teamName, formation),
        starters = players.filterNot { it.substitute }.map { resourceManager.getString(R.string.line_up_player, it.number, it.name, resourceProvider.positionName(it.position)) },
        substitutes = players.filter { it.substitute }.map { resourceManager.getString(R.string.line_up_player, it.number, it.name, resourceProvider.positionName(it.position)) },
        teamId = teamId,
    )
}

/** The states of the line-up screen. */
sealed interface LineUpUiState {
    data object Loading : LineUpUiState
    data class Content(val teams: List<LineUpTeamUiModel>) : LineUpUiState
    data class Empty(val config: LottieConfig) : LineUpUiState
    data class Error(val config: LottieConfig) : LineUpUiState
}

/** One team's block ([teamId]'s): its title and the lines of its starting players and substitutes. */
data class LineUpTeamUiModel(val title: String, val starters: List<String>, val substitutes: List<String>, val teamId: Long)
