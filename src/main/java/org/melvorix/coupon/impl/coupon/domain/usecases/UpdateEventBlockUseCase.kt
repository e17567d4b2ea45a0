package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository
import couponrepositories.CouponEventRepository

/** Marks the blocks blocked that hold an outcome the last priced coupon says can't be bet on. */
class UpdateEventBlockUseCase(
    private val couponEventRepository: CouponEventRepository,
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke() {
        couponBlockRepository.setBlockedGames(
            couponEventRepository.getCoupon()?.events.orEmpty().filter { it.blocked }.map { it.gameId }.toSet(),
        )
    }
}
