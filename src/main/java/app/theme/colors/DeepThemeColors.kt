/*
 * Supplies 43 ARGB colors, in constructor order, to a singleton ThemeColors. Several runs reuse
 * one RGB value at falling alpha, so each translucent variant stays tied to its opaque base color.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Alpha steps work out as 0xFF=1.0, 0xCC=204/255=0.8, 0x99=0.6 and 0x00=0. The 0x888C95 run adds
 * 0x66, 0x33 and 0x1A, which give 0.4, 0.2 and about 0.1. Changing that RGB means editing all
 * seven entries.
 */
object DeepThemeColors : ThemeColors(
    Color(0xFF014E65),
    Color(0xCC014E65),
    Color(0x99014E65),
    Color(0x00014E65),
    Color(0xFF01627E),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE59029),
    Color(0xFFEAA654),
    Color(0xFFF5D3A9),
    Color(0xFF111618),
    Color(0xCC111618),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF888C95),
    Color(0xCC888C95),
    Color(0x99888C95),
    Color(0x66888C95),
    Color(0x33888C95),
    Color(0x1A888C95),
    Color(0x00888C95),
    Color(0xFF111618),
    Color(0xFFEAEBEB),
    Color(0x00EAEBEB),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFD7DADB),
    Color(0xFFF8F8F8),
    Color(0xFF596169),
    Color(0x99D3D7DA),
    Color(0xFFBBCED4),
    Color(0xFFD2DFE3),
    Color(0xFF6D8288),
    Color(0x99C7D0D3),
    Color(0xFFFFFFFF),
    Color(0xFFD5DCDE),
    Color(0xFFD5DCDE),
    Color(0x99D5DCDE),
    Color(0xFF5298AD),
    Color(0xFF306474),
    Color(0xFF83CCE2),
    Color(0x26000F14)
)
