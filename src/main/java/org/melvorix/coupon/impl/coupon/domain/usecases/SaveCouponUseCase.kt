/*
 * Passes one coupon model to the event repository's saveCoupon and adds no checks or changes of
 * its own.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import betting.coupon.model.CouponModel
import couponrepositories.CouponEventRepository

class SaveCouponUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(couponModel: CouponModel) {
        couponRepository.saveCoupon(couponModel)
    }
}
