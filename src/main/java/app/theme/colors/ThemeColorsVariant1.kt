/*
 * Defines another 43-color ThemeColors singleton, passed to the same constructor, so each index
 * fills the matching parameter.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Values 16 through 22 repeat RGB 76787C at alpha FF, CC, 99, 66, 33, 1A and 00. Opacity falls
 * about 20% per step down to 0x33, then to roughly 10% at 0x1A and to fully transparent at 00.
 */
object ThemeColorsVariant1 : ThemeColors(
    Color(0xFF095300),
    Color(0xCC095300),
    Color(0x99095300),
    Color(0x00095300),
    Color(0xFF3A7533),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF158A00),
    Color(0xFF44A133),
    Color(0xFFD7EBD4),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF76787C),
    Color(0xCC76787C),
    Color(0x9976787C),
    Color(0x6676787C),
    Color(0x3376787C),
    Color(0x1A76787C),
    Color(0x0076787C),
    Color(0xFF1C1F22),
    Color(0xFFF1F1F1),
    Color(0x00F1F1F1),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFDBDBDB),
    Color(0xFFF8F8F8),
    Color(0xFF4C584B),
    Color(0x99CAE9CE),
    Color(0xFFD5E2D4),
    Color(0xFFEAF0E9),
    Color(0xFF095300),
    Color(0x99DBDFE1),
    Color(0xFFFFFFFF),
    Color(0xFFD0D4DC),
    Color(0xFFD0D4DC),
    Color(0x99D0D4DC),
    Color(0xFF1A8C0D),
    Color(0xFF095300),
    Color(0xFF4AB93C),
    Color(0x26000000)
)
