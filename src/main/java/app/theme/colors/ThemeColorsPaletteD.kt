/*
 * Supplies another constant ThemeColors palette through a single shared instance. Its 43 packed
 * ARGB values go straight to the base constructor, and the private constructor stops other code
 * from making more palette objects.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Alpha stays in the top byte. For example, 0x998B8888 is 153/255, about 60% opacity, and
 * 0x1A8B8888 is about 10%. The last entry, 0x2626C592, is about 15%. Order must match the base
 * parameter list.
 */
class ThemeColorsPaletteD private constructor() :
    ThemeColors(
        Color(0xFF258D68),
        Color(0xCC258D68),
        Color(0x99258D68),
        Color(0x00258D68),
        Color(0xFF2C755B),
        Color(0xFFFFFFFF),
        Color(0xCCFFFFFF),
        Color(0xFF258D68),
        Color(0xFF2C755B),
        Color(0xFF384A44),
        Color(0xFFFFFFFF),
        Color(0xCCFFFFFF),
        Color(0xFFF54B4B),
        Color(0xFF5B3F3F),
        Color(0xFF4C3E3E),
        Color(0xFF8B8888),
        Color(0xCC8B8888),
        Color(0x998B8888),
        Color(0x668B8888),
        Color(0x338B8888),
        Color(0x1A8B8888),
        Color(0x008B8888),
        Color(0xFFE6E6E6),
        Color(0xFF272727),
        Color(0x00272727),
        Color(0xFF3D3D3D),
        Color(0x003D3D3D),
        Color(0xFF4D4D4D),
        Color(0xFF363738),
        Color(0xFF666666),
        Color(0x995E5E5E),
        Color(0xFF395148),
        Color(0xFF3B4742),
        Color(0xFF258D68),
        Color(0x991F1F1F),
        Color(0xFF191A19),
        Color(0xFF525252),
        Color(0xFF525252),
        Color(0x99525252),
        Color(0xFFF0BA04),
        Color(0xFFCC8800),
        Color(0xFFFFCE06),
        Color(0x2626C592),
    ) {
    companion object {
        @JvmField
        val instance = ThemeColorsPaletteD()
    }
}
