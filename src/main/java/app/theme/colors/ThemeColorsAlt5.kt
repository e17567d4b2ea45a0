/*
 * Fixes a 43-color ThemeColors singleton whose 24th to 29th entries run from black 0xFF000000 to
 * dark grays. Every value is a constant passed in constructor order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The last argument, 0x26CCF3FF, has alpha 0x26 = 38/255, about 15 percent. In the same way, the
 * fourth, 0x003890BA, keeps the first color's RGB at zero alpha, so it is fully transparent.
 */
object ThemeColorsAlt5 : ThemeColors(
    Color(0xFF3890BA),
    Color(0xCC3890BA),
    Color(0x993890BA),
    Color(0x003890BA),
    Color(0xFF1E6B90),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF09A7B5),
    Color(0xFF23838B),
    Color(0xFF245155),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFDE3838),
    Color(0xFF432B2B),
    Color(0xFF2F2323),
    Color(0xFF676A6C),
    Color(0xCC676A6C),
    Color(0x99676A6C),
    Color(0x66676A6C),
    Color(0x33676A6C),
    Color(0x1A676A6C),
    Color(0x00676A6C),
    Color(0xFFE1E2E5),
    Color(0xFF000000),
    Color(0x00000000),
    Color(0xFF1C1C1C),
    Color(0x001C1C1C),
    Color(0xFF0F0F0F),
    Color(0xFF181818),
    Color(0xFF373B3E),
    Color(0x993C3C3E),
    Color(0xFF293C45),
    Color(0xFF1F2D34),
    Color(0xFF3890BA),
    Color(0x99333333),
    Color(0xFF123243),
    Color(0xFF303030),
    Color(0xFF303030),
    Color(0x99303030),
    Color(0xFF1A678E),
    Color(0xFF104C69),
    Color(0xFF146B96),
    Color(0x26CCF3FF)
)
