/*
 * Holds a third IndividualColors singleton of eight opaque colours, matched to slots purely by
 * their order in the constructor call.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object DarkIndividualColorsPrimary : IndividualColors(
    Color(0xFF22262F),
    Color(0xFF25355D),
    Color(0xFF2D4071),
    Color(0xFF13213F),
    Color(0xFF0C7438),
    Color(0xFF0BDF66),
    Color(0xFF39CB58),
    Color(0xFFEE5858),
)
