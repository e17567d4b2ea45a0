/*
 * Uses the same eight-slot layout as IndividualColorsVariant0, but with a different set of fully
 * opaque ARGB values.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsVariant1 : IndividualColors(
    Color(0xFF180D22),
    Color(0xFF543F68),
    Color(0xFF654C7E),
    Color(0xFF2D0551),
    Color(0xFF550C96),
    Color(0xFF8E45D0),
    Color(0xFF39CB58),
    Color(0xFFEE5858)
)
