package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository
import couponrepositories.CouponEventBlockRepository
import couponrepositories.CouponEventRepository

/**
 * Whether the outcome of a game may be taken out of its block: a block holds it and the coupon
 * keeps at least [MIN_EVENTS] outcomes without it, as a coupon of blocks needs.
 */
class CanDeleteEventFromBlockUseCase(
    private val couponRepository: CouponEventRepository,
    private val couponEventBlockRepository: CouponEventBlockRepository,
    couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke(gameId: Long): Boolean =
        couponEventBlockRepository.getBlockId(gameId) != null && couponRepository.getEvents().size - 1 >= MIN_EVENTS

    private companion object {
        const val MIN_EVENTS = 2
    }
}
