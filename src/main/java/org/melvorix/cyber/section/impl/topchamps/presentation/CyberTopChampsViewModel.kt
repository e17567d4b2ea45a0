/*
 * Loads the top championships once, at creation: first the categories, then one top-champs flow
 * per category, combined. The merged list drops repeated ids and is sorted by games count, most
 * first. State starts as Loading and becomes Empty when there are no categories or the merged list
 * is empty, or Error on any failure other than cancellation. Nothing reloads it later.
 */
package org.melvorix.cyber.section.impl.topchamps.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetVirtualGameCategoryTopChampsStreamUseCase
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.VirtualGameCategoryModel
import org.melvorix.ui_common.utils.ErrorHandler
import topchamps.TopChampModel

/**
 * The top championships of cyber section [page]'s [feedKind] feed: those of each category of the
 * page, most games first.
 */
class CyberTopChampsViewModel(
    private val page: CyberGamesPage,
    private val feedKind: FeedKind,
    private val getCategories: suspend () -> List<VirtualGameCategoryModel>,
    private val getTopChamps: GetVirtualGameCategoryTopChampsStreamUseCase,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    /**
     * Written only inside the `init` coroutine; exposed read-only as `uiState`.
     */
    private val state = MutableStateFlow<State>(State.Loading)

    /** What the screen shows. */
    val uiState: StateFlow<State> = state

    init {
        viewModelScope.launch {
            try {
                val categories = getCategories()
                if (categories.isEmpty()) {
                    state.value = State.Empty
                    return@launch
                }
                // `combine` emits only once every category's flow has emitted. Example: lists
                // [A(5), B(3)] and [B(3), C(9)] give [C(9), A(5), B(3)], and `distinctBy` keeps
                // the first B seen.
                combine(categories.map { getTopChamps(it.id, feedKind, page) }) { lists ->
                    lists.flatMap { it }.distinctBy { it.id }.sortedByDescending { it.gamesCount }
                }.collect { champs -> state.value = if (champs.isEmpty()) State.Empty else State.Champs(champs) }
            } catch (cancelled: CancellationException) {
                // Rethrown so that cancelling `viewModelScope` is not turned into an Error state.
                throw cancelled
            } catch (error: Throwable) {
                // Any other failure, from the categories or any flow, is reported and ends in
                // Error.
                errorHandler.handleError(error)
                state.value = State.Error
            }
        }
    }

    /** The states of the screen. */
    sealed interface State {
        data object Loading : State
        data object Empty : State
        data object Error : State
        data class Champs(val champs: List<TopChampModel>) : State
    }
}
