package mappers

import models.AvailableTaskModel
import models.HistoryTaskModel
import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus
import org.galtalin.aggregator.daily_tasks.impl.data.api.TaskResponse

/** This task as the app's; a task without an id can't be shown and throws. */
fun TaskResponse.toTaskModel(): AvailableTaskModel = AvailableTaskModel(
    id = requireNotNull(id) { "A task without an id" },
    title = title.orEmpty(),
    description = description.orEmpty(),
    productId = productId ?: 0L,
    status = TaskStatus.fromValue(status ?: 0),
    progress = progress ?: 0,
    target = target ?: 0,
    finishTime = finishTime ?: 0L,
    prize = prize.orEmpty(),
)

/** This finished task as a history entry; a task without an id throws. */
fun TaskResponse.toHistoryTaskModel(): HistoryTaskModel = HistoryTaskModel(
    id = requireNotNull(id) { "A task without an id" },
    title = title.orEmpty(),
    status = TaskStatus.fromValue(status ?: 0),
    finishTime = finishTime ?: 0L,
    prize = prize.orEmpty(),
)
