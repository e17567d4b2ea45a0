package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import promocode.PromoCodeInfo

/** The system chosen for the coupon; null while none is. */
class GetBetSystemUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(): PromoCodeInfo? = couponRepository.getBetSystem()
}
