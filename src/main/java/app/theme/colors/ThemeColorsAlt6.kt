/*
 * Defines one more ThemeColors singleton with 43 positional colors. Because a Kotlin object is
 * initialised once, on first access, these Color values are created a single time and then shared
 * by every reader. Slot meaning depends only on argument order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Note that 0xFF505662 is passed in two adjacent slots, followed by 0x99505662 at 60 percent
 * alpha. The two slots are separate, so each can be edited alone.
 */
object ThemeColorsAlt6 : ThemeColors(
    Color(0xFFF5B400),
    Color(0xCCF5B400),
    Color(0x99F5B400),
    Color(0x00F5B400),
    Color(0xFFBC9014),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF5B400),
    Color(0xFFBC9014),
    Color(0xFF585037),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF533D43),
    Color(0xFF453C42),
    Color(0xFF9098A0),
    Color(0xCC9098A0),
    Color(0x999098A0),
    Color(0x669098A0),
    Color(0x339098A0),
    Color(0x1A9098A0),
    Color(0x009098A0),
    Color(0xFFF2F2F3),
    Color(0xFF272A30),
    Color(0x00272A30),
    Color(0xFF373B42),
    Color(0x00373B42),
    Color(0xFF464B53),
    Color(0xFF33373E),
    Color(0xFF1A1D24),
    Color(0x99595F69),
    Color(0xFF575037),
    Color(0xFF47453C),
    Color(0xFFF5B400),
    Color(0x991E2025),
    Color(0xFF1B1A19),
    Color(0xFF505662),
    Color(0xFF505662),
    Color(0x99505662),
    Color(0xFFF5AC00),
    Color(0xFFE08300),
    Color(0xFFFFBF00),
    Color(0x268F6E10)
)
