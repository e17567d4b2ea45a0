/*
 * Supplies IndividualColors with eight literal colors, all at alpha FF, meaning fully opaque, in
 * constructor order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsThird : IndividualColors(
    Color(0xFF1F2828),
    Color(0xFF054848),
    Color(0xFF066060),
    Color(0xFF025F5F),
    Color(0xFF4D7F07),
    Color(0xFF9DD64D),
    Color(0xFF5EBB30),
    Color(0xFFEE5858)
)
