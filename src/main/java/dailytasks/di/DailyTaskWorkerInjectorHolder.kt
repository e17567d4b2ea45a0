/*
 * Holds the notification provider and builds a new worker injector from it on each
 * createWorkerInjector call. Nothing is cached.
 */
package dailytasks.di

import core.FeatureApi
import notifications.DailyTasksNotificationProvider

class DailyTaskWorkerInjectorHolder(
    private val dailyTasksNotificationProvider: DailyTasksNotificationProvider,
) : FeatureApi {
    fun createWorkerInjector(): DailyTaskWorkerInjector =
        DaggerDailyTaskWorkerInjector
            .factory()
            .createWorkerInjector(
                dailyTasksNotificationProvider,
            )
}
