/*
 * Builds a singleton IndividualColors from eight fully opaque ARGB colors.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Each literal is 0xAARRGGBB, and a leading FF means alpha 255.
 */
object BaseIndividualColors : IndividualColors(
    Color(0xFF16181D),
    Color(0xFF2D313A),
    Color(0xFF383D48),
    Color(0xFF141414),
    Color(0xFFD17F03),
    Color(0xFFE1B105),
    Color(0xFF3BB8ED),
    Color(0xFFFF5252)
)
