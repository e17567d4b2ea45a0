package uitheme

import com.melvorix.onexcore.themes.Theme
import org.melvorix.uikit.compose.color.IndividualColors
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * One of a partner's colour variants, named by the theme it draws: the app's colours for that
 * theme and the colours of the partner's own game screens.
 */
data class PartnerTheme(
    val theme: Theme,
    val themeColors: ThemeColors,
    val individualColors: IndividualColors,
)
