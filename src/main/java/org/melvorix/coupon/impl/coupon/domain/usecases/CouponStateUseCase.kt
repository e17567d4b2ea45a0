package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

/** Whether the coupon can be placed as it was last priced: it has outcomes, was priced, and none of them is blocked. */
class CouponStateUseCase(private val couponRepository: CouponEventRepository) {
    operator fun invoke(): Boolean =
        couponRepository.getEvents().isNotEmpty() && couponRepository.getCoupon() != null && !couponRepository.hasBlockedEvents()
}
