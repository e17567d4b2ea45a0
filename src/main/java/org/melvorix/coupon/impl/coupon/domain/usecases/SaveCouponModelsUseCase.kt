/*
 * Hands a list of coupon models to the event repository to be stored. An empty list is passed on
 * as it is.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import betting.coupon.model.CouponModel
import couponrepositories.CouponEventRepository

class SaveCouponModelsUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(couponModelsList: List<CouponModel>) {
        couponRepository.saveCouponModels(couponModelsList)
    }
}
