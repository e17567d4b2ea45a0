/*
 * Turns the daily-task widget's state into a list item. Hidden gives no item, Loading or a forced
 * shimmer gives a shimmer, and Data gives content with an optional localized header.
 */
package dailytaskmappers

import dailytask.DailyTaskWidgetDelegate
import dailytaskstates.DailyTaskState
import recycler.DiffableItem
import resources.ResourceManager
import org.example.client.R

/** The daily-task widget as an item of a screen's list. */
object DailyTaskItemsMapper {
    fun toDiffable(
        state: DailyTaskWidgetDelegate.State,
        resourceManager: ResourceManager,
        showShimmer: Boolean,
        showHeader: Boolean,
    ): DiffableItem? = when {
        // Hidden is checked first, so showShimmer never brings back a hidden widget.
        state is DailyTaskWidgetDelegate.State.Hidden -> null
        showShimmer || state is DailyTaskWidgetDelegate.State.Loading -> DailyTaskWidgetUiModel.Shimmer(showHeader)
        else -> {
            // The cast holds because Hidden and Loading are handled above, leaving Data as State's
            // only other subtype.
            val data = (state as DailyTaskWidgetDelegate.State.Data).state
            DailyTaskWidgetUiModel.Content(
                header = if (showHeader) resourceManager.getString(R.string.daily_tasks_title) else "",
                state = data,
            )
        }
    }
}

/** The daily-task widget's list item. */
sealed class DailyTaskWidgetUiModel : DiffableItem {
    data class Shimmer(val showHeader: Boolean) : DailyTaskWidgetUiModel()
    /**
     * With showHeader false the header is an empty string rather than null.
     */
    data class Content(val header: String, val state: DailyTaskState) : DailyTaskWidgetUiModel()
}
