/*
 * Builds a single shared ThemeColors palette from 43 ARGB colors, where the leading byte of each
 * literal is alpha. The blue 455FF5 appears at alphas 0xFF, 0xCC, 0x99 and 0x00, and a gray steps
 * from 0xFF down to 0x00.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Each color's role comes only from argument position, so reordering lines swaps roles. Slots
 * eight and thirty-four repeat slot one, and slot nine repeats slot five, so changing the blue
 * means editing every copy.
 */
object IndividualColorsVariant22 : ThemeColors(
    Color(0xFF455FF5),
    Color(0xCC455FF5),
    Color(0x99455FF5),
    Color(0x00455FF5),
    Color(0xFF3D51BD),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF455FF5),
    Color(0xFF3D51BD),
    Color(0xFF2E3759),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF48333C),
    Color(0xFF38313A),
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
    Color(0xFF252A33),
    Color(0xFF4D638E),
    Color(0x995A6272),
    Color(0xFF323B5B),
    Color(0xFF2D354A),
    Color(0xFF455FF5),
    Color(0x9915181E),
    Color(0xFF142F58),
    Color(0xFF424957),
    Color(0xFF424957),
    Color(0x99424957),
    Color(0xFF647AFF),
    Color(0xFF243DD0),
    Color(0xFF6379FF),
    Color(0x26FFFFFF),
)
