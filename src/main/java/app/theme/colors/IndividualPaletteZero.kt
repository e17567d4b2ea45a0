/*
 * Holds a fixed set of eight opaque colors as an internal IndividualColors object. Reordering the
 * arguments would move the colors into different slots.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

internal object IndividualPaletteZero : IndividualColors(
    Color(0xFF1E2229),
    Color(0xFF414958),
    Color(0xFF4C5567),
    Color(0xFF010123),
    Color(0xFF0075FF),
    Color(0xFF70B8FF),
    Color(0xFF30C04F),
    Color(0xFFEE5858),
)
