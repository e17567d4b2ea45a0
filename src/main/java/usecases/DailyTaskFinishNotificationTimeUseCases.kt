package usecases

import android.content.SharedPreferences

/** When the user was last told that an active daily task is about to end, in ms since the epoch; 0 when never. */
class GetDailyTaskFinishNotificationTimeUseCase(private val preferences: SharedPreferences) {
    operator fun invoke(): Long = preferences.getLong(KEY_FINISH_NOTIFICATION_TIME, 0L)

    companion object {
        const val KEY_FINISH_NOTIFICATION_TIME = "finish_task_notification_time"
    }
}

/** Keeps now as when the user was last told that an active daily task is about to end. */
class SetDailyTaskFinishNotificationTimeUseCase(
    private val preferences: SharedPreferences,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    operator fun invoke() {
        preferences.edit().putLong(GetDailyTaskFinishNotificationTimeUseCase.KEY_FINISH_NOTIFICATION_TIME, clock()).apply()
    }
}
