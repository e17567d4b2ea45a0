/*
 * Returns the coupon size reported by the event repository, with no adjustment.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

class GetCouponSizeUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(): Int {
        return couponRepository.getCouponSize()
    }
}
