/*
 * Reads the coupon's blocks from the block repository; MoveEventToBlockScenario returns this list
 * both after a move and when nothing moved.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlock
import couponrepositories.CouponBlockRepository

/** The coupon's blocks with their outcomes. */
class GetBlockItemsUseCase(
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke(): List<CouponBlock> = couponBlockRepository.getBlocks()
}
