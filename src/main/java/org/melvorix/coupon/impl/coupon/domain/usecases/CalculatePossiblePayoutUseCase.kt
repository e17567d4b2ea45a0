package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

/**
 * What a stake on the priced coupon may win: the stake times the total coefficient, capped at the
 * coupon's maximum payout (0.0 means no cap); 0.0 before the coupon is priced.
 */
class CalculatePossiblePayoutUseCase(private val couponRepository: CouponEventRepository) {
    operator fun invoke(sum: Double): Double {
        val coupon = couponRepository.getCoupon() ?: return 0.0
        return capped(sum * coupon.coef, coupon.maxPayout)
    }
}

/** [payout] within [maxPayout]; a [maxPayout] of 0.0 caps nothing. */
internal fun capped(payout: Double, maxPayout: Double): Double =
    if (maxPayout > 0.0 && payout > maxPayout) maxPayout else payout
