/*
 * Supplies one fixed palette as a singleton ThemeColors object, built once from 43 literal ARGB
 * colors passed to the library constructor by position. Nothing is computed here, and each value's
 * role comes only from its place in the argument list.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Several hues are given as alpha ladders that must stay in step. The first four entries are
 * 17838E at alpha FF, CC, 99 and 00, about 100%, 80%, 60% and 0%. Entries sixteen to twenty-two
 * run 659094 from FF down through 66, 33 and 1A to 00. To change a hue, change every entry that
 * carries it.
 */
object ContrastThemeColors : ThemeColors(
    Color(0xFF17838E),
    Color(0xCC17838E),
    Color(0x9917838E),
    Color(0x0017838E),
    Color(0xFF27AAB8),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF667085),
    Color(0xFF8997B4),
    Color(0xFFE0E4EB),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF659094),
    Color(0xCC659094),
    Color(0x99659094),
    Color(0x66659094),
    Color(0x33659094),
    Color(0x1A659094),
    Color(0x00659094),
    Color(0xFF203436),
    Color(0xFFE6EBEB),
    Color(0x00E6EBEB),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFCCDADA),
    Color(0xFFF0F6F6),
    Color(0xFF22565E),
    Color(0x99B2D7D4),
    Color(0xFF88E4EE),
    Color(0xFFB3F7FE),
    Color(0xFF17838E),
    Color(0x99B9CCCB),
    Color(0xFFFFFFFF),
    Color(0xFFCEE3E2),
    Color(0xFFCEE3E2),
    Color(0x99CEE3E2),
    Color(0xFF43A7B2),
    Color(0xFF0C6C76),
    Color(0xFF5DDEEB),
    Color(0x26003039),
)
