/*
 * Builds one fixed 43-color palette as a singleton by passing the values to the ThemeColors
 * constructor in order. Each Long is read as 0xAARRGGBB, so what a value means depends only on its
 * position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The first four entries keep RGB 427E9B and step the alpha through FF, CC, 99 and 00, which is
 * 255, 204, 153 and 0 out of 255, or 100, 80, 60 and 0 percent.
 */
object ThemeColorsAlt1 : ThemeColors(
    Color(0xFF427E9B),
    Color(0xCC427E9B),
    Color(0x99427E9B),
    Color(0x00427E9B),
    Color(0xFF6898AF),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF16AFBC),
    Color(0xFF5FC4CD),
    Color(0xFFD0F2F4),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF638CA0),
    Color(0xCC638CA0),
    Color(0x99638CA0),
    Color(0x66638CA0),
    Color(0x33638CA0),
    Color(0x1A638CA0),
    Color(0x00638CA0),
    Color(0xFF022D42),
    Color(0xFFECF1F3),
    Color(0x00ECF1F3),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFD5E6EE),
    Color(0xFFF4F9FB),
    Color(0xFF275166),
    Color(0x99B4DAED),
    Color(0xFFD7E7EF),
    Color(0xFFE6F0F5),
    Color(0xFF427E9B),
    Color(0x99BFD8E3),
    Color(0xFFFFFFFF),
    Color(0xFFCADCE5),
    Color(0xFFCADCE5),
    Color(0x99CADCE5),
    Color(0xFF3498C8),
    Color(0xFF18709B),
    Color(0xFF53ACD7),
    Color(0x26011722)
)
