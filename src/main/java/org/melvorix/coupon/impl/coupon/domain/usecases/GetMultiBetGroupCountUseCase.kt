package org.melvorix.coupon.impl.coupon.domain.usecases

/** How many groups the priced multi-bet combines. */
class GetMultiBetGroupCountUseCase(private val couponState: CouponState) {
    operator fun invoke(): Int = couponState.getMultiBetGroupCount()
}
