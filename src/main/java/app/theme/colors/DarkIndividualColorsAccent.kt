/*
 * Supplies one fixed IndividualColors set of eight opaque ARGB colours (alpha byte 0xFF), each
 * slot set only by argument position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object DarkIndividualColorsAccent : IndividualColors(
    Color(0xFF272020),
    Color(0xFF4B3939),
    Color(0xFF5A4444),
    Color(0xFF0E0E0E),
    Color(0xFF93181C),
    Color(0xFFED565A),
    Color(0xFF3AB22A),
    Color(0xFFFF6666),
)
