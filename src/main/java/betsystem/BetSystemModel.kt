package betsystem

/** A system of the coupon: bets of [dimension] events each, [betsCount] bets in all. */
data class BetSystemModel(val dimension: Int, val betsCount: Int) {
    companion object {
        /** No system chosen. */
        fun empty() = BetSystemModel(0, 0)
    }
}
