/*
 * Builds a single shared ThemeColors palette of 43 positional ARGB colors around the red
 * 0xFF9A3039. Slot two is that red at 204/255 alpha and slot three at 153/255. Slot four has zero
 * alpha, so it draws nothing but keeps the same RGB.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Slots eight and nine repeat slots one and five, so a change to either base color must be made in
 * both places.
 */
object ThemeColorsVariant42 : ThemeColors(
    Color(0xFF9A3039),
    Color(0xCC9A3039),
    Color(0x999A3039),
    Color(0x009A3039),
    Color(0xFFAE5961),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF9A3039),
    Color(0xFFAE5961),
    Color(0xFFEEDCDE),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF868686),
    Color(0xCC868686),
    Color(0x99868686),
    Color(0x66868686),
    Color(0x33868686),
    Color(0x1A868686),
    Color(0x00868686),
    Color(0xFF221D1D),
    Color(0xFFF5F6F7),
    Color(0x00F5F6F7),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFDCDEDF),
    Color(0xFFF3F1F1),
    Color(0xFF807373),
    Color(0x99EDDEE0),
    Color(0xFFEBECED),
    Color(0xFFF5F5F6),
    Color(0xFF9A3039),
    Color(0x99DDE0E4),
    Color(0xFFFFFFFF),
    Color(0xFFDADADD),
    Color(0xFFDADADD),
    Color(0x99DADADD),
    Color(0xFFDB3A48),
    Color(0xFFBD202E),
    Color(0xFFE84553),
    Color(0x263F2325),
)
