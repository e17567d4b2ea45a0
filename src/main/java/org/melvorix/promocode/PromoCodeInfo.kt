package org.melvorix.promocode

/**
 * A promo code as the promo list shows it: its code, the texts of its conditions (minimum
 * coefficient, coupon type), of its sum and of its status, and the status's id.
 */
data class PromoCodeInfo(
    val id: Long,
    val promoCode: String,
    val minCoef: String,
    val couponTypeInfo: String,
    val sum: String,
    val status: String,
    val statusId: Int,
)
