package remote

/** The coupons of placed bets: for each bet, the systems its events allow. */
class EditCouponResponse(val bets: List<Bet>?) {
    class Bet(val betId: Long, val systems: List<System>?)

    /** [betsCount] bets of [dimension] events each, at the coefficient [coef]. */
    class System(val dimension: Int, val betsCount: Int, val coef: Double)
}
