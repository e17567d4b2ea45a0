/*
 * Checks that ThemeColors picks its palette from the theme name stored in the preferences
 * GetThemeUseCase reads. Each theme is written there and the result is compared by identity with
 * the expected palette object.
 */
package org.melvorix.uikit.compose.color

import android.content.Context
import app.theme.colors.ThemeColorsVariant4
import com.melvorix.onexcore.themes.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import palettes.GoldThemeColors
import themeusecase.GetThemeUseCase

@RunWith(RobolectricTestRunner::class)
class ThemeColorsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /**
     * commit() writes synchronously, so the next lookup sees the new theme.
     */
    private fun setTheme(theme: Theme) =
        app.getSharedPreferences(GetThemeUseCase.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(GetThemeUseCase.KEY_THEME, theme.name).commit()

    @Test
    fun theColoursFollowTheThemeInForce() {
        setTheme(Theme.LIGHT)
        assertSame(GoldThemeColors, ThemeColors.current())
        assertEquals(GoldThemeColors.primary, ThemeColors.primary())

        setTheme(Theme.DARK)
        // The dark theme maps to ThemeColorsVariant4, not to the light palette.
        assertSame(ThemeColorsVariant4, ThemeColors.current())
        // a variant goldpari lacks falls back to its light colours
        setTheme(Theme.LIGHT_RED)
        assertSame(GoldThemeColors, ThemeColors.current())
    }
}
