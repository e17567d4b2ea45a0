package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlock
import couponrepositories.CouponBlockRepository

/** The coupon's blocks, in order, each with its outcomes. */
class GetCouponBlocksUseCase(
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke(): List<CouponBlock> = couponBlockRepository.getBlocks()
}
