/*
 * Switches themes through the settings screen and checks both the recreated activity's theme
 * attribute and the palette objects the app hands out. A lifecycle callback collects every
 * ApplicationActivity created, so awaitRecreated can wait for the count to grow and return the
 * newest one. pickInSettings opens the theme row, checks the list's label for the theme and clicks
 * it by ordinal. The second test writes each theme straight into preferences and checks what
 * getPartnerTheme returns.
 */
package org.melvorix.uikit.compose.theme

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import app.theme.colors.IndividualColorsVariant0
import app.theme.colors.ThemeColorsVariant4
import com.melvorix.onexcore.themes.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.uikit.compose.color.ThemeColors
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import palettes.GoldThemeColors
import testing.waitFor
import testing.waitForValue
import testing.settingsLink
import testing.settingsTabs
import testing.tapRow
import org.example.client.R
import org.robolectric.shadows.ShadowAlertDialog
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsViewModel
import themeusecase.GetThemeUseCase

@RunWith(RobolectricTestRunner::class)
class ThemeSwitchTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * Filled by the callback registered in the first test, in creation order, so the last entry is
     * the newest activity.
     */
    private val created = mutableListOf<ApplicationActivity>()

    private fun chooseTheme(theme: Theme) {
        // commit() writes synchronously, so the app reads the new theme at once.
        app.getSharedPreferences(GetThemeUseCase.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(GetThemeUseCase.KEY_THEME, theme.name).commit()
    }

    /** Waits until the app has recreated its activity after a switch, and returns the new one. */
    private fun awaitRecreated(count: Int): ApplicationActivity {
        // Waiting for at least count activities and then asserting exactly count makes an extra
        // recreation fail the test.
        waitFor("the activity recreated") { created.size >= count }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("the theme switch recreates the activity", count, created.size)
        return created.last()
    }

    private fun ApplicationActivity.isLight(): Boolean =
        TypedValue().also { theme.resolveAttribute(android.R.attr.isLightTheme, it, true) }.data != 0

    @Test
    fun aThemeSwitchRecoloursTheAppWithThePaletteTheTableNames() {
        // The callback is registered before the first activity is built, so the counts run 1 for
        // the light start, 2 after dark and 3 after dark red.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                if (activity is ApplicationActivity) created += activity
            }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        chooseTheme(Theme.LIGHT)
        // settingsLink() gives the intent that the settings helpers below rely on to reach the
        // settings tabs.
        val light = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup().get()
        assertEquals(true, light.isLight())
        assertSame(GoldThemeColors, ThemeColors.current())

        pickInSettings(light, Theme.DARK)
        val dark = awaitRecreated(2)
        assertEquals(false, dark.isLight())
        assertSame(ThemeColorsVariant4, ThemeColors.current())
        // The individual colours stay IndividualColorsVariant0 across the switch.
        assertSame(IndividualColorsVariant0, app.getPartnerTheme().individualColors)

        // goldpari has neither a dark red nor a light red variant: its light palette draws it
        pickInSettings(dark, Theme.DARK_RED)
        awaitRecreated(3)
        assertSame(GoldThemeColors, ThemeColors.current())
    }

    /** Taps the settings' theme row on [activity] and picks [theme] from the list it shows. */
    private fun pickInSettings(activity: ApplicationActivity, theme: Theme) {
        settingsTabs(activity).tapRow(app.getString(R.string.settings_tabs_theme))
        // The latest alert dialog can be an older, dismissed one, so only a dialog that is showing
        // ends the wait.
        val list = waitForValue("the themes") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        // The list's items are expected in Theme's ordinal order, so the label at theme.ordinal
        // must be this theme's label before that item is clicked.
        assertEquals(SettingsTabsViewModel.themeLabel(theme), list.listView.adapter.getItem(theme.ordinal).toString())
        shadowOf(list).clickOnItem(theme.ordinal)
    }

    @Test
    fun eachThemeVariantAndItsFallbacksGiveThePaletteOfTheTable() {
        // The controller is not kept; only the activity's setup is needed.
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // goldpari ships a light and a dark variant: every dark one falls back to its light one and then to
        // light, every other light one (and night) to light
        val expected = Theme.entries.associateWith { if (it == Theme.DARK) ThemeColorsVariant4 else GoldThemeColors }
        for ((theme, palette) in expected) {
            chooseTheme(theme)
            val partnerTheme = app.getPartnerTheme()
            assertSame("the palette of $theme", palette, partnerTheme.themeColors)
            assertSame("the game colours of $theme", IndividualColorsVariant0, partnerTheme.individualColors)
            // The variant actually drawn is DARK only for DARK; every other theme resolves to
            // LIGHT.
            assertEquals("the variant drawn for $theme", if (theme == Theme.DARK) Theme.DARK else Theme.LIGHT, partnerTheme.theme)
        }
    }
}
