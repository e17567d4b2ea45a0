package opponent.mapper

import model.OpponentCoefficient

/**
 * This coefficient with its move since [cached] (none without one); when [isAllCoefDecreasing]
 * every move is shown as a drop.
 */
internal fun Double.mapCoefficient(cached: OpponentCoefficient?, isAllCoefDecreasing: Boolean): OpponentCoefficient {
    val change = when {
        cached == null || cached.value == this -> OpponentCoefficient.Change.NONE
        isAllCoefDecreasing || this < cached.value -> OpponentCoefficient.Change.DOWN
        else -> OpponentCoefficient.Change.UP
    }
    return OpponentCoefficient(this, change)
}
