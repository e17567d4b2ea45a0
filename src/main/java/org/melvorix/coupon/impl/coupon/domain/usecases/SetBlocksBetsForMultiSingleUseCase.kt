package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** Groups a multi-single coupon's outcomes into blocks: each outcome in a block of its own, in order. */
class SetBlocksBetsForMultiSingleUseCase(
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke(events: List<BetInfo>) {
        couponBlockRepository.setBlocks(events.withIndex().associate { (index, event) -> index to listOf(event) })
    }
}
