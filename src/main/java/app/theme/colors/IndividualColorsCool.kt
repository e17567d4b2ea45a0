/*
 * Defines a shared singleton palette of eight fully opaque ARGB colors, passed in order to
 * IndividualColors.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsCool : IndividualColors(
    Color(0xFF1A1A1A),
    Color(0xFF333333),
    Color(0xFF404040),
    Color(0xFF333333),
    Color(0xFFD72749),
    Color(0xFFF06C86),
    Color(0xFF39CB58),
    Color(0xFFEE5858)
)
