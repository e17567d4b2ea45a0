package org.melvorix.coupon.impl.coupon.domain.usecases

/** The coupon as the back end last priced it, as the coupon's use cases read it. */
interface CouponState {
    /** How many groups the priced multi-bet combines; 0 before pricing or for other coupon types. */
    fun getMultiBetGroupCount(): Int
}
