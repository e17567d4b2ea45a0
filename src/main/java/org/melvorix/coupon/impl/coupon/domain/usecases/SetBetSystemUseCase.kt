package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import promocode.PromoCodeInfo

/** Keeps the system chosen for the coupon. */
class SetBetSystemUseCase(
    private val couponRepository: CouponEventRepository,
) {
    operator fun invoke(system: PromoCodeInfo) = couponRepository.setBetSystem(system)
}
