/*
 * Defines another 43-color ThemeColors singleton from literals only, so it holds no state beyond
 * these constants. Inserting or removing one argument shifts every later color into a different
 * slot.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Entries sixteen to twenty-two reuse RGB 79888D with alpha FF, CC, 99, 66, 33, 1A and 00, falling
 * from 100 to 0 percent in steps of about 20, with 1A = 26/255 near 10 percent.
 */
object ThemeColorsAlt2 : ThemeColors(
    Color(0xFF34C1D6),
    Color(0xCC34C1D6),
    Color(0x9934C1D6),
    Color(0x0034C1D6),
    Color(0xFF5DCDDE),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF34C1D6),
    Color(0xFF5DCDDE),
    Color(0xFFDDF5F8),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF79888D),
    Color(0xCC79888D),
    Color(0x9979888D),
    Color(0x6679888D),
    Color(0x3379888D),
    Color(0x1A79888D),
    Color(0x0079888D),
    Color(0xFF1F2223),
    Color(0xFFEBEFF4),
    Color(0x00EBEFF4),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFDAE0EC),
    Color(0xFFEBEFF4),
    Color(0xFF4D778E),
    Color(0x99D1E0FF),
    Color(0xFFDDF5F8),
    Color(0xFFEEFAFC),
    Color(0xFF34C1D6),
    Color(0x99D1DBE5),
    Color(0xFFFFFFFF),
    Color(0xFFD8DDE9),
    Color(0xFFD8DDE9),
    Color(0x99D8DDE9),
    Color(0xFF8CD5E5),
    Color(0xFF46B5E5),
    Color(0xFF1C71A0),
    Color(0x2620222B)
)
