/*
 * Appends an outcome to a block; MoveEventToBlockScenario calls it after first lifting the outcome
 * out of its old block.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** Puts an outcome last in a block. */
class CouponEventMoveUseCase(
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke(betInfo: BetInfo, blockId: Int) = couponBlockRepository.addEvent(blockId, betInfo)
}
