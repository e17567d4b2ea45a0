/*
 * Supplies one complete ThemeColors palette as a singleton object, built from 43 constant colors
 * read as 0xAARRGGBB.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The arguments are positional, so their order alone decides which parameter each value fills, and
 * adding or dropping one shifts every later slot. The first four repeat one RGB at alpha FF, CC,
 * 99 and 00, which is about 100%, 80%, 60% and 0% opacity.
 */
object ThemeColorsVariant0 : ThemeColors(
    Color(0xFF7F00E0),
    Color(0xCC7F00E0),
    Color(0x997F00E0),
    Color(0x007F00E0),
    Color(0xFFAA3CFF),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFFFB700),
    Color(0xFFFCCC53),
    Color(0xFFFFF7DB),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF9E98AD),
    Color(0xCC9E98AD),
    Color(0x999E98AD),
    Color(0x669E98AD),
    Color(0x339E98AD),
    Color(0x1A9E98AD),
    Color(0x009E98AD),
    Color(0xFF342C3A),
    Color(0xFFF4F2F5),
    Color(0x00F4F2F5),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFE2DDE4),
    Color(0xFFF1EDF2),
    Color(0xFF66477D),
    Color(0x99EFE8FF),
    Color(0xFFD7A3FF),
    Color(0xFFEBD0FF),
    Color(0xFF7F00E0),
    Color(0x99CEC6D3),
    Color(0xFFFFFFFF),
    Color(0xFFE2D8E9),
    Color(0xFFE2D8E9),
    Color(0x99E2D8E9),
    Color(0xFFAC4BF8),
    Color(0xFF7F00E0),
    Color(0xFFDBB7F6),
    Color(0x26200833)
)
