package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository
import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel

/**
 * Makes the coupon a coupon of [CouponTypeModel]: a multi-single or condition coupon starts with
 * each outcome in a block of its own; any other type keeps no blocks.
 */
class UpdateCouponTypeUseCase(
    private val couponRepository: CouponEventRepository,
    private val couponBlockRepository: CouponBlockRepository,
) {
    operator fun invoke(type: CouponTypeModel) {
        couponRepository.setCouponType(type)
        val inBlocks = type == CouponTypeModel.MULTI_SINGLE || type == CouponTypeModel.CONDITION_BET
        val events = if (inBlocks) couponRepository.getEvents() else emptyList()
        couponBlockRepository.setBlocks(events.withIndex().associate { (index, event) -> index to listOf(event) })
    }
}
