/*
 * Holds eight opaque colors passed by position to IndividualColors.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * The first and fourth values are the same color, 0xFF1E2229.
 */
object CoolIndividualColors : IndividualColors(
    Color(0xFF1E2229),
    Color(0xFF414958),
    Color(0xFF4C5567),
    Color(0xFF1E2229),
    Color(0xFF0073E6),
    Color(0xFF70B8FF),
    Color(0xFF39CB58),
    Color(0xFFEE5858)
)
