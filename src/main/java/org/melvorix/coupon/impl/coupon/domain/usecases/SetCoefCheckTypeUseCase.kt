package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBetRepository
import org.melvorix.coupon.impl.coupon.domain.models.CoefCheckTypeModel

/** Keeps what the user accepts when a coefficient moves. */
class SetCoefCheckTypeUseCase(private val coefficientRepository: CouponBetRepository) {
    operator fun invoke(type: CoefCheckTypeModel) {
        coefficientRepository.setCoefCheckType(type)
    }
}
