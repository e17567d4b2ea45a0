/*
 * Provides one more ThemeColors singleton, a fixed set of 43 ARGB constants matched to constructor
 * parameters by position only.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Slots 6 and 11 are 0xFFFFFFFF and slots 7 and 12 are 0xCCFFFFFF, white at full and at 80% alpha,
 * as in every ThemeColors variant. Slots 24 and 25, and likewise 26 and 27, each share one RGB at
 * alpha FF and 00.
 */
object ThemeColorsVariant5 : ThemeColors(
    Color(0xFF3E841C),
    Color(0xCC3E841C),
    Color(0x993E841C),
    Color(0x003E841C),
    Color(0xFF23580A),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF4CA421),
    Color(0xFF306018),
    Color(0xFF1F3216),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF5A4044),
    Color(0xFF4B3038),
    Color(0xFF798379),
    Color(0xCC798379),
    Color(0x99798379),
    Color(0x66798379),
    Color(0x33798379),
    Color(0x1A798379),
    Color(0x00798379),
    Color(0xFFEDF8ED),
    Color(0xFF262825),
    Color(0x00262825),
    Color(0xFF333532),
    Color(0x00333532),
    Color(0xFF1E201D),
    Color(0xFF2D302C),
    Color(0xFF3D5C2D),
    Color(0x99414B41),
    Color(0xFF2B481D),
    Color(0xFF285C0F),
    Color(0xFF3E841C),
    Color(0x99131613),
    Color(0xFF2C5817),
    Color(0xFF3F413F),
    Color(0xFF3F413F),
    Color(0x993F413F),
    Color(0xFF286809),
    Color(0xFF31800B),
    Color(0xFF5CDF1D),
    Color(0x26D6FFD8)
)
