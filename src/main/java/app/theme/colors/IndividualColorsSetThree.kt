/*
 * Builds an IndividualColors singleton from eight ARGB literals, and the second and fourth slots
 * hold the same 2A4564 color.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsSetThree : IndividualColors(
    Color(0xFF172432),
    Color(0xFF2A4564),
    Color(0xFF325277),
    Color(0xFF2A4564),
    Color(0xFF0052B4),
    Color(0xFF68B2FA),
    Color(0xFF39CB58),
    Color(0xFFEE5858),
)
