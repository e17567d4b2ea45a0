package navigators

/** Opens the bet coupon. */
interface CouponNavigator {
    fun openCoupon()
}
