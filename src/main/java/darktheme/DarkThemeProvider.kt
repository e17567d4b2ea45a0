/*
 * Declares one query: whether the app is in its dark theme.
 */
package darktheme

interface DarkThemeProvider {
    fun isDarkTheme(): Boolean
}
