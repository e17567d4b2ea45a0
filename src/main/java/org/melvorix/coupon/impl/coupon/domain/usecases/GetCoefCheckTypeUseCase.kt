/*
 * Reads the coefficient check type from the bet repository and returns it as it is, with no
 * mapping or caching here.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBetRepository
import org.melvorix.coupon.impl.coupon.domain.models.CoefCheckTypeModel

class GetCoefCheckTypeUseCase(
    private val coefficientRepository: CouponBetRepository,
) {
    operator fun invoke(): CoefCheckTypeModel {
        return coefficientRepository.getCoefCheckType()
    }
}
