/*
 * Provides a singleton ThemeColors palette built from forty-three literal ARGB colors given
 * positionally, so the constructor's parameter order decides which role each color fills. The
 * values are fixed at compile time and read through the single object instance.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Each Long is 0xAARRGGBB. The entries for FF5353 use alpha FF, CC, 99 and 00, giving 100, 80, 60
 * and 0 percent opacity. The last value, 0x26FFFFFF, is white at about 15%.
 */
object OrangeThemeColors :
    ThemeColors(
        Color(0xFFFF5353),
        Color(0xCCFF5353),
        Color(0x99FF5353),
        Color(0x00FF5353),
        Color(0xFFFF8787),
        Color(0xFFFFFFFF),
        Color(0xCCFFFFFF),
        Color(0xFF1E1E1E),
        Color(0xFF525252),
        Color(0xFFCACACA),
        Color(0xFFFFFFFF),
        Color(0xCCFFFFFF),
        Color(0xFFE84444),
        Color(0xFFFCE8E8),
        Color(0xFFFEF4F4),
        Color(0xFF7A848B),
        Color(0xCC7A848B),
        Color(0x997A848B),
        Color(0x667A848B),
        Color(0x337A848B),
        Color(0x1A7A848B),
        Color(0x007A848B),
        Color(0xFF1E1E1E),
        Color(0xFFEEF0F1),
        Color(0x00EEF0F1),
        Color(0xFFFFFFFF),
        Color(0x00FFFFFF),
        Color(0xFFD9DFE3),
        Color(0xFFF8F8F8),
        Color(0xFF494949),
        Color(0x99D1D7DC),
        Color(0xFFEBEDEF),
        Color(0xFFF5F6F7),
        Color(0xFFFF5353),
        Color(0x99D3D9DE),
        Color(0xFFFFFFFF),
        Color(0xFFD6DCE1),
        Color(0xFFD6DCE1),
        Color(0x99D6DCE1),
        Color(0xFF646363),
        Color(0xFF1A1B1C),
        Color(0xFF4E4E4F),
        Color(0x26FFFFFF),
    )
