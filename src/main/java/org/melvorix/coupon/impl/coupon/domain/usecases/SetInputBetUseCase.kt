/*
 * Passes the entered bet amount to the event repository unchanged, with no range check.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

class SetInputBetUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(inputBet: Double) {
        couponRepository.setInputBet(inputBet)
    }
}
