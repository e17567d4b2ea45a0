/*
 * Suspends while the bet repository updates the coefficient view string, so it must be called from
 * a coroutine.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBetRepository

class UpdateCoefViewUseCase(
    private val coefficientRepository: CouponBetRepository,
) {
    suspend operator fun invoke(resultCoefView: String) {
        coefficientRepository.updateCoefView(resultCoefView)
    }
}
