/*
 * Reads the coefficient view type from the bet repository and returns it as it is, with no mapping
 * or caching here.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBetRepository
import org.melvorix.coupon.impl.coupon.domain.models.CoefViewTypeModel

class GetCoefViewTypeUseCase(
    private val coefficientRepository: CouponBetRepository,
) {
    operator fun invoke(): CoefViewTypeModel {
        return coefficientRepository.getCoefViewType()
    }
}
