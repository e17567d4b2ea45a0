/*
 * Builds one singleton ThemeColors from 43 ARGB values given by position, so each argument's place
 * decides which theme slot it fills. Inserting or removing a value moves every later color into a
 * different slot.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Several groups share one RGB and change only alpha. The first four use FF, CC, 99 and 00, which
 * is 100, 80, 60 and 0 percent. The grey group steps through seven levels and ends with 1A, about
 * 10 percent, and then 00.
 */
internal object ThemePaletteFive : ThemeColors(
    Color(0xFFC92F27),
    Color(0xCCC92F27),
    Color(0x99C92F27),
    Color(0x00C92F27),
    Color(0xFFD45952),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFC92F27),
    Color(0xFFD45952),
    Color(0xFFF6DCDB),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF808798),
    Color(0xCC808798),
    Color(0x99808798),
    Color(0x66808798),
    Color(0x33808798),
    Color(0x1A808798),
    Color(0x00808798),
    Color(0xFF2E3C51),
    Color(0xFFEEEFF1),
    Color(0x00EEEFF1),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFDDDFE3),
    Color(0xFFFAFAFA),
    Color(0xFF7F7684),
    Color(0x99F5D8D6),
    Color(0xFFF0F1F3),
    Color(0xFFF7F8F9),
    Color(0xFFC92F27),
    Color(0x99D8DADF),
    Color(0xFFFFFFFF),
    Color(0xFFD8DADF),
    Color(0xFFD8DADF),
    Color(0x99D8DADF),
    Color(0xFFE93D43),
    Color(0xFFC3141A),
    Color(0xFFE3474C),
    Color(0x26272A34),
)
