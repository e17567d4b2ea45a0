/*
 * Builds one fixed ThemeColors palette as a Kotlin singleton from 43 Color arguments. The
 * arguments are matched to slots by position alone, so inserting or removing one shifts every
 * later slot. Each literal reads as 0xAARRGGBB, so one hue is often repeated with different
 * leading alpha bytes.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Worked example: 0xFFA760EE, 0xCCA760EE, 0x99A760EE and 0x00A760EE share one RGB value, with
 * alphas of 255, 204, 153 and 0, which are 100, 80, 60 and 0 percent.
 */
object ThemeColorsAlt12 : ThemeColors(
    Color(0xFFA760EE),
    Color(0xCCA760EE),
    Color(0x99A760EE),
    Color(0x00A760EE),
    Color(0xFF8755B9),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFA760EE),
    Color(0xFF8755B9),
    Color(0xFF4E425A),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF583E3E),
    Color(0xFF4A3D3D),
    Color(0xFF9A9A9A),
    Color(0xCC9A9A9A),
    Color(0x999A9A9A),
    Color(0x669A9A9A),
    Color(0x339A9A9A),
    Color(0x1A9A9A9A),
    Color(0x009A9A9A),
    Color(0xFFEDEDED),
    Color(0xFF212121),
    Color(0x00212121),
    Color(0xFF3C3C3C),
    Color(0x003C3C3C),
    Color(0xFF525252),
    Color(0xFF343536),
    Color(0xFF5C5C5C),
    Color(0x99545454),
    Color(0xFF51475C),
    Color(0xFF47424C),
    Color(0xFFA760EE),
    Color(0x99171717),
    Color(0xFF451C6D),
    Color(0xFF5E5E5E),
    Color(0xFF5E5E5E),
    Color(0x995E5E5E),
    Color(0xFF4D1966),
    Color(0xFF7400AA),
    Color(0xFFBC54ED),
    Color(0x26FFFFFF)
)
