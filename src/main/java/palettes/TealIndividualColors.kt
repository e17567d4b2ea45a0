/*
 * Defines an IndividualColors singleton whose eight positional Color literals fill the parent's
 * slots in order.
 */
package palettes

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object TealIndividualColors : IndividualColors(
    Color(0xFF051E29),
    Color(0xFF103242),
    Color(0xFF1A495F),
    Color(0xFF004D67),
    Color(0xFF044C51),
    Color(0xFF0FADB7),
    Color(0xFF39CB58),
    Color(0xFFEE5858)
)
