package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

/** The total coefficient of the coupon as last priced; 0.0 before it was priced. */
class GetCouponCoefUseCase(private val couponRepository: CouponEventRepository) {
    operator fun invoke(): Double = couponRepository.getCoupon()?.coef ?: 0.0
}
