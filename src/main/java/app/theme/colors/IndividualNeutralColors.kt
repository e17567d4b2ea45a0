/*
 * Supplies IndividualColors with eight constant, fully opaque colors, all with alpha 0xFF, in
 * positional order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualNeutralColors :
    IndividualColors(
        Color(0xFF1C1917L),
        Color(0xFF453B33L),
        Color(0xFF55493FL),
        Color(0xFF221E1DL),
        Color(0xFFD06016L),
        Color(0xFFEC9F6CL),
        Color(0xFF7BBF0DL),
        Color(0xFFEC2525L)
    )
