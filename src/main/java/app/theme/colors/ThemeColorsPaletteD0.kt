/*
 * Defines another fixed ThemeColors palette and makes it available as one shared object. Its
 * values are set only at construction and passed in order to the base class, which owns all use of
 * them.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The first four arguments share RGB 0x0075FF at alpha FF, CC, 99 and 00, that is 100%, 80%, 60%
 * and fully transparent. 0xFF0075FF recurs later as its own slot. 0x26FFFFFF is white at about 15%
 * opacity.
 */
class ThemeColorsPaletteD0 private constructor() :
    ThemeColors(
        Color(0xFF0075FF),
        Color(0xCC0075FF),
        Color(0x990075FF),
        Color(0x000075FF),
        Color(0xFF0867D7),
        Color(0xFFFFFFFF),
        Color(0xCCFFFFFF),
        Color(0xFFFFA300),
        Color(0xFFD48C0B),
        Color(0xFF494031),
        Color(0xFFFFFFFF),
        Color(0xCCFFFFFF),
        Color(0xFFF54B4B),
        Color(0xFF4C343C),
        Color(0xFF3B323B),
        Color(0xFF8C94A4),
        Color(0xCC8C94A4),
        Color(0x998C94A4),
        Color(0x668C94A4),
        Color(0x338C94A4),
        Color(0x1A8C94A4),
        Color(0x008C94A4),
        Color(0xFFEEEFF1),
        Color(0xFF1D222A),
        Color(0x001D222A),
        Color(0xFF292F39),
        Color(0x00292F39),
        Color(0xFF3A4250),
        Color(0xFF232830),
        Color(0xFF4B5668),
        Color(0x995A6272),
        Color(0xFF2E3E54),
        Color(0xFF2C3747),
        Color(0xFF0075FF),
        Color(0x9915181E),
        Color(0xFF223046),
        Color(0xFF424957),
        Color(0xFF424957),
        Color(0x99424957),
        Color(0xFFB86A05),
        Color(0xFFDF8312),
        Color(0xFFDE9615),
        Color(0x26FFFFFF),
    ) {
    companion object {
        @JvmField
        val instance = ThemeColorsPaletteD0()
    }
}
