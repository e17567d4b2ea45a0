/*
 * Provides a ThemeColors palette as a singleton object whose 43 colors are fixed and handed to the
 * constructor in the order listed.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The grey run from 0xFF6E7A91 to 0x006E7A91 keeps RGB fixed and steps alpha through 255, 204,
 * 153, 102, 51, 26 and 0, roughly 100, 80, 60, 40, 20, 10 and 0 percent. The last value,
 * 0x26000D1A, has alpha 0x26 = 38, about 15%.
 */
object ThemeColorsGreen : ThemeColors(
    Color(0xFF0073E6),
    Color(0xCC0073E6),
    Color(0x990073E6),
    Color(0x000073E6),
    Color(0xFF338FEB),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF0073E6),
    Color(0xFF338FEB),
    Color(0xFFD4E8FB),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF6E7A91),
    Color(0xCC6E7A91),
    Color(0x996E7A91),
    Color(0x666E7A91),
    Color(0x336E7A91),
    Color(0x1A6E7A91),
    Color(0x006E7A91),
    Color(0xFF2F3441),
    Color(0xFFEBEEF4),
    Color(0x00EBEEF4),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFDBE0EB),
    Color(0xFFF3F5FA),
    Color(0x94304363),
    Color(0x99BDD6FF),
    Color(0xFFD4E8FB),
    Color(0xFFEAF4FD),
    Color(0xFF0073E6),
    Color(0x99D1D8E6),
    Color(0xFFFFFFFF),
    Color(0xFFD8DEE9),
    Color(0xFFD8DEE9),
    Color(0x99D8DEE9),
    Color(0xFFF7BF3B),
    Color(0xFFEEA019),
    Color(0xFFE7B52B),
    Color(0x26000D1A)
)
