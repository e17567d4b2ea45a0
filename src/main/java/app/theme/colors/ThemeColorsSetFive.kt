/*
 * Supplies a ThemeColors palette of 43 ARGB literals as a Kotlin object, so it is built once on
 * first access and then shared. Each literal reads 0xAARRGGBB, and the top byte sets its opacity.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Arguments are positional, so reordering them moves later colors into other roles. The 16th to
 * 22nd arguments reuse 738D8A at alphas FF, CC, 99, 66, 33, 1A and 00, running from 100% down to
 * 0% opacity.
 */
object ThemeColorsSetFive : ThemeColors(
    Color(0xFF053C35),
    Color(0xCC053C35),
    Color(0x99053C35),
    Color(0x00053C35),
    Color(0xFF106056),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFB800E5),
    Color(0xFFD16CEA),
    Color(0xFFF6DCFD),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF738D8A),
    Color(0xCC738D8A),
    Color(0x99738D8A),
    Color(0x66738D8A),
    Color(0x33738D8A),
    Color(0x1A738D8A),
    Color(0x00738D8A),
    Color(0xFF06231F),
    Color(0xFFEAF3F2),
    Color(0x00EAF3F2),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFCEE1DF),
    Color(0xFFF4FCFB),
    Color(0xFF1F4D47),
    Color(0x99D0EBD5),
    Color(0xFF4BD0BE),
    Color(0xFF80F6E6),
    Color(0xFF053C35),
    Color(0x99CCDBD0),
    Color(0xFFFFFFFF),
    Color(0xFFC3D6CA),
    Color(0xFFC3D6CA),
    Color(0x99C3D6CA),
    Color(0xFF2A6D65),
    Color(0xFF053C35),
    Color(0xFF1DD9C1),
    Color(0x26111211),
)
