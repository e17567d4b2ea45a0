package org.galtalin.aggregator.daily_tasks.impl.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dailytasks.di.DailyTaskWorkerInjector
import notifications.DailyTasksNotificationProvider
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader
import scenarios.CheckAvailableTaskScenario
import scenarios.GetActiveDailyTaskScenario
import java.util.concurrent.TimeUnit

/** The app graph's worker injector (made anew for each run). */
private fun Context.dailyTaskWorkerInjector(): DailyTaskWorkerInjector =
    ((applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).dailyTaskWorkerInjectorHolder.createWorkerInjector()

/** Tells the user, at most once a day, that a daily task is there to take. */
class DailyTaskNotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    lateinit var checkAvailableTaskScenario: CheckAvailableTaskScenario
    lateinit var notificationProvider: DailyTasksNotificationProvider

    override suspend fun doWork(): Result {
        applicationContext.dailyTaskWorkerInjector().injectNotificationWorker(this)
        if (checkAvailableTaskScenario()) {
            notificationProvider.showNotification(
                NOTIFICATION_ID,
                applicationContext.getString(R.string.daily_tasks_title),
                applicationContext.getString(R.string.daily_task_available_notification),
            )
        }
        return Result.success()
    }

    companion object {
        const val NOTIFICATION_ID = 7101
        const val WORK_NAME = "daily_task_notification"
    }
}

/** Tells the user, at most once a day, that their active daily task is about to end. */
class DailyTaskFinishingNotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    lateinit var getActiveDailyTaskScenario: GetActiveDailyTaskScenario
    lateinit var notificationProvider: DailyTasksNotificationProvider

    override suspend fun doWork(): Result {
        applicationContext.dailyTaskWorkerInjector().injectFinishingNotificationWorker(this)
        getActiveDailyTaskScenario()?.let { task ->
            notificationProvider.showNotification(
                NOTIFICATION_ID,
                task.title,
                applicationContext.getString(R.string.daily_task_finishing_notification),
            )
        }
        return Result.success()
    }

    companion object {
        const val NOTIFICATION_ID = 7102
        const val WORK_NAME = "daily_task_finishing_notification"
    }
}

/** How often the reminders look at the kept tasks; each tells at most once a day. */
private const val REMINDER_CHECK_HOURS = 6L

/** Schedules both reminder workers to run every few hours from now, keeping runs already scheduled. */
fun scheduleDailyTaskReminders(workManager: WorkManager) {
    workManager.enqueueUniquePeriodicWork(
        DailyTaskNotificationWorker.WORK_NAME,
        ExistingPeriodicWorkPolicy.KEEP,
        PeriodicWorkRequestBuilder<DailyTaskNotificationWorker>(REMINDER_CHECK_HOURS, TimeUnit.HOURS)
            .setInitialDelay(REMINDER_CHECK_HOURS, TimeUnit.HOURS).build(),
    )
    workManager.enqueueUniquePeriodicWork(
        DailyTaskFinishingNotificationWorker.WORK_NAME,
        ExistingPeriodicWorkPolicy.KEEP,
        PeriodicWorkRequestBuilder<DailyTaskFinishingNotificationWorker>(REMINDER_CHECK_HOURS, TimeUnit.HOURS)
            .setInitialDelay(REMINDER_CHECK_HOURS, TimeUnit.HOURS).build(),
    )
}
