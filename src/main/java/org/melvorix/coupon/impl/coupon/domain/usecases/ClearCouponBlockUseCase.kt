package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository

/** Drops the blocks left without an outcome. */
class ClearCouponBlockUseCase(
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke() = couponBlockRepository.removeEmptyBlocks()
}
