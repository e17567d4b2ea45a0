/*
 * Declares one constant ThemeColors instance from forty-three ARGB literals in constructor order,
 * so each color's role depends on where it sits. Nothing here changes after construction, and
 * every caller sees the same object.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The high byte sets opacity. For example, 999999 appears at FF, CC, 99, 66, 33, 1A and 00, which
 * is about 100 to 0 percent. Pairs such as 3D3D3D at FF and 00 differ only in alpha.
 */
object RedThemeColors :
    ThemeColors(
        Color(0xFFFF5353),
        Color(0xCCFF5353),
        Color(0x99FF5353),
        Color(0x00FF5353),
        Color(0xFF943B3B),
        Color(0xFFFFFFFF),
        Color(0xCCFFFFFF),
        Color(0xFF6953FF),
        Color(0xFF4E41A8),
        Color(0xFF2B293B),
        Color(0xFFFFFFFF),
        Color(0xCCFFFFFF),
        Color(0xFFF54B4B),
        Color(0xFF5C3F3F),
        Color(0xFF4C3D3D),
        Color(0xFF999999),
        Color(0xCC999999),
        Color(0x99999999),
        Color(0x66999999),
        Color(0x33999999),
        Color(0x1A999999),
        Color(0x00999999),
        Color(0xFFF0F0F0),
        Color(0xFF272727),
        Color(0x00272727),
        Color(0xFF3D3D3D),
        Color(0x003D3D3D),
        Color(0xFF525252),
        Color(0xFF363636),
        Color(0xFF616161),
        Color(0x99303030),
        Color(0xFF474747),
        Color(0xFF444242),
        Color(0xFFFF5353),
        Color(0x991E1C1C),
        Color(0xFF1C1B1E),
        Color(0xFF4D4D4D),
        Color(0xFF4D4D4D),
        Color(0x994D4D4D),
        Color(0xFFC24949),
        Color(0xFFA13A3A),
        Color(0xFFC95959),
        Color(0x26D6EBFF),
    )
