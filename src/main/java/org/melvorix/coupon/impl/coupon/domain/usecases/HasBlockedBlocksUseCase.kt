package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository

class HasBlockedBlocksUseCase(
    private val blockRepository: CouponBlockRepository,
) {
    operator fun invoke(): Boolean {
        // Only a blocked block that holds events counts. An empty block list gives false.
        return blockRepository.getBlocks().any {
            it.isBlocked && it.events.isNotEmpty()
        }
    }
}
