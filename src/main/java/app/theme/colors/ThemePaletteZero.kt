/*
 * Builds a ThemeColors singleton from 43 positional colors whose primary base C92F27 matches
 * ThemePaletteFive. Its other values differ, so the two objects fill the same slots with different
 * colors.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The last argument, 0x26FFFFFF, is white at about 15 percent opacity, whereas ThemePaletteFour
 * ends with black at that same alpha.
 */
internal object ThemePaletteZero : ThemeColors(
    Color(0xFFC92F27),
    Color(0xCCC92F27),
    Color(0x99C92F27),
    Color(0x00C92F27),
    Color(0xFF942A26),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFC92F27),
    Color(0xFF942A26),
    Color(0xFF382226),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFDE3838),
    Color(0xFF412429),
    Color(0xFF2D2127),
    Color(0xFF808798),
    Color(0xCC808798),
    Color(0x99808798),
    Color(0x66808798),
    Color(0x33808798),
    Color(0x1A808798),
    Color(0x00808798),
    Color(0xFFE3E4E8),
    Color(0xFF111111),
    Color(0x00111111),
    Color(0xFF1A1F25),
    Color(0x001A1F25),
    Color(0xFF272C32),
    Color(0xFF161A1F),
    Color(0xFF7F7684),
    Color(0x99444855),
    Color(0xFF2A3038),
    Color(0xFF22272E),
    Color(0xFFC92F27),
    Color(0x992A323C),
    Color(0xFF232932),
    Color(0xFF363840),
    Color(0xFF363840),
    Color(0x99363840),
    Color(0xFFA03939),
    Color(0xFF780000),
    Color(0xFFED5454),
    Color(0x26FFFFFF),
)
