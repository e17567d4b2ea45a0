package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlock
import couponrepositories.CouponBlockRepository
import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** Puts an outcome in place of a game's outcome, in the coupon and in the block that held it; returns the blocks after. */
class ReplaceCouponEventsUseCase(
    private val couponRepository: CouponEventRepository,
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke(gameId: Long, betInfo: BetInfo): List<CouponBlock> {
        couponRepository.replaceEvent(gameId, betInfo)
        couponBlockRepository.replaceEvent(gameId, betInfo)
        return couponBlockRepository.getBlocks()
    }
}
