/*
 * Runs the coupon reminder worker directly on the test thread and reads what it posted through
 * Robolectric's shadow NotificationManager. The test sets up the main activity, runs the reminder,
 * and checks the icon, channel and group of the one notification. It then cancels everything,
 * turns push off in the app's preferences, runs the reminder again and expects nothing posted.
 */
package app.notifications.brand

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.WorkerParameters
import java.util.UUID
import config.CommonSettings
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.notify.CouponNotificationWorker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader

/**
 * The coupon reminder that the app schedules is shown with the brand's icon on the app's channel,
 * and not at all once the user turned notifications off.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationBrandTest {

    /**
     * A getter, so every read gets the current application; the cast fails if the test application
     * is some other class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * The shadow's allNotifications lists what is currently posted, and cancelled notifications
     * are removed from it.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Runs the reminder as WorkManager would, on this thread. */
    private fun runReminder() {
        // The Runnable::run executors make the work run on the calling thread. The progress and
        // foreground updaters throw, so any call to either one fails the test. The other arguments
        // are a fresh id, empty input, no tags, and attempt and generation 0.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Runnable::run, WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("The reminder reports no progress") },
            ForegroundUpdater { _, _, _ -> error("The reminder runs in the background") },
        )
        // doWork's Result is ignored; only the notification the worker posts is checked.
        CouponNotificationWorker(app, parameters).doWork()
    }

    @Test
    fun theCouponReminderWearsTheBrandAndFollowsThePushSwitch() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        runReminder()

        // single() fails on zero or on several notifications, so the first run must post exactly
        // one.
        val shown = notifications.allNotifications.single()
        assertEquals(R.drawable.ic_notification_white, shown.smallIcon.resId)
        assertEquals("default", shown.channelId)
        // Notifications are grouped under the application's package name.
        assertEquals(app.packageName, shown.group)

        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // commit() writes synchronously, so the pushes-off flag is stored before the second run
        // reads it.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putBoolean(CommonSettings.KEY_PUSH_ENABLED, false).commit()
        runReminder()
        // The first notification was cancelled just before, so an empty list means the second run
        // posted nothing.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
