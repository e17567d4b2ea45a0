/*
 * Exposes the theme and the dark mode state as flows, plus callbacks that report a theme change or
 * reset.
 */
package app.settings2

import com.melvorix.onexcore.themes.Theme
import kotlinx.coroutines.flow.Flow

public interface ThemeSource {
    public fun observeTheme(): Flow<Theme>
    public fun observeDarkModeEnabled(): Flow<Boolean>
    public fun onThemeChanged()
    public fun onThemeReset()
}
