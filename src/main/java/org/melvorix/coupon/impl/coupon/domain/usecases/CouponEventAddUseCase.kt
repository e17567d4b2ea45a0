package org.melvorix.coupon.impl.coupon.domain.usecases

import couponrepositories.CouponEventRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo

/**
 * Adds an outcome to the coupon (replacing the outcome of the same game). A single becomes an
 * express once it has two games. Returns false, leaving the coupon as it was, when the coupon's
 * type holds no more games.
 */
class CouponEventAddUseCase(
    private val couponRepository: CouponEventRepository,
    private val getMaxEventsCountUseCase: GetMaxEventsCountUseCase,
) {
    operator fun invoke(betInfo: BetInfo): Boolean {
        val events = couponRepository.getEvents()
        val newGame = events.none { it.gameId == betInfo.gameId }
        var type = couponRepository.getCouponType()
        if (newGame && type == CouponTypeModel.SINGLE && events.isNotEmpty()) type = CouponTypeModel.EXPRESS
        if (newGame && events.size + 1 > getMaxEventsCountUseCase(type)) return false
        couponRepository.setCouponType(type)
        couponRepository.addEvent(betInfo)
        return true
    }
}
