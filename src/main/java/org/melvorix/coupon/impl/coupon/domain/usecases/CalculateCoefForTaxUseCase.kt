package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository

/**
 * The coefficient a stake's win is taxed at: [coef], but no more than the coupon's maximum payout
 * pays on the entered stake (the win above the cap is never paid, so never taxed).
 */
class CalculateCoefForTaxUseCase(private val couponRepository: CouponEventRepository) {
    operator fun invoke(coef: Double): Double {
        val sum = couponRepository.getCouponSum()
        val maxPayout = couponRepository.getCoupon()?.maxPayout ?: 0.0
        return if (sum > 0.0) capped(sum * coef, maxPayout) / sum else coef
    }
}
