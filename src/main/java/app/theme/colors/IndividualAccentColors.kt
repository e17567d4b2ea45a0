/*
 * Supplies IndividualColors with eight fixed, fully opaque colors, all with alpha 0xFF, in
 * constructor parameter order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

object IndividualAccentColors :
    IndividualColors(
        Color(0xFF161A1DL),
        Color(0xFF2C343AL),
        Color(0xFF374148L),
        Color(0xFF252A30L),
        Color(0xFF0A9552L),
        Color(0xFF20DF82L),
        Color(0xFF2EBD4DL),
        Color(0xFFF04545L)
    )
