package org.melvorix.statistic.player.impl.player.players_statistic.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.statistic.player.impl.player.players_statistic.data.PlayersStatisticRepository
import org.melvorix.statistic.statistic_core.data.ShortGameRepository
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import statistic.domain.TeamInfo
import uipanel.UiPanelModel
import uipanel.UiPanelRow

/**
 * The players statistic of game [gameId]: a tab a team (from the game's header), a selector of the
 * column the players are ranked by, and the chosen team's players as a table panel.
 */
class PlayersStatisticViewModel(
    private val gameId: String,
    private val repository: PlayersStatisticRepository,
    private val shortGameRepository: ShortGameRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val state = MutableStateFlow<PlayersStatisticUiState>(PlayersStatisticUiState.Loading)
    private var teams: List<TeamInfo> = emptyList()
    private var selectedTab = 0
    private var selectedSort = 0
    private var playersJob: Job? = null

    /** What the screen shows. */
    val uiState: StateFlow<PlayersStatisticUiState> = state

    init {
        load()
    }

    /** Loads the game's teams, then the first team's players (again, from the error view's button). */
    fun load() {
        state.value = PlayersStatisticUiState.Loading
        viewModelScope.launch {
            try {
                shortGameRepository.updateShortGame(gameId)
                val game = shortGameRepository.shortGame(gameId).first()
                teams = listOf(game.teamOne, game.teamTwo)
                loadPlayers(OnTabSelectedSuccessStateReference(this@PlayersStatisticViewModel))
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                onError(error)
            }
        }
    }

    /** Shows the players of the team of tab [index]. */
    fun onTabSelected(index: Int) {
        selectedTab = index
        playersJob?.cancel()
        playersJob = viewModelScope.launch { loadPlayers(OnTabSelectedSuccessStateReference(this@PlayersStatisticViewModel)) }
    }

    /** Ranks the players by the column of selector item [index]. */
    fun onSelectorSelected(index: Int) {
        selectedSort = index
        playersJob?.cancel()
        playersJob = viewModelScope.launch { loadPlayers(OnSelectorSelectedSuccessStateReference(this@PlayersStatisticViewModel)) }
    }

    /** Shows [panel] for the selected team and column; a team without players shows the empty state. */
    fun onSuccessState(panel: UiPanelModel) {
        val tabs = teams.map { it.name }
        val sorts = SORTS.map { resourceManager.getString(it.second) }
        state.value = if (panel.rows.isEmpty()) PlayersStatisticUiState.Empty(tabs, selectedTab)
        else PlayersStatisticUiState.Content(tabs, selectedTab, sorts, selectedSort, panel)
    }

    private suspend fun loadPlayers(onSuccess: (UiPanelModel) -> Any?) {
        try {
            val statistic = repository.getPlayers(gameId, teams[selectedTab].id, SORTS[selectedSort].first)
            val titles = statistic.columns.map { key -> SORTS.firstOrNull { it.first == key }?.let { resourceManager.getString(it.second) } ?: key }
            onSuccess(UiPanelModel(titles, statistic.players.map { UiPanelRow(it.name, it.values.map(Int::toString)) }))
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (error: Throwable) {
            onError(error)
        }
    }

    private fun onError(error: Throwable) {
        errorHandler.handleError(error)
        state.value = PlayersStatisticUiState.Error
    }

    private companion object {
        /** The columns the players can be ranked by: the back end's key and its title. */
        val SORTS = listOf(
            "goals" to R.string.players_statistic_goals,
            "shots" to R.string.players_statistic_shots,
            "cards" to R.string.players_statistic_cards,
        )
    }
}

/** The states of the players statistic screen. */
sealed interface PlayersStatisticUiState {
    data object Loading : PlayersStatisticUiState
    data object Error : PlayersStatisticUiState
    data class Empty(val tabs: List<String>, val selectedTab: Int) : PlayersStatisticUiState
    data class Content(
        val tabs: List<String>,
        val selectedTab: Int,
        val sorts: List<String>,
        val selectedSort: Int,
        val panel: UiPanelModel,
    ) : PlayersStatisticUiState
}
