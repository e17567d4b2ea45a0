/*
 * Defines a ThemeColors singleton of 43 ARGB values read by position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * D7A800 fills places one to four at alphas FF, CC, 99 and 00 and returns opaque at place
 * thirty-four. The 969696 run follows the same seven-stop alpha ramp as the other sets, and the
 * last entry is white at 0x26.
 */
object WarmThemeColors2 : ThemeColors(
    Color(0xFFD7A800),
    Color(0xCCD7A800),
    Color(0x99D7A800),
    Color(0x00D7A800),
    Color(0xFF9D7F14),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF009C00),
    Color(0xFF097B09),
    Color(0xFF224822),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF743E40),
    Color(0xFF532D2E),
    Color(0xFF969696),
    Color(0xCC969696),
    Color(0x99969696),
    Color(0x66969696),
    Color(0x33969696),
    Color(0x1A969696),
    Color(0x00969696),
    Color(0xEDEDEDED),
    Color(0xFF2A2A2A),
    Color(0x002A2A2A),
    Color(0xFF3B3B3B),
    Color(0x003B3B3B),
    Color(0xFF252525),
    Color(0xFF333333),
    Color(0xFF826D1C),
    Color(0x994E4E4E),
    Color(0xFF7E6407),
    Color(0xFF57470D),
    Color(0xFFD7A800),
    Color(0x991F1F1F),
    Color(0xFF37362E),
    Color(0xFF565656),
    Color(0xFF565656),
    Color(0x99565656),
    Color(0xFF735F17),
    Color(0xFF8C710F),
    Color(0xFFFFD12C),
    Color(0x26FFFFFF)
)
