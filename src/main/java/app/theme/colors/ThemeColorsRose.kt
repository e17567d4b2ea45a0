/*
 * Holds a fixed ThemeColors palette as one singleton. Its 43 arguments are ARGB longs with alpha
 * in the top byte, and they are passed by position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * 0x99F3D8DC is an RGB at alpha 153, about 60%, and the final 0x2699001E is a deep RGB at alpha
 * 38, about 15%. Reordering any two arguments swaps the roles their constructor slots give them.
 */
object ThemeColorsRose : ThemeColors(
    Color(0xFFFF345C),
    Color(0xCCFF345C),
    Color(0x99FF345C),
    Color(0x00FF345C),
    Color(0xFFFF5D7D),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFFF345C),
    Color(0xFFFF5D7D),
    Color(0xFFFFDDE4),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF6E6E6E),
    Color(0xCC6E6E6E),
    Color(0x996E6E6E),
    Color(0x666E6E6E),
    Color(0x336E6E6E),
    Color(0x1A6E6E6E),
    Color(0x006E6E6E),
    Color(0xFF181616),
    Color(0xFFEEF0F1),
    Color(0x00EEF0F1),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFE2E3E4),
    Color(0xFFF8F8F8),
    Color(0xFF333333),
    Color(0x99F3D8DC),
    Color(0xFFEDEDEE),
    Color(0xFFF6F6F7),
    Color(0xFFFF345C),
    Color(0x99D5DADC),
    Color(0xFFFFFFFF),
    Color(0xFFDCDDE0),
    Color(0xFFDCDDE0),
    Color(0x99DCDDE0),
    Color(0xFF776E70),
    Color(0xFF322D2E),
    Color(0xFFB2B0B1),
    Color(0x2699001E)
)
