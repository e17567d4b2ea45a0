package themesettings

import android.content.SharedPreferences
import com.melvorix.onexcore.themes.Theme
import themeusecase.GetThemeUseCase

/**
 * The app's theme settings: the theme in force (through [getThemeUseCase]) and the user's choice,
 * stored in the theme settings ([GetThemeUseCase.PREFERENCES]) whose changes recolour the app.
 */
class ThemeSettingsFeature(private val getThemeUseCase: GetThemeUseCase, private val preferences: SharedPreferences) {

    /** The theme in force. */
    fun theme(): Theme = getThemeUseCase()

    /** Stores [theme] as the one chosen. */
    fun chooseTheme(theme: Theme) {
        preferences.edit().putString(GetThemeUseCase.KEY_THEME, theme.name).apply()
    }
}
