/*
 * Declares a ThemeColors singleton from 43 positional ARGB colors in the same slot order as the
 * other palettes. Entries with a 0x00 alpha byte, such as 0x001D1D1D, are fully transparent
 * whatever their RGB digits are. The RGB in these entries matches the opaque color passed just
 * before them.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Example: 0xFFE79C0C is opaque, while 0xCCE79C0C uses 204 of 255, which is 80 percent opacity for
 * the same orange-range RGB.
 */
object ThemeColorsAlt42 : ThemeColors(
    Color(0xFFE79C0C),
    Color(0xCCE79C0C),
    Color(0x99E79C0C),
    Color(0x00E79C0C),
    Color(0xFFAF7A15),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE79C0C),
    Color(0xFFAF7A15),
    Color(0xFF4C3F27),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF4E3131),
    Color(0xFF3D2E2E),
    Color(0xFF898989),
    Color(0xCC898989),
    Color(0x99898989),
    Color(0x66898989),
    Color(0x33898989),
    Color(0x1A898989),
    Color(0x00898989),
    Color(0xFFF0F0F0),
    Color(0xFF1D1D1D),
    Color(0x001D1D1D),
    Color(0xFF2C2C2C),
    Color(0x002C2C2C),
    Color(0xFF424140),
    Color(0xFF272625),
    Color(0xFF151515),
    Color(0x99716360),
    Color(0xFF4C3F27),
    Color(0xFF3C3529),
    Color(0xFFE79C0C),
    Color(0x99121212),
    Color(0xFF443116),
    Color(0xFF4E4D4B),
    Color(0xFF4E4D4B),
    Color(0x994E4D4B),
    Color(0xFFCFA456),
    Color(0xFFD18B07),
    Color(0xFFF0BF65),
    Color(0x26FCE9C5)
)
