package dice.model

import androidx.annotation.DrawableRes

/** A die thrown from the cup: its face picture [imageRes] and where it lands ([position]). */
data class DiceModel(
    val position: DicePosition,
    @DrawableRes val imageRes: Int,
)

/**
 * Where a die starts and lands: it leaves the cup at [offsetX] of the cup's width and [offsetY] of its
 * own height, turned by [rotation] degrees, and travels [widthFactor] of the board's width to the
 * right and [heightFactor] of its height up.
 */
data class DicePosition(
    val widthFactor: Float,
    val heightFactor: Float,
    val offsetX: Float,
    val offsetY: Float,
    val rotation: Float,
)
