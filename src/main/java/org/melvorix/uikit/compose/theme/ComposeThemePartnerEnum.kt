package org.melvorix.uikit.compose.theme

import app.theme.colors.IndividualColorsVariant0
import app.theme.colors.ThemeColorsVariant4
import com.melvorix.onexcore.themes.Theme
import palettes.GoldThemeColors
import uitheme.PartnerTheme

/**
 * The colour variants that each partner ships; a variant it lacks is null.
 *
 * goldpari draws its light theme with the gold palette and its dark theme with the gold-on-black
 * one; both share the dark gold colours of its game screens.
 */
enum class ComposeThemePartnerEnum(val partner: String, val themes: Themes) {
    GOLDPARI(
        "goldpari",
        Themes(
            light = PartnerTheme(Theme.LIGHT, GoldThemeColors, IndividualColorsVariant0),
            dark = PartnerTheme(Theme.DARK, ThemeColorsVariant4, IndividualColorsVariant0),
        ),
    );

    class Themes(
        val light: PartnerTheme,
        val lightRed: PartnerTheme? = null,
        val lightGreen: PartnerTheme? = null,
        val lightYellow: PartnerTheme? = null,
        val lightBlue: PartnerTheme? = null,
        val dark: PartnerTheme? = null,
        val darkYellow: PartnerTheme? = null,
        val darkGreen: PartnerTheme? = null,
        val darkRed: PartnerTheme? = null,
        val darkBlue: PartnerTheme? = null,
        val night: PartnerTheme? = null,
    )

    companion object {
        fun fromPartner(partner: String): ComposeThemePartnerEnum = entries.first { it.partner == partner }
    }
}
