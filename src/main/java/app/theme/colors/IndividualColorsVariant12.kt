/*
 * Defines a single shared IndividualColors palette of eight opaque ARGB colors. Slots two and four
 * both use 0xFF2C343A.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsVariant12 : IndividualColors(
    Color(0xFF161A1D),
    Color(0xFF2C343A),
    Color(0xFF374149),
    Color(0xFF2C343A),
    Color(0xFFE57E1B),
    Color(0xFFF1A760),
    Color(0xFF33C252),
    Color(0xFFF04545),
)
