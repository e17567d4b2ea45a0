package notifications

import android.content.SharedPreferences
import datasource.DailyTasksLocalDataSource

/** What the daily-task reminder workers take from the app: the kept tasks, the reminders' times and the system's notifications. */
interface DailyTasksNotificationProvider {
    /** The user's daily tasks as last loaded. */
    fun dailyTasksLocalDataSource(): DailyTasksLocalDataSource

    /** Where the times of the last reminders are kept. */
    fun notificationPreferences(): SharedPreferences

    /** Shows the reminder [id] with its [title] and [text]. */
    fun showNotification(id: Int, title: String, text: String)
}
