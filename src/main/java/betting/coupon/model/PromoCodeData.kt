package betting.coupon.model

import betting.coupon.domain.CouponPair

/** A promo code of the coupon with its two conditions: the coupon type and the minimum coefficient. */
data class PromoCodeData(
    val code: String,
    val amount: Double,
    val name: String,
    val dateStart: Long,
    val dateEnd: Long,
    val type: Int,
    val status: Int,
    val couponType: CouponPair,
    val minCoef: CouponPair,
    val description: String,
)
