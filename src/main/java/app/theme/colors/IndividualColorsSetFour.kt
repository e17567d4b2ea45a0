/*
 * Holds eight fixed ARGB colors as one shared IndividualColors singleton, and each color's role
 * follows the constructor's parameter order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsSetFour : IndividualColors(
    Color(0xFF1F2223),
    Color(0xFF404A4F),
    Color(0xFF4B575D),
    Color(0xFF22282B),
    Color(0xFFC67700),
    Color(0xFFF3C655),
    Color(0xFF1FB906),
    Color(0xFFE03131),
)
