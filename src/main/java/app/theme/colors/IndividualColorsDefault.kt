/*
 * Supplies eight fixed colors, all opaque because every alpha byte is 0xFF, to IndividualColors as
 * a ready-made singleton.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualColorsDefault : IndividualColors(
    Color(0xFF111111),
    Color(0xFF323232),
    Color(0xFF404040),
    Color(0xFF22282B),
    Color(0xFF511296),
    Color(0xFF8F41DE),
    Color(0xFF2AB314),
    Color(0xFFF23A3A)
)
