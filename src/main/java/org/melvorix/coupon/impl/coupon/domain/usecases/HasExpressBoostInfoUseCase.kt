package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

/** Whether the priced coupon carries the back end's ExpressBoost text to show. */
class HasExpressBoostInfoUseCase(
    private val couponRepository: CouponEventRepository,
) {
    fun hasExpressBoostInfo(): Boolean = !couponRepository.getCoupon()?.bonusText.isNullOrEmpty()
}
