/*
 * Defines another module-internal ThemeColors singleton with the same 43-slot positional layout.
 * Each value is read once, at object initialization, and stays fixed for the life of the process.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The last argument, 0x26FFFFFF, is white at alpha 0x26 = 38/255, about 15%. Its visible effect
 * therefore depends on whatever is drawn beneath it.
 */
internal object MediumThemeColorsAlt : ThemeColors(
    Color(0xFF138A00),
    Color(0xCC138A00),
    Color(0x99138A00),
    Color(0x00138A00),
    Color(0xFF196D0D),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF1BA800),
    Color(0xFF1E8F09),
    Color(0xFF263F25),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF5B3F3F),
    Color(0xFF4C3E3E),
    Color(0xFF939393),
    Color(0xCC939393),
    Color(0x99939393),
    Color(0x66939393),
    Color(0x33939393),
    Color(0x1A939393),
    Color(0x00939393),
    Color(0xFFDBDBDB),
    Color(0xFF1F2124),
    Color(0x001F2124),
    Color(0xFF28292C),
    Color(0x0028292C),
    Color(0xFF3A3A3A),
    Color(0xFF242528),
    Color(0xFF4E534E),
    Color(0x99353935),
    Color(0xFF243925),
    Color(0xFF263129),
    Color(0xFF138A00),
    Color(0x99090909),
    Color(0xFF141414),
    Color(0xFF4B4E4B),
    Color(0xFF4B4E4B),
    Color(0x994B4E4B),
    Color(0xFF1A8C0D),
    Color(0xFF095300),
    Color(0xFF4AB93C),
    Color(0x26FFFFFF)
)
