/*
 * Provides a single IndividualColors instance whose eight opaque colors are fixed at construction.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Argument count and order must match the base constructor, which maps each position to a slot.
 */
object IndividualColorsPaletteD : IndividualColors(
    Color(0xFF24232B),
    Color(0xFF2F3042),
    Color(0xFF3B3C56),
    Color(0xFF080A26),
    Color(0xFF5C21F2),
    Color(0xFFB79AFB),
    Color(0xFF58B847),
    Color(0xFFEE5858)
)
