package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

/** Keeps the stake entered on the coupon. */
class SetBetSumUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(sum: Double) = couponRepository.setInputBet(sum)
}
