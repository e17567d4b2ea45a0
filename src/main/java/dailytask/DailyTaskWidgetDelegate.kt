package dailytask

import adapter.UiItem
import dailytaskstates.DailyTaskState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The daily-task widget of a casino screen: its state, and what the user does on it. */
interface DailyTaskWidgetDelegate {

    /** Takes the task [taskId], from [screen]. */
    fun onDailyTaskClicked(screen: String, taskId: Long)

    /** Opens the games of the task's product [productId], at [progress] (%). */
    fun onDailyTaskProgressClicked(screen: String, progress: Int, productId: Long)

    /** Opens the screen of the widget's menu item [option]. */
    fun onDailyTaskOptionSelected(screen: String, option: String)

    fun getDailyTaskWidgetState(): StateFlow<State>

    /** What the widget tells its screen. */
    fun getDailyTaskWidgetEvents(): Flow<Event>

    /** The list item of the widget in this state, as a shimmer while [showShimmer]; null when hidden. */
    fun State.toUiModel(showShimmer: Boolean, showHeader: Boolean = true): UiItem?

    /** Loads the tasks again. */
    fun refreshDailyTaskWidget()

    /** The widget's state: loading, hidden, or showing [state]. */
    sealed interface State {
        data object Loading : State
        data object Hidden : State
        data class Data(val state: DailyTaskState) : State
    }

    /** What the widget tells its screen: an [error] text to show. */
    sealed interface Event {
        data class ShowError(val error: Int) : Event
    }
}
