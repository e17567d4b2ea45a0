/*
 * Supplies a singleton IndividualColors palette of eight literal colors, in constructor order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * All eight use alpha FF, matching the opaque values in DarkIndividualColors.
 */
object LightIndividualColors : IndividualColors(
    Color(0xFF1F2526),
    Color(0xFF243436),
    Color(0xFF2E4346),
    Color(0xFF344054),
    Color(0xFF086069),
    Color(0xFF5BD7EB),
    Color(0xFF41C260),
    Color(0xFFEE5858),
)
