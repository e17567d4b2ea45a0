/*
 * Gives the reminder workers three things: the local data source it was built with, a private
 * preferences file named by GetDailyTaskNotificationTimeUseCase.PREFERENCES, and a way to post a
 * notification in the daily tasks channel.
 */
package dailytasks.di

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import datasource.DailyTasksLocalDataSource
import notificationusecases.GetDailyTaskNotificationTimeUseCase
import notifications.DailyTasksNotificationProvider
import org.example.client.R

/** The daily-task reminders over the casino graph's kept tasks, the daily tasks' preferences and the system's notifications. */
class DailyTasksNotificationProviderImpl(
    private val context: Context,
    private val localDataSource: DailyTasksLocalDataSource,
) : DailyTasksNotificationProvider {
    override fun dailyTasksLocalDataSource(): DailyTasksLocalDataSource = localDataSource

    /**
     * Private mode means only this app can read the file. Every call looks the file up again by
     * name.
     */
    override fun notificationPreferences(): SharedPreferences =
        context.getSharedPreferences(GetDailyTaskNotificationTimeUseCase.PREFERENCES, Context.MODE_PRIVATE)

    override fun showNotification(id: Int, title: String, text: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists makes no second channel, so doing it before
        // every post keeps the channel present. Its visible name is the daily tasks title string.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.daily_tasks_title), NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the shown notification, and auto-cancel removes
        // it when the user taps it.
        manager.notify(id, notification)
    }

    companion object {
        const val CHANNEL_ID = "daily_tasks"
    }
}
