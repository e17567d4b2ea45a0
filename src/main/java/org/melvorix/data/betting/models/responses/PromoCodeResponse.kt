package org.melvorix.data.betting.models.responses

/** A promo code that the coupon may be placed with, as the back end sends it. */
class PromoCodeResponse(
    val code: String?,
    val amount: Double,
    val name: String?,
    val dateStart: Long?,
    val dateEnd: Long,
    val type: Int,
    val status: Int,
    val conditions: List<CouponResponseItem>?,
    val description: String?,
    val id: Long,
    val currency: String?,
)
