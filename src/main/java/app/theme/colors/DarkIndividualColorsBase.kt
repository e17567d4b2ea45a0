/*
 * Builds a singleton IndividualColors set from eight opaque 0xAARRGGBB colours, so swapping two
 * arguments swaps the slots they fill.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object DarkIndividualColorsBase : IndividualColors(
    Color(0xFF19232E),
    Color(0xFF416572),
    Color(0xFF4A7382),
    Color(0xFF161616),
    Color(0xFF479124),
    Color(0xFF94E96D),
    Color(0xFF38A73C),
    Color(0xFFD94444),
)
