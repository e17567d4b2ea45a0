package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A shape with all four corners rounded by [radius]. */
fun cornerShape(radius: Dp): Shape = RoundedCornerShape(radius)

/** A shape with all four corners rounded by [radius] (the UI kit's name for [cornerShape]). */
fun roundedShape(radius: Dp): Shape = cornerShape(radius)
