package betting.coupon.model

import betting.coupon.domain.CouponPair

/**
 * A promo code of the user that the coupon may be placed with, with its two conditions: the coupon
 * type and the minimum coefficient; [sum] is what it pays, in [currency].
 */
data class PromoCodeData(
    val promoCode: String,
    val sum: Double,
    val name: String,
    val dateStart: Long,
    val dateEnd: Long,
    val type: Int,
    val status: Int,
    val couponType: CouponPair,
    val minCoef: CouponPair,
    val description: String,
    val id: Long,
    val currency: String,
)
