package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Fixed individual color set.
 */
object IndividualColorsAlternate : IndividualColors(
    Color(4280559656L),
    Color(4280891961L),
    Color(4281551433L),
    Color(4280231208L),
    Color(4278609490L),
    Color(4280019150L),
    Color(4282036778L),
    Color(4294927974L)
)
