/*
 * Picks one daily-task state through checks in a fixed order: the switches, then the login, then
 * the current task.
 */
package dailytaskmappers

import dailytaskstates.DailyTaskState
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.CurrentTaskWrapper

/** Builds the widget's state from the remote config's switches, the login and the current task. */
object DailyTaskStateFactory {
    fun create(
        isFeatureEnabled: Boolean,
        isWidgetEnabled: Boolean,
        isUserAuthorized: Boolean,
        currentTaskWrapper: CurrentTaskWrapper?,
        goalProgress: Int?,
        finishTimestamp: Long?,
    ): DailyTaskState = when {
        // The first matching branch wins. With either switch off, the state is Unavailable even
        // for a logged-in user who has a task.
        !isFeatureEnabled || !isWidgetEnabled -> DailyTaskState.Unavailable
        !isUserAuthorized -> DailyTaskState.Unauthorized
        currentTaskWrapper == null -> DailyTaskState.Empty
        // An active task with no progress or finish time given gets 0 progress and the task's own
        // finish time.
        currentTaskWrapper.isActive ->
            DailyTaskState.Active(currentTaskWrapper.task, goalProgress ?: 0, finishTimestamp ?: currentTaskWrapper.task.finishTime)
        else -> DailyTaskState.Available(currentTaskWrapper.task)
    }
}
