package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel

/**
 * What a stake may win by the coupon's type: a multi-single coupon places the stake on each
 * outcome alone, so it wins the stake times each outcome's coefficient; the other types win the
 * stake times the total coefficient. The coupon's maximum payout caps both.
 */
class CalculatePossiblePayoutWitchCouponTypeUseCase(private val couponRepository: CouponEventRepository) {
    operator fun invoke(sum: Double): Double {
        val coupon = couponRepository.getCoupon() ?: return 0.0
        val payout = when (couponRepository.getCouponType()) {
            CouponTypeModel.MULTI_SINGLE -> coupon.events.sumOf { sum * it.coef }
            else -> sum * coupon.coef
        }
        return capped(payout, coupon.maxPayout)
    }
}
