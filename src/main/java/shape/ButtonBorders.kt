package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The corner shapes of buttons and the images framed like them. */
object ButtonBorders {
    /** The default shape: 8 dp rounded corners. */
    fun defaultShape(): Shape = RoundedCornerShape(8.dp)

    /** A shape rounded by [radius]. */
    fun roundedShape(radius: Dp): Shape = RoundedCornerShape(radius)
}
