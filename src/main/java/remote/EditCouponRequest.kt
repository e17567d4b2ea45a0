package remote

/** Asks for the coupons of the placed bets [betIds], coefficients in the view [coefView], with the bonus [userBonusId]. */
class EditCouponRequest(val coefView: Int, val userBonusId: Long, val betIds: List<Long>)
