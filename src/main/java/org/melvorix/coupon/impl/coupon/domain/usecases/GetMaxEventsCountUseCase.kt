/*
 * Gives the largest number of events a coupon type allows, with fixed limits for the listed types.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel

class GetMaxEventsCountUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(couponTypeModel: CouponTypeModel): Int {
        // Types not listed, such as EXPRESS, fall back to the current coupon size, so for them the
        // limit equals the number of events already on the coupon.
        return when (couponTypeModel) {
            CouponTypeModel.SINGLE -> 1
            CouponTypeModel.LUCKY, CouponTypeModel.PATENT -> 8
            CouponTypeModel.SYSTEM, CouponTypeModel.MULTI_BET -> 20
            CouponTypeModel.CONDITION_BET -> 50
            CouponTypeModel.MULTI_SINGLE -> 15
            else -> couponRepository.getCouponSize()
        }
    }
}
