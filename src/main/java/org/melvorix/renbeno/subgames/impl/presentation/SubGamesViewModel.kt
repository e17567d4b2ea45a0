/*
 * Combines the filtered sub-games with the markets of the current sub-game into one screen state,
 * and forwards sub-game clicks to the use case that changes the current one.
 */
package org.melvorix.renbeno.subgames.impl.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gamemodels.MarketsStateModel
import gamemodels.SubGame
import gameusecases.CurrentSubGameModelStreamUseCase
import gameusecases.MarketsStateModelStreamUseCase
import gameusecases.SubGamesStreamUseCase
import gameusecases.UpdateCurrentSubGameModelUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** A game screen's sub-games row (as the filter leaves it) and the chosen sub-game's markets. */
@OptIn(ExperimentalCoroutinesApi::class)
class SubGamesViewModel(
    subGamesStreamUseCase: SubGamesStreamUseCase,
    currentSubGameModelStreamUseCase: CurrentSubGameModelStreamUseCase,
    marketsStateModelStreamUseCase: MarketsStateModelStreamUseCase,
    private val updateCurrentSubGameModelUseCase: UpdateCurrentSubGameModelUseCase,
) : ViewModel() {

    private val current = currentSubGameModelStreamUseCase()

    /**
     * Each new current sub-game cancels the previous markets stream, and pairing the id with its
     * markets keeps selectedId and markets in step. After a switch from 10 to 11, the state keeps
     * 10 and its markets until 11's first markets arrive. Until both streams have emitted, only
     * the initial state is shown.
     */
    val uiState: StateFlow<SubGamesUiState> = combine(
        subGamesStreamUseCase(),
        current.flatMapLatest { subGame -> marketsStateModelStreamUseCase(subGame.id).map { subGame.id to it } },
    ) { subGames, (selectedId, markets) -> SubGamesUiState(subGames, selectedId, markets) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SubGamesUiState(emptyList(), null, MarketsStateModel.Loading))

    fun onSubGameClick(subGameId: Long) = updateCurrentSubGameModelUseCase(subGameId)
}

/** The sub-games shown, the chosen one, and its markets. */
data class SubGamesUiState(val subGames: List<SubGame>, val selectedId: Long?, val markets: MarketsStateModel)
