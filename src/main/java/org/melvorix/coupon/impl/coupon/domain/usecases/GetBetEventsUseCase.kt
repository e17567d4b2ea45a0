package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** The outcomes the user picked, with the coefficients they were picked at. */
class GetBetEventsUseCase(private val couponRepository: CouponEventRepository) {
    operator fun invoke(): List<BetInfo> = couponRepository.getEvents()
}
