/*
 * Passes forty-three ARGB values to ThemeColors, built around 0x4A4D4F and a second gray,
 * 0x7A7A7A, ramped through seven alpha steps.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * 0xFF4A4D4F appears at the first, eighth, thirty-fourth and forty-first positions, and the last
 * entry, 0x26000000, is black at 38/255, about 15% opacity.
 */
public object ThemeColorsSetSix2 : ThemeColors(
    Color(0xFF4A4D4F),
    Color(0xCC4A4D4F),
    Color(0x994A4D4F),
    Color(0x4A4D4F),
    Color(0xFF6E7172),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF4A4D4F),
    Color(0xFF6E7172),
    Color(0xFFE0E1E1),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF7A7A7A),
    Color(0xCC7A7A7A),
    Color(0x997A7A7A),
    Color(0x667A7A7A),
    Color(0x337A7A7A),
    Color(0x1A7A7A7A),
    Color(0x7A7A7A),
    Color(0xFF221D1D),
    Color(0xFFEBEDEF),
    Color(0xEBEDEF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFF),
    Color(0xFFDDE0E4),
    Color(0xFFF7F7F8),
    Color(0xFF1D1D1D),
    Color(0x99D2D6DB),
    Color(0xFFE0E1E1),
    Color(0xFFF2F2F2),
    Color(0xFF4A4D4F),
    Color(0x99D2D6DB),
    Color(0xFFFFFFFF),
    Color(0xFFD2D6DB),
    Color(0xFFD2D6DB),
    Color(0x99D2D6DB),
    Color(0xFF727576),
    Color(0xFF4A4D4F),
    Color(0xFF727576),
    Color(0x26000000),
)
