/*
 * Supplies a further ThemeColors singleton from 43 positional ARGB constants, which the Kotlin
 * object initializes once on first access.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Slot 13 is 0xFFF54B4B here, as in ThemeColorsVariant3 and ThemeColorsVariant5, while variants 0
 * through 2 use 0xFFE84444 there. Slots 14 and 15 differ in every variant.
 */
object ThemeColorsVariant4 : ThemeColors(
    Color(0xFFF2B705),
    Color(0xCCF2B705),
    Color(0x99F2B705),
    Color(0x00F2B705),
    Color(0xFFBC9216),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF2B705),
    Color(0xFFBC9216),
    Color(0xFF5C5233),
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
    Color(0xFF272726),
    Color(0xFF151515),
    Color(0x996B6766),
    Color(0xFF5C5233),
    Color(0xFF4C4838),
    Color(0xFFF2B705),
    Color(0x99121212),
    Color(0xFF140F01),
    Color(0xFF4E4D4B),
    Color(0xFF4E4D4B),
    Color(0x994E4D4B),
    Color(0xFFFECA6B),
    Color(0xFFD18B07),
    Color(0xFFF0BF65),
    Color(0x26FCE9C5)
)
