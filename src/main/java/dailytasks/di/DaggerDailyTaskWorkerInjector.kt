/*
 * Hands the two daily-task reminder workers what they need, built by hand. factory() returns one
 * shared factory object, and createWorkerInjector wraps a notification provider in an injector.
 * Each inject call builds a new scenario over that provider's local data source and notification
 * preferences, then gives the worker the provider itself. The injector keeps only the provider, so
 * every worker it injects shares that provider but gets its own scenario.
 */
package dailytasks.di

import notificationusecases.GetDailyTaskNotificationTimeUseCase
import notificationusecases.SetDailyTaskNotificationTimeUseCase
import notifications.DailyTasksNotificationProvider
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.CheckAvailableTaskScenarioImpl
import org.galtalin.aggregator.daily_tasks.impl.domain.scenario.GetActiveDailyTaskScenarioImpl
import org.galtalin.aggregator.daily_tasks.impl.workers.DailyTaskFinishingNotificationWorker
import org.galtalin.aggregator.daily_tasks.impl.workers.DailyTaskNotificationWorker
import taskusecases.GetAvailableTasksStreamUseCase
import usecases.GetActiveTasksStreamUseCase
import usecases.GetDailyTaskFinishNotificationTimeUseCase
import usecases.SetDailyTaskFinishNotificationTimeUseCase

/** The reminder workers' graph, kept by hand as a generated component would be: each scenario over the provider's tasks and times. */
object DaggerDailyTaskWorkerInjector {
    fun factory(): DailyTaskWorkerInjector.DailyTaskWorkerInjectorFactory = Factory

    private object Factory : DailyTaskWorkerInjector.DailyTaskWorkerInjectorFactory {
        override fun createWorkerInjector(dailyTasksNotificationProvider: DailyTasksNotificationProvider): DailyTaskWorkerInjector =
            Injector(dailyTasksNotificationProvider)
    }

    private class Injector(private val provider: DailyTasksNotificationProvider) : DailyTaskWorkerInjector {
        /**
         * A getter, not a stored value: each read calls notificationPreferences() again, so the
         * two use cases built in one inject call each get the result of a separate call.
         */
        private val preferences get() = provider.notificationPreferences()

        override fun injectNotificationWorker(worker: DailyTaskNotificationWorker) {
            worker.checkAvailableTaskScenario = CheckAvailableTaskScenarioImpl(
                GetAvailableTasksStreamUseCase(provider.dailyTasksLocalDataSource()),
                GetDailyTaskNotificationTimeUseCase(preferences),
                SetDailyTaskNotificationTimeUseCase(preferences),
            )
            worker.notificationProvider = provider
        }

        override fun injectFinishingNotificationWorker(worker: DailyTaskFinishingNotificationWorker) {
            // Unlike the other worker's scenario, this one takes the setter before the getter,
            // because arguments go by position in GetActiveDailyTaskScenarioImpl's parameter
            // order.
            worker.getActiveDailyTaskScenario = GetActiveDailyTaskScenarioImpl(
                SetDailyTaskFinishNotificationTimeUseCase(preferences),
                GetDailyTaskFinishNotificationTimeUseCase(preferences),
                GetActiveTasksStreamUseCase(provider.dailyTasksLocalDataSource()),
            )
            worker.notificationProvider = provider
        }
    }
}
