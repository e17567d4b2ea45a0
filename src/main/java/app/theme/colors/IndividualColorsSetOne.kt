/*
 * Fixes eight ARGB colors into a shared IndividualColors singleton, and the meaning of each slot
 * comes only from the argument's position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsSetOne : IndividualColors(
    Color(0xFF1F2827),
    Color(0xFF3F524F),
    Color(0xFF495F5C),
    Color(0xFF252525),
    Color(0xFF1B6B11),
    Color(0xFF3DC92B),
    Color(0xFF58B70B),
    Color(0xFFFF4F29),
)
