/*
 * Builds a single shared ThemeColors palette of 43 positional ARGB colors. Slots eight and
 * thirty-four repeat slot one (0xFF8DC912), slot nine repeats slot five, and slot thirty-two
 * repeats slot ten, so recoloring means editing each copy.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Slots thirty-seven and thirty-eight differ here (4B4E4B and 515650), while the other ThemeColors
 * palettes give both slots one shared color.
 */
object ThemeColorsVariant32 : ThemeColors(
    Color(0xFF8DC912),
    Color(0xCC8DC912),
    Color(0x998DC912),
    Color(0x008DC912),
    Color(0xFF759F1F),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF8DC912),
    Color(0xFF759F1F),
    Color(0xFF4B5536),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF593D3D),
    Color(0xFF4B3D3D),
    Color(0xFFC8C8C8),
    Color(0xCCC8C8C8),
    Color(0x99C8C8C8),
    Color(0x66C8C8C8),
    Color(0x33C8C8C8),
    Color(0x1AC8C8C8),
    Color(0x00C8C8C8),
    Color(0xFFE8EAED),
    Color(0xFF272727),
    Color(0x00272727),
    Color(0xFF3D3D3D),
    Color(0x003D3D3D),
    Color(0xFF4D4D4D),
    Color(0xFF333333),
    Color(0xFF666666),
    Color(0x99808080),
    Color(0xFF4B5536),
    Color(0xFF44493A),
    Color(0xFF8DC912),
    Color(0x991A1A1A),
    Color(0xFF171816),
    Color(0xFF4B4E4B),
    Color(0xFF515650),
    Color(0x99515650),
    Color(0xFF9BC05B),
    Color(0xFFA6D768),
    Color(0xFF468330),
    Color(0x26FFFFFF),
)
