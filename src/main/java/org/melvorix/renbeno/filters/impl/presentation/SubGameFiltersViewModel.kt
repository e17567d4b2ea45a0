/*
 * Joins the game's sub-games with the hidden ids into rows for the filter dialog, and passes each
 * tick back to the state source.
 */
package org.melvorix.renbeno.filters.impl.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import org.melvorix.uikit.components.lottie.LottieConfig
import lottie.LottieConfigurator
import org.example.client.R
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import subgamefilters.SubGameFiltersStateSource

/** The sub-game filter: each sub-game of the game with whether it is shown; an empty view when the game has none. */
class SubGameFiltersViewModel(
    coroutineDispatchers: CoroutineDispatchers,
    private val state: SubGameFiltersStateSource,
    lottieConfigurator: LottieConfigurator,
) : ViewModel() {

    /**
     * Built once; the empty state and the initial value share it.
     */
    private val emptyConfig = lottieConfigurator.getConfig(LottieSet.ERROR, R.string.sub_game_filters_empty)

    /**
     * Recomputed on the default dispatcher whenever either stream emits. It runs from construction
     * and stays the empty view until both streams have emitted. With sub-games 1, 2, 3 and hidden
     * {2}, the rows are shown, hidden, shown.
     */
    val uiState: StateFlow<FiltersUiState> = combine(state.subGames(), state.hiddenIds()) { subGames, hidden ->
        if (subGames.isEmpty()) FiltersUiState.Empty(emptyConfig)
        else FiltersUiState.Content(subGames.map { FilterItem(it.id, it.title, it.id !in hidden) })
    }.flowOn(coroutineDispatchers.default).stateIn(viewModelScope, SharingStarted.Eagerly, FiltersUiState.Empty(emptyConfig))

    fun onFilterChecked(subGameId: Long, shown: Boolean) = state.setShown(subGameId, shown)
}

/** One row of the filter. */
data class FilterItem(val id: Long, val title: String, val shown: Boolean)

/**
 * Either the rows to show, or the empty view's animation and message.
 */
sealed interface FiltersUiState {
    data class Content(val items: List<FilterItem>) : FiltersUiState

    data class Empty(val config: LottieConfig) : FiltersUiState
}
