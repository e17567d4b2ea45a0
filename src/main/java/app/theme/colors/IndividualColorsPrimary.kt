package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Fixed individual color set.
 */
object IndividualColorsPrimary : IndividualColors(
    Color(4280362277L),
    Color(4280366654L),
    Color(4281026128L),
    Color(4280508017L),
    Color(4280512858L),
    Color(4283080265L),
    Color(4281977688L),
    Color(4293810264L)
)
