/*
 * Returns the coupon sum as a Double taken straight from the event repository, unchanged.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

class GetCouponSumUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(): Double {
        return couponRepository.getCouponSum()
    }
}
