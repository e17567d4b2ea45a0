package models

import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus

/**
 * A daily task as the casino shows it: what to do ([title], [description]) in which game product
 * ([productId]), how far the user is ([progress] of [target]), its [status], when it ends
 * ([finishTime], seconds since the epoch) and its [prize].
 */
data class AvailableTaskModel(
    val id: Long,
    val title: String,
    val description: String,
    val productId: Long,
    val status: TaskStatus,
    val progress: Int,
    val target: Int,
    val finishTime: Long,
    val prize: String,
) {
    /** Whether the user may take the task now: it is not taken yet. */
    val isAvailable: Boolean get() = status == TaskStatus.NONE

    /** Whether the task can still be done: it has no end yet, or its end is ahead. */
    val isEnabled: Boolean get() = finishTime == 0L || finishTime > System.currentTimeMillis() / 1000
}

/** A task of the user's history: how it ended ([status]) and when ([finishTime]), with its [prize]. */
data class HistoryTaskModel(
    val id: Long,
    val title: String,
    val status: TaskStatus,
    val finishTime: Long,
    val prize: String,
)

/** How many tasks the user may take, has taken, and has finished. */
data class DailyTasksInfoModel(val availableCount: Int, val activeCount: Int, val historyCount: Int)
