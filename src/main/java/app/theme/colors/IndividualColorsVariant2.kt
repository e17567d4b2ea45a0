/*
 * Third eight-color IndividualColors singleton, in which every literal starts with alpha byte FF
 * and so is fully opaque.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsVariant2 : IndividualColors(
    Color(0xFF1C151A),
    Color(0xFF2C1A27),
    Color(0xFF372532),
    Color(0xFF420031),
    Color(0xFF630C49),
    Color(0xFFFA3BDB),
    Color(0xFF3AB22A),
    Color(0xFFFF6666)
)
