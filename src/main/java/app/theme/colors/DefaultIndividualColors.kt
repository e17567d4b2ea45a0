/*
 * Supplies eight fully opaque colors to IndividualColors as one singleton, where argument order
 * alone fixes each color's slot.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object DefaultIndividualColors : IndividualColors(
    Color(0xFF1E2120),
    Color(0xFF293C31),
    Color(0xFF314A3B),
    Color(0xFF033238),
    Color(0xFF07847A),
    Color(0xFF15E4CC),
    Color(0xFF41C260),
    Color(0xFFEE5858),
)
