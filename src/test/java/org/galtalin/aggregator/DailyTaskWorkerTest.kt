/*
 * Tests the daily-task reminder workers. The first test builds the reminder worker the way
 * WorkManager's default factory does, with executors that run inline, and calls doWork three
 * times. Before any tasks load, the worker posts nothing. After a signed-in load, it posts the
 * available-task notification. After the notifications are cleared, a further run posts nothing.
 * The second test checks that starting the program leaves both reminders enqueued as unique work.
 */
package org.galtalin.aggregator

import android.app.NotificationManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.galtalin.aggregator.daily_tasks.impl.workers.DailyTaskFinishingNotificationWorker
import org.galtalin.aggregator.daily_tasks.impl.workers.DailyTaskNotificationWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyTaskWorkerTest {

    @Test
    fun theReminderWorkerMadeByTheAppGraphTellsOfAnAvailableTaskOnce() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        val context = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // the worker made as WorkManager makes it (its default factory), run on this thread
        val runWorker = {
            val parameters = WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                Runnable::run, WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> error("The reminder reports no progress") },
                ForegroundUpdater { _, _, _ -> error("The reminder runs in the background") },
            )
            val worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(context, DailyTaskNotificationWorker::class.java.name, parameters) as DailyTaskNotificationWorker
            assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        }

        // no tasks loaded yet: no reminder
        runWorker()
        assertNull(notifications.getNotification(DailyTaskNotificationWorker.NOTIFICATION_ID))

        CasinoTestSupport.signIn(USER_ID)
        casino.tokenRefresher.runWithToken { token -> casino.dailyTasksRepository.getAllTasks(token, USER_ID) }
        runWorker()
        val reminder = notifications.getNotification(DailyTaskNotificationWorker.NOTIFICATION_ID)
        assertEquals(context.getString(R.string.daily_task_available_notification), shadowOf(reminder).contentText)

        // once a day: the next run tells nothing more
        context.getSystemService(NotificationManager::class.java)!!.cancelAll()
        runWorker()
        assertNull(notifications.getNotification(DailyTaskNotificationWorker.NOTIFICATION_ID))
    }

    @Test
    fun theProgramSchedulesBothRemindersAtStart() {
        CasinoTestSupport.startProgram()
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        for (name in listOf(DailyTaskNotificationWorker.WORK_NAME, DailyTaskFinishingNotificationWorker.WORK_NAME)) {
            // single() fails if a name has no work or more than one entry. The name is passed as
            // the assertion's message.
            assertEquals(name, WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork(name).get().single().state)
        }
    }

    private companion object {
        const val USER_ID = 7216L
    }
}
