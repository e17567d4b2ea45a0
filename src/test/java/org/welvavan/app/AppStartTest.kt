/*
 * Tests the application's start-up wiring, its background work when the activity stops and comes
 * back, theme-driven recreation, partner-theme fallback and coupon reminder scheduling. Work
 * states are read from WorkManager by unique work name. Themes are set by writing a name into the
 * preferences GetThemeUseCase reads. Tests that use the back end start the server, open the main
 * page with startOnTheMainPage and await the start-up handler, so the preference changes they make
 * come after the start's own.
 */
package org.welvavan.app

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.AppStartRoutes
import backend.BackendServer
import com.melvorix.onexcore.themes.Theme
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import lastupdate.LastTimeUpdatedUseCase
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.uikit.compose.theme.ComposeThemePartnerEnum
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import testing.waitFor
import themeusecase.GetThemeUseCase
import timediff.LocalTimeDiffWorker
import timediff.LocalTimeDiffWorkerProvider

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    private fun workState(name: String): WorkInfo.State? =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

    private fun setTheme(theme: Theme) =
        app.getSharedPreferences(GetThemeUseCase.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(GetThemeUseCase.KEY_THEME, theme.name).commit()

    /** The launcher activity with the main page's sections in place: nothing of the page is left to commit once the app leaves the screen. */
    private fun startOnTheMainPage(): ActivityController<ApplicationActivity> {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.container) as MainFragment
        // Waiting for MainFragment's child fragments means the main page is in place before the
        // test stops the activity.
        waitFor("the main page's sections") { page.childFragmentManager.fragments.isNotEmpty() }
        return controller
    }

    @Test
    fun programStartsAndShowsTheLauncherActivity() {
        assertSame(app, ApplicationLoader.instance)
        // the last step of onCreate hands the localised context to the Dali client
        assertSame(ApplicationLoader.localization, app.daliClientApi.localization)
        assertSame(app, ApplicationLoader.localization.baseContext)

        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()

        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
        // The component the application exposes is the same object the root component holds.
        assertSame(app.applicationComponent, app.rootComponent.appComponent)
    }

    @Test
    fun leavingTheAppStartsTheBackgroundWorkersAndReturningStopsThem() {
        BackendServer.start()
        // The ping count is read before launch, so only pings from this start pass the wait below.
        val pings = AppStartRoutes.pings.get()
        val controller = startOnTheMainPage()
        waitFor("the start's ping") { AppStartRoutes.pings.get() > pings }
        // the start may have measured the server's clock: forget it, as after a start that couldn't
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        // Clearing these preferences removes both the last-updated time and the stored diff, so
        // the stop below finds no measurement.
        app.getSharedPreferences(LastTimeUpdatedUseCase.PREFERENCES, Context.MODE_PRIVATE).edit().clear().commit()
        // Pausing then stopping is how the test leaves the app.
        controller.pause().stop()
        // never measured: the time-diff worker isn't enqueued (an earlier test's cancelled one may be kept), the ping runs
        assertNotEquals(WorkInfo.State.ENQUEUED, workState("local_time_diff"))
        assertTrue(app.pingFeature.get().pingController().isRunning)
        val started = AppStartRoutes.pings.get()
        // The count must grow past its value at the stop, which shows the ping keeps repeating in
        // the background.
        waitFor("the repeated ping") { AppStartRoutes.pings.get() > started }
        // Coming back through restart stops the ping again.
        controller.restart()
        assertFalse(app.pingFeature.get().pingController().isRunning)

        app.getSharedPreferences(LastTimeUpdatedUseCase.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putLong(LastTimeUpdatedUseCase.KEY_LAST_UPDATED, 1L).commit()
        controller.pause().stop()
        assertEquals(WorkInfo.State.ENQUEUED, workState("local_time_diff"))
        controller.restart()
        assertEquals(WorkInfo.State.CANCELLED, workState("local_time_diff"))
    }

    @Test
    fun theTimeDiffWorkerKeepsHowFarTheBackEndsClockIsAhead() {
        BackendServer.start()
        val controller = startOnTheMainPage()
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        // The back end's clock is set 5 × 60,000 = 300,000 ms ahead.
        AppStartRoutes.clockAheadMillis = 5 * 60_000L
        try {
            controller.pause().stop()
            assertEquals(WorkInfo.State.ENQUEUED, workState(LocalTimeDiffWorkerProvider.WORK_NAME))
            // the worker, made as WorkManager makes it, run on this thread
            val parameters = WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                Runnable::run, WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> error("The worker reports no progress") },
                ForegroundUpdater { _, _, _ -> error("The worker runs in the background") },
            )
            // The default factory builds the worker by class name. The cast fails if another
            // worker type comes back.
            val worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, LocalTimeDiffWorker::class.java.name, parameters) as LocalTimeDiffWorker
            assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
            val diff = app.getSharedPreferences(LastTimeUpdatedUseCase.PREFERENCES, Context.MODE_PRIVATE).getLong(LastTimeUpdatedUseCase.KEY_DIFF, 0L)
            // A 30 s tolerance accepts any diff strictly between 270,000 and 330,000 ms.
            assertTrue("diff $diff", abs(diff - 5 * 60_000L) < 30_000L)
        } finally {
            // Resetting in finally gives later tests an ordinary clock even when an assertion
            // fails.
            AppStartRoutes.clockAheadMillis = 0L
        }
    }

    @Test
    fun aThemeChangeRecreatesTheLauncherActivity() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val first = controller.get()

        setTheme(Theme.DARK)
        // Only the preference is written, so the first activity's destruction within 5 s shows the
        // app reacted to that write.
        waitFor("the activity recreated", seconds = 5) { first.isDestroyed }

        assertTrue(first.isDestroyed)
        assertTrue(app.isDarkTheme())
    }

    @Test
    fun aPartnerThemeFallsBackToTheVariantsThePartnerHas() {
        // The expected theme objects come from the partner enum for goldpari.
        val themes = ComposeThemePartnerEnum.fromPartner("goldpari").themes
        setTheme(Theme.DARK)
        assertSame(themes.dark, app.getPartnerTheme())
        // goldpari has neither dark red nor light red
        setTheme(Theme.DARK_RED)
        // DARK_RED falls back to the light theme object.
        assertSame(themes.light, app.getPartnerTheme())
        setTheme(Theme.NIGHT)
        // NIGHT also falls back to the light theme object.
        assertSame(themes.light, app.getPartnerTheme())
    }

    @Test
    fun couponRemindersAreScheduledOnlyWhileTurnedOn() {
        val settings = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        // WorkManager outlives each test's application, and each application schedules at its end
        app.rescheduleCouponWorker()
        settings.edit().putBoolean("coupon_notifications", false).commit()
        app.scheduleCouponNotifications()
        // With reminders off, scheduling leaves the unique work cancelled.
        assertEquals(WorkInfo.State.CANCELLED, workState("coupon_notification"))

        settings.edit().putBoolean("coupon_notifications", true).commit()
        app.scheduleCouponNotifications()
        // With reminders on, the same call enqueues it.
        assertEquals(WorkInfo.State.ENQUEUED, workState("coupon_notification"))
        app.rescheduleCouponWorker()
        // After the reschedule the unique work reads as cancelled, even with reminders turned on.
        assertEquals(WorkInfo.State.CANCELLED, workState("coupon_notification"))
    }
}
