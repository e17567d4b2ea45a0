package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Fixed individual color set.
 */
object IndividualColorsSecondary : IndividualColors(
    Color(4279638045L),
    Color(4281151802L),
    Color(4281875784L),
    Color(4279505940L),
    Color(4291919619L),
    Color(4292980997L),
    Color(4282104045L),
    Color(4294922834L)
)
