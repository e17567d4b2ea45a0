/*
 * Decides whether the coupon is empty, using a different test for each kind of coupon type.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import promocode.PromoCodeStatus

class IsCouponEmptyUseCase(
    private val couponRepository: CouponEventRepository
) {
    operator fun invoke(): Boolean {
        // MULTI_SINGLE checks the event list. Every other type compares the promo code status with
        // PromoCodeStatus.Empty.info() instead of looking at the events.
        return when(couponRepository.getCouponType()) {
            CouponTypeModel.MULTI_SINGLE -> couponRepository.getEvents().isEmpty()
            else -> couponRepository.getPromoCodeStatus() == PromoCodeStatus.Empty.info()
        }
    }
}
