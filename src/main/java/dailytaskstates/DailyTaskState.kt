package dailytaskstates

import models.AvailableTaskModel

/** What the daily-task widget shows. */
sealed interface DailyTaskState {
    /** The feature or the widget is off: nothing. */
    data object Unavailable : DailyTaskState

    /** A guest: an invitation to log in. */
    data object Unauthorized : DailyTaskState

    /** No task to take or taken. */
    data object Empty : DailyTaskState

    /** The [task] the user may take. */
    data class Available(val task: AvailableTaskModel) : DailyTaskState

    /** The taken [task], [progress] (%) done, ending at [finishTimestamp] (s). */
    data class Active(val task: AvailableTaskModel, val progress: Int, val finishTimestamp: Long) : DailyTaskState
}
