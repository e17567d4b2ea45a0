package history

import models.AvailableTaskModel
import models.HistoryTaskModel

/** The daily tasks' history screen: loading, its three lists, or an error. */
sealed interface DailyTasksHistoryState {
    data object Loading : DailyTasksHistoryState

    /** The tasks the user may take, the taken ones, and the ended ones. */
    data class Content(
        val availablePromoCodes: List<AvailableTaskModel>,
        val activePromoCodes: List<AvailableTaskModel>,
        val tasksHistory: List<HistoryTaskModel>,
    ) : DailyTasksHistoryState

    data object Error : DailyTasksHistoryState
}
