/*
 * Defines a 43-color ThemeColors singleton in which each color is written as 0xAARRGGBB, so the
 * leading byte sets its opacity. The object is created once and shared.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The first and eighth arguments share 34BA22, and the last has alpha 0x26, which is 38/255 or
 * about 15% opaque. Arguments bind by position, so the count and the order must stay as they are.
 */
object ThemeColorsSetFour : ThemeColors(
    Color(0xFF34BA22),
    Color(0xCC34BA22),
    Color(0x9934BA22),
    Color(0x0034BA22),
    Color(0xFF5DC84E),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF34BA22),
    Color(0xFF5DC84E),
    Color(0xFFC9EDC5),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF7D7F80),
    Color(0xCC7D7F80),
    Color(0x997D7F80),
    Color(0x667D7F80),
    Color(0x337D7F80),
    Color(0x1A7D7F80),
    Color(0x007D7F80),
    Color(0xFF232323),
    Color(0xFFECEDEE),
    Color(0x00ECEDEE),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFDDDFDF),
    Color(0xFFF9F9F9),
    Color(0xFF5E7370),
    Color(0x99D9D9D9),
    Color(0xFFC9EDC5),
    Color(0xFFD9F2D6),
    Color(0xFF34BA22),
    Color(0x99D7D9DB),
    Color(0xFFFFFFFF),
    Color(0xFFDADADD),
    Color(0xFFDADADD),
    Color(0x99DADADD),
    Color(0xFF73B142),
    Color(0xFF368E31),
    Color(0xFF97D04E),
    Color(0x26373936),
)
