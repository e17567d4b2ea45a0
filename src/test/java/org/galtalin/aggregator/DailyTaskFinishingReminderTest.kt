/*
 * Checks the reminder worker for a daily task that is about to finish, built the way WorkManager's
 * default factory builds it. Before any worker runs, the test turns on daily tasks and their
 * widget in the saved config, starts the back end and signs the user in. The worker runs three
 * times: with no task taken, after the user takes the offered task through the casino page's view
 * model, and again after the notifications are cleared. Each run must succeed, and only the second
 * may post the reminder.
 */
package org.galtalin.aggregator

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendServer
import config.ConfigRepository
import dailytask.DailyTaskWidgetDelegate
import dailytaskstates.DailyTaskState
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.galtalin.aggregator.daily_tasks.impl.workers.DailyTaskFinishingNotificationWorker
import org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels.MyAggregatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

/** The reminder that an active daily task ends soon (the daily tasks' second worker), made by the app graph. */
@RunWith(RobolectricTestRunner::class)
class DailyTaskFinishingReminderTest {

    @Test
    fun aTaskTakenOnTheWidgetIsRemindedOfOnceADay() {
        val context = RuntimeEnvironment.getApplication()
        // The test waits for the app's startup handler to finish before writing the config and
        // starting the back end.
        runBlocking { (context as ApplicationLoader).appStartFeature.startupHandler.awaitStart() }
        // commit() writes the flags at once, so they are saved before the casino graph is started
        // below.
        context.getSharedPreferences(ConfigRepository.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("config", """{"hasDailyTasks":true,"hasDailyTasksWidget":true}""").commit()
        BackendServer.start()
        signIn(USER_ID)
        val casino = CasinoTestSupport.startProgram()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

        // nothing taken yet: no reminder
        runFinishingWorker(context)
        // No task has been taken, so the run succeeds without posting anything.
        assertNull(notifications.getNotification(DailyTaskFinishingNotificationWorker.NOTIFICATION_ID))

        // the user takes the offered task on the casino page's widget
        val viewModel = casino.getViewModelFactory().create(MyAggregatorViewModel::class.java)
        // Collecting the content list in the view model's scope keeps it active, so refresh() has
        // a flow to fill the widget through.
        viewModel.viewModelScope.launch { viewModel.getContentList().collect {} }
        viewModel.refresh()
        waitFor("the offered task") { widget(viewModel) is DailyTaskState.Available }
        val task = (widget(viewModel) as DailyTaskState.Available).task
        // "my_casino" is passed as given, together with the id of the task offered.
        viewModel.onDailyTaskClicked("my_casino", task.id)
        waitFor("the task taken") { widget(viewModel) is DailyTaskState.Active }

        runFinishingWorker(context)
        // getNotification returns the reminder posted under the worker's NOTIFICATION_ID. Its
        // title is the task's own title.
        val reminder = shadowOf(notifications.getNotification(DailyTaskFinishingNotificationWorker.NOTIFICATION_ID))
        assertEquals(task.title, reminder.contentTitle)
        assertEquals(context.getString(R.string.daily_task_finishing_notification), reminder.contentText)

        // once a day: the next run tells nothing more
        context.getSystemService(NotificationManager::class.java)!!.cancelAll()
        runFinishingWorker(context)
        assertNull(notifications.getNotification(DailyTaskFinishingNotificationWorker.NOTIFICATION_ID))
    }

    /** Runs the worker as WorkManager makes it (its default factory), on this thread. */
    private fun runFinishingWorker(context: Context) {
        // Runnable::run makes both executors run their tasks on the calling thread. The progress
        // and foreground updaters throw if the worker ever calls them.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Runnable::run, WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("The reminder reports no progress") },
            ForegroundUpdater { _, _, _ -> error("The reminder runs in the background") },
        )
        // The worker is made by class name through the default factory and fallback, so its own
        // constructor path is the one tested.
        val worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(
            context, DailyTaskFinishingNotificationWorker::class.java.name, parameters,
        ) as DailyTaskFinishingNotificationWorker
        // doWork is a suspend call, run here to completion. Every run must return success, whether
        // or not it posts a reminder.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }

    /**
     * Gives the task state only when the widget holds data. Any other widget state gives null, so
     * the waits keep polling.
     */
    private fun widget(viewModel: MyAggregatorViewModel): DailyTaskState? =
        (viewModel.getDailyTaskWidgetState().value as? DailyTaskWidgetDelegate.State.Data)?.state

    private companion object {
        const val USER_ID = 6201L
    }
}
