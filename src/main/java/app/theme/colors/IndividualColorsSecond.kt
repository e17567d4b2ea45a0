/*
 * Passes eight opaque colors to IndividualColors by position, so reordering them changes which
 * slot each color fills.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsSecond : IndividualColors(
    Color(0xFF201B18),
    Color(0xFF2E221C),
    Color(0xFF422F26),
    Color(0xFF251A42),
    Color(0xFFFF5800),
    Color(0xFFFFA779),
    Color(0xFF81D33F),
    Color(0xFFFF7759)
)
