package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlock
import couponrepositories.CouponBlockRepository
import couponrepositories.CouponEventRepository

/** Takes a game's outcome out of its block and out of the coupon, drops a block left empty; returns the blocks after. */
class RemoveEventFromBlockScenario(
    private val couponRepository: CouponEventRepository,
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke(gameId: Long): List<CouponBlock> {
        couponBlockRepository.removeEvent(gameId)
        couponRepository.removeEvent(gameId)
        couponBlockRepository.removeEmptyBlocks()
        return couponBlockRepository.getBlocks()
    }
}
