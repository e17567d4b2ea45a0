package betting.coupon.domain

/** A title and its value, as a promo code's condition reads. */
data class CouponPair(val title: String, val value: String)
