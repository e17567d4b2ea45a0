/*
 * Provides eight fixed ARGB colors as an IndividualColors singleton, which is created once on
 * first access and then shared.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsSetTwo : IndividualColors(
    Color(0xFF19201F),
    Color(0xFF1A2726),
    Color(0xFF213332),
    Color(0xFF053C35),
    Color(0xFF03413D),
    Color(0xFF36DDD8),
    Color(0xFF39CB58),
    Color(0xFFF04545),
)
