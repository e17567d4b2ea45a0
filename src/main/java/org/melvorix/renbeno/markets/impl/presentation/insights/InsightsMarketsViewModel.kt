package org.melvorix.renbeno.markets.impl.presentation.insights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import domain.InsightsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.melvorix.renbeno.markets.api.navigation.MarketsParams
import requestparams.RequestParamsDataSource
import usecases.InsightsUseCase

/** The insights page of a game: loads the game's insights from the back end and keeps those to show. */
class InsightsMarketsViewModel(
    private val params: MarketsParams,
    private val repository: InsightsRepository,
    private val insightsUseCase: InsightsUseCase,
    private val requestParams: RequestParamsDataSource,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {
    private val _state = MutableStateFlow<State>(State.Loading)

    /** What the page shows. */
    val state: StateFlow<State> = _state

    init {
        load()
    }

    /** Loads the insights again (after a failure). */
    fun load() {
        _state.value = State.Loading
        viewModelScope.launch {
            _state.value = runCatching {
                withContext(dispatchers.io) { repository.getInsights(params.gameId, requestParams.getLanguage()) }
            }.fold({ State.Loaded(insightsUseCase(it)) }, { State.Error(it.message.orEmpty()) })
        }
    }

    /** What the page shows: a wait, the insights (none when empty) or why they could not be had. */
    sealed interface State {
        data object Loading : State
        data class Loaded(val insights: List<InsightsRepository.Insight>) : State
        data class Error(val message: String) : State
    }
}
