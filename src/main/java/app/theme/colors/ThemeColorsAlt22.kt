/*
 * Defines another ThemeColors singleton with the same 43-slot positional layout. Keep that count
 * and order when editing, because the constructor has no names to catch a shifted argument. Alpha
 * steps are written in the top byte and the RGB is repeated.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Example: 0x6F8783 appears with alphas FF, CC, 99, 66, 33, 1A and 00, which gives 100, 80, 60,
 * 40, 20, 10 and 0 percent opacity in seven consecutive slots.
 */
object ThemeColorsAlt22 : ThemeColors(
    Color(0xFF232425),
    Color(0xCC232425),
    Color(0x99232425),
    Color(0x00232425),
    Color(0xFF46494B),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF165549),
    Color(0xFF4A867B),
    Color(0xFFBFDAD5),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF6F8783),
    Color(0xCC6F8783),
    Color(0x996F8783),
    Color(0x666F8783),
    Color(0x336F8783),
    Color(0x1A6F8783),
    Color(0x006F8783),
    Color(0xFF2A4540),
    Color(0xFFEBEFF4),
    Color(0x00EBEFF4),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFD8E1E3),
    Color(0xFFF8F8F8),
    Color(0xFF54736E),
    Color(0x99D5DDDB),
    Color(0xFF989C9E),
    Color(0xFFCECECE),
    Color(0xFF232425),
    Color(0x99CFD4D2),
    Color(0xFFFFFFFF),
    Color(0xFFD1E5E5),
    Color(0xFFD1E5E5),
    Color(0x99D1E5E5),
    Color(0xFF199567),
    Color(0xFF165549),
    Color(0xFF1BC57E),
    Color(0x266D6D6D)
)
