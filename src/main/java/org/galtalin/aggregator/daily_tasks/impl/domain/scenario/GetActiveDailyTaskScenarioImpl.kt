/*
 * Picks an active daily task for a finish notification, throttled by a stored timestamp. invoke
 * checks the saved notification time against the clock, then takes one snapshot of the
 * active-tasks stream. It returns the first enabled ACTIVE task and calls the setter only when a
 * task is found, so a day with no active task does not use up the window.
 */
package org.galtalin.aggregator.daily_tasks.impl.domain.scenario

import usecases.GetDailyTaskFinishNotificationTimeUseCase as DeleteOrderUseCase
import usecases.GetActiveTasksStreamUseCase
import usecases.SetDailyTaskFinishNotificationTimeUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.firstOrNull
import models.AvailableTaskModel as PromoCodeInfo
import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus
import scenarios.GetActiveDailyTaskScenario

class GetActiveDailyTaskScenarioImpl(
    private val setDailyTaskFinishNotificationTimeUseCase: SetDailyTaskFinishNotificationTimeUseCase,
    private val getDailyTaskFinishNotificationTimeUseCase: DeleteOrderUseCase,
    private val getActiveTasksStreamUseCase: GetActiveTasksStreamUseCase,
) : GetActiveDailyTaskScenario {

    override suspend operator fun invoke(): PromoCodeInfo? {
        val currentTime = System.currentTimeMillis()
        val lastNotificationTime = getDailyTaskFinishNotificationTimeUseCase()
        // The finish notification is shown at most once a day
        val isShowNotification = currentTime - lastNotificationTime > TimeUnit.DAYS.toMillis(1)
        // The comparison is strict: a gap of exactly 86,400,000 ms still returns null.
        if (!isShowNotification) return null

        val activeTask = getActiveTasks().firstOrNull { task ->
            task.isEnabled && task.status == TaskStatus.ACTIVE
        }
        if (activeTask != null) {
            setDailyTaskFinishNotificationTimeUseCase()
        }
        return activeTask
    }

    private suspend fun getActiveTasks(): List<PromoCodeInfo> {
        // Only the first emission is read; a stream that completes without emitting gives an empty
        // list, so invoke returns null.
        return getActiveTasksStreamUseCase().firstOrNull() ?: emptyList()
    }

    companion object
}
