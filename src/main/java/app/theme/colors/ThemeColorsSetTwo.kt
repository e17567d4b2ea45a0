/*
 * Supplies a 43-color ThemeColors singleton, built once and then reused. Each 0xAARRGGBB literal
 * carries its opacity in the leading byte.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Slots 6, 7, 11 and 12 hold white at alpha FF and CC, where CC is 204/255 or about 80%. Because
 * arguments are positional, all 43 must be kept in their order.
 */
object ThemeColorsSetTwo : ThemeColors(
    Color(0xFF589ADA),
    Color(0xCC589ADA),
    Color(0x99589ADA),
    Color(0x00589ADA),
    Color(0xFF4A7EB2),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF4AB868),
    Color(0xFF409362),
    Color(0xFF305358),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF544657),
    Color(0xFF3F4255),
    Color(0xFF8D97A3),
    Color(0xCC8D97A3),
    Color(0x998D97A3),
    Color(0x668D97A3),
    Color(0x338D97A3),
    Color(0x1A8D97A3),
    Color(0x008D97A3),
    Color(0xFFEDF2F8),
    Color(0xFF223040),
    Color(0x00223040),
    Color(0xFF2A3E54),
    Color(0x002A3E54),
    Color(0xFF1E2A39),
    Color(0xFF26374B),
    Color(0xFF3E6287),
    Color(0x993B5C7D),
    Color(0xFF375272),
    Color(0xFF304863),
    Color(0xFF589ADA),
    Color(0x99151E28),
    Color(0xFF2D455F),
    Color(0xFF3E576F),
    Color(0xFF3E576F),
    Color(0x993E576F),
    Color(0xFF2A4564),
    Color(0xFF2F5177),
    Color(0xFF386496),
    Color(0x26D6EBFF),
)
