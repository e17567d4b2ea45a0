/*
 * Posts a one-off coupon reminder notification some time after it is scheduled. schedule enqueues
 * this worker under one unique name, and cancel drops that pending work. When WorkManager runs
 * doWork, it posts the notification only if the brand's notifications are enabled.
 */
package org.melvorix.coupon.impl.notify

import android.app.NotificationManager
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader

/**
 * Reminds the user, a while after the app was left, of the coupon.
 */
class CouponNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // The casts throw if the application or its component is of another type, and the work
        // then fails without posting.
        val brand = ((applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl)
            .notificationBrand.getNotificationBrandApi()
        // The user turned notifications off: the reminder is dropped.
        if (!brand.isEnabled()) return Result.success()
        val notification = brand.builder()
            .setContentTitle(applicationContext.getString(R.string.coupon_notification_title))
            .setAutoCancel(true)
            .build()
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, notification)
        // Success is returned whether or not anything was posted, so WorkManager does not run the
        // reminder again.
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "coupon_notification"
        /**
         * A fixed id means a later reminder replaces one still on screen instead of adding a
         * second.
         */
        private const val NOTIFICATION_ID = 1001
        private const val DELAY_HOURS = 24L

        fun schedule(workManager: WorkManager) {
            val request = OneTimeWorkRequestBuilder<CouponNotificationWorker>()
                .setInitialDelay(DELAY_HOURS, TimeUnit.HOURS)
                .build()
            // REPLACE cancels a pending request of the same name, so each call restarts the full
            // wait. Scheduling at 10:00 and again at 15:00 gives a single reminder at 15:00 the
            // next day.
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancel(workManager: WorkManager) {
            workManager.cancelUniqueWork(WORK_NAME)
        }
    }
}
