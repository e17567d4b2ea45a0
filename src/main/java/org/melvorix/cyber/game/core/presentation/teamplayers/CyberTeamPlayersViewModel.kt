package org.melvorix.cyber.game.core.presentation.teamplayers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.CyberPlayerCompositionRepository
import teamdetails.TeamDetailsPlayer

/** The players of cyber team [teamName] in discipline [subSportId], or the empty state when none are known. */
class CyberTeamPlayersViewModel(
    private val subSportId: Long,
    private val teamName: String,
    private val repository: CyberPlayerCompositionRepository,
) : ViewModel() {

    private val state = MutableStateFlow<CyberTeamPlayersUiState>(CyberTeamPlayersUiState.Loading)

    /** What the screen shows. */
    val uiState: StateFlow<CyberTeamPlayersUiState> = state

    init {
        viewModelScope.launch {
            val players = repository.getTeamDetailsPlayers(subSportId, teamName)
            state.value = if (players.isEmpty()) CyberTeamPlayersUiState.Empty else CyberTeamPlayersUiState.Content(teamName, players)
        }
    }
}

/** The states of a cyber team's players screen. */
sealed interface CyberTeamPlayersUiState {
    data object Loading : CyberTeamPlayersUiState
    data object Empty : CyberTeamPlayersUiState
    data class Content(val teamName: String, val players: List<TeamDetailsPlayer>) : CyberTeamPlayersUiState
}
