/*
 * Schedules one delayed ThemeSwitchWorker at the nearer of the night's start and end; that worker
 * stores the theme and calls this again, so the chain continues until time-based switching is
 * turned off.
 */
package themeswitch

import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit
import themeusecase.GetThemeUseCase

/**
 * While the theme switches by the time of day, keeps one worker scheduled for the next switch;
 * otherwise cancels it.
 */
class UpdateThemeWorkersScenario(
    private val workManager: WorkManager,
    private val preferences: SharedPreferences,
) {
    operator fun invoke() {
        // Off or never set: any pending switch is cancelled.
        if (!preferences.getBoolean(GetThemeUseCase.KEY_BY_TIME, false)) {
            workManager.cancelUniqueWork(WORK_NAME)
            return
        }
        val now = Calendar.getInstance()
        val minuteOfDay = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        // Minutes until each switch, in 1..1440: at 21:00 (1260), start 1320 gives 60 and end 420
        // gives 600, so 60; a switch at this very minute gives 1440, not 0.
        val nextSwitch = listOf(nightFrom(preferences), nightTo(preferences))
            .minOf { (it - minuteOfDay + DAY_MINUTES - 1) % DAY_MINUTES + 1 }
        val request = OneTimeWorkRequestBuilder<ThemeSwitchWorker>()
            .setInitialDelay(nextSwitch.toLong(), TimeUnit.MINUTES)
            .build()
        // REPLACE drops any pending request, so repeated calls leave one scheduled switch.
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        const val WORK_NAME = "theme_switch"
        private const val DAY_MINUTES = 24 * 60

        /**
         * Shared with ThemeSwitchWorker so both use the same window, in minutes of the day
         * (defaults 22:00 and 07:00).
         */
        fun nightFrom(preferences: SharedPreferences) = preferences.getInt(GetThemeUseCase.KEY_NIGHT_FROM, 22 * 60)
        fun nightTo(preferences: SharedPreferences) = preferences.getInt(GetThemeUseCase.KEY_NIGHT_TO, 7 * 60)
    }
}
