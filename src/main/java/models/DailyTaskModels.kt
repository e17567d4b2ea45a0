package models

/**
 * A daily task as the casino shows it: what to do ([title], [description]) in which game product
 * ([productId]), how far the user is ([progress] of [target]), its [status] (see
 * [DailyTaskStatus]), when it ends ([finishTime], seconds since the epoch) and its [prize].
 */
data class AvailableTaskModel(
    val id: Long,
    val title: String,
    val description: String,
    val productId: Long,
    val status: Int,
    val progress: Int,
    val target: Int,
    val finishTime: Long,
    val prize: String,
)

/** A task of the user's history: how it ended ([status]) and when ([finishTime]), with its [prize]. */
data class HistoryTaskModel(
    val id: Long,
    val title: String,
    val status: Int,
    val finishTime: Long,
    val prize: String,
)

/** How many tasks the user may take, has taken, and has finished. */
data class DailyTasksInfoModel(val availableCount: Int, val activeCount: Int, val historyCount: Int)

/** The statuses of a daily task as the back end numbers them. */
object DailyTaskStatus {
    const val AVAILABLE = 0
    const val ACTIVE = 1
    const val COMPLETED = 2
    const val EXPIRED = 3
}
