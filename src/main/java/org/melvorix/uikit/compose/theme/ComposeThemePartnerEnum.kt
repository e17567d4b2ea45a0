package org.melvorix.uikit.compose.theme

import com.melvorix.onexcore.themes.Theme
import uitheme.PartnerTheme

/**
 * The colour variants that each partner ships; a variant it lacks is null.
 */
enum class ComposeThemePartnerEnum(val partner: String, val themes: Themes) {
    GOLDPARI("goldpari", Themes(light = PartnerTheme(Theme.LIGHT), dark = PartnerTheme(Theme.DARK)));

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
