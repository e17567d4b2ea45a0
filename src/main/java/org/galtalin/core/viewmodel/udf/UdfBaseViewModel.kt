package org.galtalin.core.viewmodel.udf

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow

/**
 * A view model with one-way data flow: the screen sends actions to [handleAction], the view model
 * changes its state with [updateState] and sends one-off events with [emitEvent]; the screen
 * observes [uiState], the state mapped by toUiState, and [events].
 */
abstract class UdfBaseViewModel<Action, UiState, Event, State>(
    initialState: () -> State,
    private val toUiState: (State) -> UiState,
) : ViewModel() {

    private val stateFlow = MutableStateFlow(initialState())

    private val eventFlow = OneExecuteActionFlow<Event>()

    /** The screen's state, mapped for display; a new value only when it changes. */
    val uiState: Flow<UiState> = stateFlow.map { toUiState(it) }.distinctUntilChanged()

    /** One-off events; each goes to one collection, and waits for one while none runs. */
    val events: Flow<Event> = eventFlow

    /** Handles an action that the screen sends. */
    abstract fun handleAction(action: Action)

    /** Replaces the state with the reducer's result, applied to the current state atomically. */
    protected fun updateState(reducer: State.() -> State) {
        stateFlow.update { it.reducer() }
    }

    /** The state as it is now. */
    protected fun currentState(): State = stateFlow.value

    /** Sends a one-off event to the screen, from any thread and without suspending. */
    protected fun emitEvent(event: Event) {
        eventFlow.send(event)
    }
}
