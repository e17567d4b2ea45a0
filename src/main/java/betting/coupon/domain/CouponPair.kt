package betting.coupon.domain

/** A condition's name and its value, as a promo code's condition reads. */
data class CouponPair(val name: String, val value: String)
