package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

class IsCouponExpiredUseCase(
    private val couponRepository: CouponEventRepository,
) {
    // True once the last update is more than two minutes old.
    operator fun invoke(): Boolean {
        // Updated 90,000 ms ago gives false. A future timestamp gives a negative age, also false.
        return (System.currentTimeMillis() - couponRepository.getUpdatedTime()) > 120000L
    }
}
