/*
 * Defines a singleton IndividualColors with eight fixed ARGB colors passed by position to its
 * constructor.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsVariant0 : IndividualColors(
    Color(0xFF1E1E1E),
    Color(0xFF2B2A27),
    Color(0xFF383733),
    Color(0xFF1D1D1D),
    Color(0xFFFDD55F),
    Color(0xFFF2B707),
    Color(0xFF39CB58),
    Color(0xFFF04545)
)
