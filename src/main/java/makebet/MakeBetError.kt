package makebet

/** Why the entered stake can't be placed: below the coupon's minimum or above its maximum. */
sealed class MakeBetError(val limit: Double) {
    class MinSum(limit: Double) : MakeBetError(limit)

    class MaxSum(limit: Double) : MakeBetError(limit)
}
