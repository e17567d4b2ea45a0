/*
 * Gives the IndividualColors constructor eight fully opaque colors, written as 0xAARRGGBB literals
 * and passed strictly by position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsFirst : IndividualColors(
    Color(0xFF1B2028),
    Color(0xFF323943),
    Color(0xFF3B434F),
    Color(0xFF1B2028),
    Color(0xFF0F65A4),
    Color(0xFF1ECAEC),
    Color(0xFF5BAF18),
    Color(0xFFFF603D)
)
