package themeusecase

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import com.melvorix.onexcore.themes.Theme

/**
 * The theme in force: the system's light or dark one while the user follows the system, else the
 * one last chosen (LIGHT until one is).
 */
class GetThemeUseCase(private val context: Context, private val preferences: SharedPreferences) {
    operator fun invoke(): Theme =
        if (preferences.getBoolean(KEY_FOLLOW_SYSTEM, false)) {
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (night == Configuration.UI_MODE_NIGHT_YES) Theme.DARK else Theme.LIGHT
        } else {
            preferences.getString(KEY_THEME, null)?.let(Theme::valueOf) ?: Theme.LIGHT
        }

    companion object {
        const val PREFERENCES = "theme_settings"
        const val KEY_THEME = "theme"
        const val KEY_FOLLOW_SYSTEM = "follow_system"
        const val KEY_BY_TIME = "by_time"
        const val KEY_NIGHT_FROM = "night_from"
        const val KEY_NIGHT_TO = "night_to"
    }
}
