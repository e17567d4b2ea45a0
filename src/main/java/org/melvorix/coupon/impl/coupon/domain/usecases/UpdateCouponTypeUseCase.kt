package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBlockRepository
import couponrepositories.CouponEventBlockRepository
import couponrepositories.CouponEventRepository
import couponrepositories.CouponSumRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import settings.CouponSettings

/**
 * Makes the coupon a coupon of [CouponTypeModel] and keeps it as the type last chosen: a
 * multi-single or condition coupon starts with each outcome in a block of its own, its block
 * stakes cleared; any other type keeps no blocks.
 */
class UpdateCouponTypeUseCase(
    private val couponRepository: CouponEventRepository,
    private val couponSumRepository: CouponSumRepository,
    private val couponEventBlockRepository: CouponEventBlockRepository,
    private val couponBlockRepository: CouponBlockRepository,
    private val couponSettings: CouponSettings,
) {
    operator fun invoke(type: CouponTypeModel) {
        couponRepository.setCouponType(type)
        couponSettings.setLastCouponType(type)
        couponSumRepository.clearBlockSums()
        couponEventBlockRepository.clearBlocks()
        val inBlocks = type == CouponTypeModel.MULTI_SINGLE || type == CouponTypeModel.CONDITION_BET
        if (inBlocks) couponBlockRepository.setBlocks(couponRepository.getEvents().withIndex().associate { (index, event) -> index to listOf(event) })
    }
}
