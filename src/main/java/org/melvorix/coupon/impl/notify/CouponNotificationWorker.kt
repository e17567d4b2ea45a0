package org.melvorix.coupon.impl.notify

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import notification.NotificationBrandBase
import org.example.client.R

/**
 * Reminds the user, a while after the app was left, of the coupon.
 */
class CouponNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val notification = NotificationCompat.Builder(applicationContext, NotificationBrandBase.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(applicationContext.getString(R.string.coupon_notification_title))
            .setAutoCancel(true)
            .build()
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "coupon_notification"
        private const val NOTIFICATION_ID = 1001
        private const val DELAY_HOURS = 24L

        fun schedule(workManager: WorkManager) {
            val request = OneTimeWorkRequestBuilder<CouponNotificationWorker>()
                .setInitialDelay(DELAY_HOURS, TimeUnit.HOURS)
                .build()
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancel(workManager: WorkManager) {
            workManager.cancelUniqueWork(WORK_NAME)
        }
    }
}
