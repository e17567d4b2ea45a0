package org.galtalin.aggregator.daily_tasks.impl.domain.scenario

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import models.AvailableTaskModel
import repository.DailyTasksRepository

/** The task the widget shows: the taken one, else the first the user may take. */
data class CurrentTaskWrapper(val task: AvailableTaskModel, val isActive: Boolean)

/** The current task with its progress (%) and end (s), both null while no task is taken. */
data class DailyTasksCurrentWrapper(val currentTaskWrapper: CurrentTaskWrapper?, val goalProgress: Int?, val finishTimestamp: Long?)

/** The daily-task widget's current task, following the stored task lists. */
class GetDailyTasksCurrentWrapperScenario(private val repository: DailyTasksRepository) {
    operator fun invoke(): Flow<DailyTasksCurrentWrapper> =
        combine(repository.observeActiveTasks(), repository.observeAvailableTasks()) { active, available ->
            val taken = active.firstOrNull()
            when {
                taken != null -> DailyTasksCurrentWrapper(
                    CurrentTaskWrapper(taken, true),
                    if (taken.target > 0) (100 * taken.progress / taken.target).coerceIn(0, 100) else 0,
                    taken.finishTime,
                )
                else -> DailyTasksCurrentWrapper(available.firstOrNull()?.let { CurrentTaskWrapper(it, false) }, null, null)
            }
        }
}
