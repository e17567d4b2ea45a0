/*
 * Base for the daily-task widget's delegates. It holds its view model from attach until onCleared
 * and routes every widget call to an abstract method of its own. The widget interface's methods
 * are final here, so a subclass implements only the abstract set and cannot change the routing.
 */
package dailytaskwidget

import adapter.UiItem
import androidx.lifecycle.ViewModel
import dailytask.DailyTaskWidgetDelegate
import dailytask.DailyTaskWidgetMyAggregatorViewModelDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The base of the daily-task widget's delegates: it is attached to its view model, and answers the
 * widget's calls under the names the screens use with its own ([activateTask], [getState], ...).
 */
abstract class DailyTaskWidgetViewModelDelegate : DailyTaskWidgetMyAggregatorViewModelDelegate {
    /**
     * Null before attach and after onCleared. getViewModel throws IllegalStateException in either
     * case, so subclasses must call it only in between.
     */
    private var viewModel: ViewModel? = null

    override fun attach(viewModel: ViewModel) {
        this.viewModel = viewModel
    }

    /** The view model this delegate works for. */
    protected fun getViewModel(): ViewModel = checkNotNull(viewModel) { "The delegate is not attached to a view model" }

    override fun onCleared() {
        viewModel = null
    }

    abstract fun getEvents(): Flow<DailyTaskWidgetDelegate.Event>
    abstract fun getState(): StateFlow<DailyTaskWidgetDelegate.State>
    abstract fun activateTask(screen: String, taskId: Long)
    abstract fun onProgressClick(screen: String, progress: Int, productId: Long)
    abstract fun onOptionClick(screen: String, option: String)
    /**
     * An extension on State, reached through toUiModel with the same two flags passed on
     * unchanged.
     */
    abstract fun DailyTaskWidgetDelegate.State.toItems(showShimmer: Boolean, showHeader: Boolean): UiItem?
    abstract fun refreshDailyTasks()

    /**
     * Each of these forwards its arguments in the same order; for example,
     * onDailyTaskProgressClicked(screen, 40, 7) calls onProgressClick(screen, 40, 7).
     */
    final override fun onDailyTaskClicked(screen: String, taskId: Long) = activateTask(screen, taskId)
    final override fun onDailyTaskProgressClicked(screen: String, progress: Int, productId: Long) = onProgressClick(screen, progress, productId)
    final override fun onDailyTaskOptionSelected(screen: String, option: String) = onOptionClick(screen, option)
    final override fun getDailyTaskWidgetEvents(): Flow<DailyTaskWidgetDelegate.Event> = getEvents()
    final override fun getDailyTaskWidgetState(): StateFlow<DailyTaskWidgetDelegate.State> = getState()
    final override fun DailyTaskWidgetDelegate.State.toUiModel(showShimmer: Boolean, showHeader: Boolean): UiItem? =
        toItems(showShimmer, showHeader)
    final override fun refreshDailyTaskWidget() = refreshDailyTasks()
}
