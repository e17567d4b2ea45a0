package promocode

/** Whether the coupon holds anything to bet on: [info] is the code the coupon store reports. */
sealed class PromoCodeStatus(private val code: Int) {
    /** Nothing picked and no promo code entered. */
    object Empty : PromoCodeStatus(0)

    /** Outcomes picked or a promo code entered. */
    object Filled : PromoCodeStatus(1)

    fun info(): Int = code
}
