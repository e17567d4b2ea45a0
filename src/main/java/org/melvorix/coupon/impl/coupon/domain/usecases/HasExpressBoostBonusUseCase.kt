package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

/** Whether the coupon holds the bet on the express as a whole (type [EXPRESS_BONUS_BET]). */
class HasExpressBoostBonusUseCase(
    private val couponRepository: CouponEventRepository,
) {
    fun hasExpressBoostBonus(): Boolean = couponRepository.getEvents().any { it.betId == EXPRESS_BONUS_BET }

    private companion object {
        const val EXPRESS_BONUS_BET = 707L
    }
}
