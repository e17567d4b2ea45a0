package org.melvorix.cyber.section.impl.virtualgamescategories.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.cyber.section.api.virtualgamescategories.VirtualGameCategoryParams
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.GetVirtualGameCategoryStreamScenario
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.VirtualGameCategoryModel
import org.melvorix.ui_common.utils.ErrorHandler
import virtualgames.VirtualGameScenarioModel

/**
 * The virtual games' page: the categories the user's country may see, the first one shown, and the
 * shown category's disciplines, top live championships and live games by championship, followed as
 * [GetVirtualGameCategoryStreamScenario] streams them.
 */
class VirtualGameCategoryViewModel(
    private val getCategories: suspend () -> List<VirtualGameCategoryModel>,
    private val getVirtualGameCategoryStreamScenario: GetVirtualGameCategoryStreamScenario,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val state = MutableStateFlow<State>(State.Loading)
    private var job: Job? = null

    /** What the screen shows. */
    val uiState: StateFlow<State> = state

    init {
        load()
    }

    /** Loads the categories and shows the first. */
    fun load() {
        job?.cancel()
        state.value = State.Loading
        job = viewModelScope.launch {
            val categories = try {
                getCategories()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                errorHandler.handleError(error)
                state.value = State.Error
                return@launch
            }
            if (categories.isEmpty()) state.value = State.Empty else show(categories, categories.first())
        }
    }

    /** Shows category [categoryId] of the page instead of the one shown. */
    fun select(categoryId: Int) {
        val page = state.value as? State.Page ?: return
        val category = page.categories.firstOrNull { it.id == categoryId } ?: return
        if (category != page.selected) {
            job?.cancel()
            job = viewModelScope.launch { show(page.categories, category) }
        }
    }

    private suspend fun show(categories: List<VirtualGameCategoryModel>, category: VirtualGameCategoryModel) {
        state.value = State.Page(categories, category, null)
        val params = VirtualGameCategoryParams(category.id, category.disciplines.orEmpty().map { it.id })
        getVirtualGameCategoryStreamScenario(params).collect { model -> state.value = State.Page(categories, category, model) }
    }

    /** The states of the page. */
    sealed interface State {
        data object Loading : State
        data object Empty : State
        data object Error : State

        /** The page's [categories] with [selected] shown; [model] is null until its stream first emits. */
        data class Page(
            val categories: List<VirtualGameCategoryModel>,
            val selected: VirtualGameCategoryModel,
            val model: VirtualGameScenarioModel?,
        ) : State
    }
}
