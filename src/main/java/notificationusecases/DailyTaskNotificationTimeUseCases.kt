package notificationusecases

import android.content.SharedPreferences

/** When the user was last told of an available daily task, in ms since the epoch; 0 when never. */
class GetDailyTaskNotificationTimeUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Long = preferences.getLong(KEY_NOTIFICATION_TIME, 0L)

    companion object {
        const val PREFERENCES = "daily_tasks"
        const val KEY_NOTIFICATION_TIME = "available_task_notification_time"
    }
}

/** Keeps now as when the user was last told of an available daily task. */
class SetDailyTaskNotificationTimeUseCase(
    private val preferences: SharedPreferences,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    operator fun invoke() {
        preferences.edit().putLong(GetDailyTaskNotificationTimeUseCase.KEY_NOTIFICATION_TIME, clock()).apply()
    }
}
