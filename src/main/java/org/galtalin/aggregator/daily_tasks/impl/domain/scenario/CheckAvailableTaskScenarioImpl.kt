/*
 * Decides whether a daily task notification is due. It returns false while the stored notification
 * time is under a day old. Otherwise it returns true only when the first snapshot of available
 * tasks holds an available task with status NONE, and in that case it stores a new notification
 * time.
 */
package org.galtalin.aggregator.daily_tasks.impl.domain.scenario

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import notificationusecases.GetDailyTaskNotificationTimeUseCase
import notificationusecases.SetDailyTaskNotificationTimeUseCase
import org.galtalin.aggregator.daily_tasks.api.domain.model.TaskStatus
import scenarios.CheckAvailableTaskScenario
import taskusecases.GetAvailableTasksStreamUseCase

public class CheckAvailableTaskScenarioImpl(
    private val getAvailableTasksStreamUseCase: GetAvailableTasksStreamUseCase,
    private val getDailyTaskNotificationTimeUseCase: GetDailyTaskNotificationTimeUseCase,
    private val setDailyTaskNotificationTimeUseCase: SetDailyTaskNotificationTimeUseCase,
) : CheckAvailableTaskScenario {

    public override suspend fun invoke(): Boolean {
        // Notify at most once per day
        if (System.currentTimeMillis() - getDailyTaskNotificationTimeUseCase.invoke() <= TimeUnit.DAYS.toMillis(1)) {
            // An exact day counts as too recent: a stored time exactly 86,400,000 ms old still
            // returns false.
            return false
        }
        // The setter runs only on a match, so with no eligible task the stored time stays
        // unchanged and the next call checks the tasks again.
        return getAvailableTasks()
            .firstOrNull { it.isAvailable && it.status == TaskStatus.NONE }
            ?.also { setDailyTaskNotificationTimeUseCase.invoke() } != null
    }

    private suspend fun getAvailableTasks() = getAvailableTasksStreamUseCase.availableTasksStream().first() ?: emptyList()

    companion object
}
