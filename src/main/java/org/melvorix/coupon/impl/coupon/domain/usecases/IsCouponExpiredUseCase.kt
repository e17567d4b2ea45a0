package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

class IsCouponExpiredUseCase(
    private val couponRepository: CouponEventRepository,
) {
    // True while the last update is less than two minutes old.
    operator fun invoke(): Boolean {
        // Updated 90,000 ms ago gives true. A future timestamp gives a negative age, also true.
        return (System.currentTimeMillis() - couponRepository.getUpdatedTime()) < 120000L
    }
}
