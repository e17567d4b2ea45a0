/*
 * Tells whether a selected bet system differs from the one stored for the coupon.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import promocode.PromoCodeInfo

class IsBetSystemChangedUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(betSystemModel: PromoCodeInfo): Boolean {
        val couponType = couponRepository.getCouponType()
        val betSystem = couponRepository.getBetSystem()
        // Only SYSTEM and MULTI_BET coupons count. A model that is not selected gives false even
        // when it differs from the stored one.
        return (couponType == CouponTypeModel.SYSTEM || couponType == CouponTypeModel.MULTI_BET) &&
            betSystemModel.isSelected && betSystem != betSystemModel
    }
}
