package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository

class HasBlockedBlocksUseCase(
    private val blockRepository: CouponBlockRepository,
) {
    operator fun invoke(): Boolean {
        // A block with two events counts even when unblocked. An empty block list gives false.
        return blockRepository.getBlocks().any {
            (it.isBlocked && it.events.isNotEmpty()) || (it.events.size > 1)
        }
    }
}
