/*
 * Fixes eight opaque colors as one singleton IndividualColors instance.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Arguments bind by position, so reordering them reassigns colors between slots.
 */
object AccentIndividualColors : IndividualColors(
    Color(0xFF1E1E1E),
    Color(0xFF262522),
    Color(0xFF33322E),
    Color(0xFF1D1D1D),
    Color(0xFF9A6009),
    Color(0xFFE79C0C),
    Color(0xFF39CB58),
    Color(0xFFEE5858)
)
