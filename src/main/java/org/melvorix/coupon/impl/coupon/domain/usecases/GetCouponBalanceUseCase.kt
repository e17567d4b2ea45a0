/*
 * Returns the coupon balance as the string the sum repository gives, without parsing or formatting
 * it.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponSumRepository

class GetCouponBalanceUseCase(
    private val couponBalanceRepository: CouponSumRepository,
) {
    operator fun invoke(): String {
        return couponBalanceRepository.getBalance()
    }
}
