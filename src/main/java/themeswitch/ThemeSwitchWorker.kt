package themeswitch

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.WorkManager
import com.melvorix.onexcore.themes.Theme
import java.util.Calendar
import themeusecase.GetThemeUseCase

/**
 * At a switch time, stores the dark theme for the night and the light one for the day, then
 * schedules the next switch.
 */
class ThemeSwitchWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val preferences = applicationContext.getSharedPreferences(GetThemeUseCase.PREFERENCES, Context.MODE_PRIVATE)
        val now = Calendar.getInstance()
        val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val from = UpdateThemeWorkersScenario.nightFrom(preferences)
        val to = UpdateThemeWorkersScenario.nightTo(preferences)
        val night = if (from <= to) minute in from until to else minute >= from || minute < to
        preferences.edit().putString(GetThemeUseCase.KEY_THEME, (if (night) Theme.DARK else Theme.LIGHT).name).apply()
        UpdateThemeWorkersScenario(WorkManager.getInstance(applicationContext), preferences).invoke()
        return Result.success()
    }
}
