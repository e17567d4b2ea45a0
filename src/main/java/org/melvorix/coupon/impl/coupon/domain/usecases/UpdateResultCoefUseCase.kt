/*
 * Suspends while the bet repository updates the result coefficient, so it must be called from a
 * coroutine.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBetRepository

class UpdateResultCoefUseCase(
    private val coefficientRepository: CouponBetRepository,
) {
    suspend operator fun invoke(resultCoefValue: Double) {
        coefficientRepository.updateResultCoef(resultCoefValue)
    }
}
