package org.galtalin.aggregator.impl.tournaments.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.melvorix.ui_common.utils.ErrorHandler
import results.TakePartTournamentResult
import scenarios.GetTournamentFullInfoScenario
import tournamentmodels.Tournament
import tournaments.TakePartTournamentsScenario

/**
 * A casino tournament's page: the tournament's full info as it changes, and the user's request to
 * take part, after which the tournament is read again from the back end.
 */
class TournamentViewModel(
    private val tournamentId: Long,
    private val getTournamentFullInfoScenario: GetTournamentFullInfoScenario,
    private val takePartTournamentsScenario: TakePartTournamentsScenario,
    private val errorHandler: ErrorHandler,
) : ViewModel() {
    private val tournament = MutableStateFlow<Tournament?>(null)
    private val takePartResult = MutableStateFlow<TakePartTournamentResult?>(null)
    private var loading: Job? = null

    init {
        load(fromCache = true)
    }

    fun tournament(): StateFlow<Tournament?> = tournament.asStateFlow()

    /** How the last request to take part ended (null: none made). */
    fun takePartResult(): StateFlow<TakePartTournamentResult?> = takePartResult.asStateFlow()

    fun onTakePartClick() {
        val kind = tournament.value?.kind ?: return
        viewModelScope.launch {
            val result = takePartTournamentsScenario.takePart(tournamentId, kind)
            takePartResult.value = result
            if (result == TakePartTournamentResult.Success) load(fromCache = false)
        }
    }

    private fun load(fromCache: Boolean) {
        loading?.cancel()
        loading = viewModelScope.launch {
            getTournamentFullInfoScenario(tournamentId, fromCache)
                .catch { errorHandler.handleError(it) }
                .collect { tournament.value = it }
        }
    }
}
