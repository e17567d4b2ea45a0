/*
 * Defines another eight-color IndividualColors singleton, all with alpha FF.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Swapping two lines changes which base-class slot each color fills.
 */
object ContrastIndividualColors : IndividualColors(
    Color(0xFF1F2121),
    Color(0xFF2B2E2F),
    Color(0xFF373B3C),
    Color(0xFF014E65),
    Color(0xFF446772),
    Color(0xFF9CBAC3),
    Color(0xFF41C260),
    Color(0xFFEE5858)
)
