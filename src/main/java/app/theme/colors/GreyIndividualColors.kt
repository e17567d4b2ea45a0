/*
 * Creates one shared IndividualColors instance from eight opaque ARGB literals, each bound to its
 * constructor position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object GreyIndividualColors : IndividualColors(
    Color(0xFF18352C),
    Color(0xFF21493D),
    Color(0xFF2F6C5A),
    Color(0xFF0D6549),
    Color(0xFF01724E),
    Color(0xFF32DEA7),
    Color(0xFF39CB58),
    Color(0xFFEE5858),
)
