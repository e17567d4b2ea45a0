package couponitem

/** One event of a coupon as the validators check it: game, market, parameter and coefficient. */
data class CouponItem(val gameId: Long, val betType: Long, val param: Double, val coef: Double)
