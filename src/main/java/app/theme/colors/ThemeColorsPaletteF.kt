/*
 * Declares a ThemeColors singleton whose only content is 43 constant colors handed to the
 * constructor in order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Position thirty-six is the opaque near-black 0xFF111111, and the final 0x26000000 is black at
 * alpha 0x26 (38/255, about 15%); the base class receives each value by position and decides where
 * each slot is used.
 */
object ThemeColorsPaletteF : ThemeColors(
    Color(0xFFE02A29),
    Color(0xCCE02A29),
    Color(0x99E02A29),
    Color(0x00E02A29),
    Color(0xFFAB2B2B),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE5A500),
    Color(0xFFAE810E),
    Color(0xFF5C4E36),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF43434),
    Color(0xFF552F30),
    Color(0xFF492F30),
    Color(0xFF97999B),
    Color(0xCC97999B),
    Color(0x9997999B),
    Color(0x6697999B),
    Color(0x3397999B),
    Color(0x1A97999B),
    Color(0x0097999B),
    Color(0xFFF0F0F0),
    Color(0xFF1B1C1D),
    Color(0x001B1C1D),
    Color(0xFF2D2E2F),
    Color(0x002D2E2F),
    Color(0xFF464749),
    Color(0xFF272829),
    Color(0xFF686A6C),
    Color(0x99646668),
    Color(0xFF414244),
    Color(0xFF3B3C3E),
    Color(0xFFE02A29),
    Color(0x994B4D4E),
    Color(0xFF111111),
    Color(0xFF57595B),
    Color(0xFF57595B),
    Color(0x9957595B),
    Color(0xFFC88401),
    Color(0xFFB26800),
    Color(0xFFDB9D00),
    Color(0x26000000),
)
