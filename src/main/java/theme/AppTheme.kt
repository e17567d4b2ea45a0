package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import org.melvorix.uikit.compose.color.ThemeColors
import typography.AppTypography

/**
 * How composables read the app's theme: the colours of the theme in force and the text styles.
 * The app recreates its screens when the theme changes, so each composition reads the theme anew.
 */
object AppTheme {
    /** The colours of the theme in force. */
    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeColors.current()

    /** The colours of the theme in force; the same as [colors]. */
    @Composable
    @ReadOnlyComposable
    fun colors(): ThemeColors = colors

    /** The app's text styles. */
    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = AppTypography
}
