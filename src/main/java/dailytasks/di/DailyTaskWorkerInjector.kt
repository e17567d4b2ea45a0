/*
 * Declares the injector that fills the two notification workers. Its factory takes only the
 * notification provider, so that provider is the sole outside input the workers' graph receives.
 */
package dailytasks.di

import notifications.DailyTasksNotificationProvider
import org.galtalin.aggregator.daily_tasks.impl.workers.DailyTaskFinishingNotificationWorker
import org.galtalin.aggregator.daily_tasks.impl.workers.DailyTaskNotificationWorker

interface DailyTaskWorkerInjector {
    fun injectNotificationWorker(
        worker: DailyTaskNotificationWorker
    )

    fun injectFinishingNotificationWorker(
        worker: DailyTaskFinishingNotificationWorker
    )

    interface DailyTaskWorkerInjectorFactory {
        fun createWorkerInjector(
            dailyTasksNotificationProvider: DailyTasksNotificationProvider
        ): DailyTaskWorkerInjector
    }
}
