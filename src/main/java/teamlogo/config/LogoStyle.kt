/*
 * Defines the placeholder colour key that a team logo style supplies; the theme style defaults to
 * SECONDARY60.
 */
package teamlogo.config

import org.melvorix.uikit.compose.color.ColorKey

sealed interface LogoStyle {
    val colorKey: ColorKey

    @JvmInline
    value class ThemeLogoStyle(
        override val colorKey: ColorKey = ColorKey.SECONDARY60,
    ) : LogoStyle {

        override fun toString(): String = "Theme(colorKey=$colorKey)"
    }
}
