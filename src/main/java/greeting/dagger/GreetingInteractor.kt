package greeting.dagger

import com.melvorix.onexcore.themes.Theme
import themeusecase.GetThemeUseCase

/** Tells the greeting whether the theme in force is a dark one, so it shows the matching picture. */
class GreetingInteractor(private val getThemeUseCase: GetThemeUseCase) {
    fun isDarkTheme(): Boolean = Theme.isDarkTheme(getThemeUseCase())
}
