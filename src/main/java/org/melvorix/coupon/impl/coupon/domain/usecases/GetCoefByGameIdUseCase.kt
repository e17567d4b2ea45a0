/*
 * Returns the coefficient for a game id as a string, read straight from the bet repository.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponBetRepository

class GetCoefByGameIdUseCase(
    private val coefficientRepository: CouponBetRepository,
) {
    operator fun invoke(gameId: Long): String {
        return coefficientRepository.getCoefByGameId(gameId)
    }
}
