/*
 * Turns the coupon's current type and outcomes into one bet request for a given stake.
 * PromoBetScenario and the stake sheet both build their requests on it.
 */
package org.melvorix.coupon.impl.make_bet.domain.scenario

import couponrepositories.CouponEventRepository
import org.melvorix.data.betting.models.requests.BetEventRequest
import org.melvorix.data.betting.models.requests.MakeBetRequest

/** Builds the bet on the coupon's outcomes and type for a stake paid from [balanceId]. */
class CreateBetDataModelScenario(private val couponRepository: CouponEventRepository) {
    /**
     * The repository is read at call time, so the request holds the coupon as it stands then. The
     * sum is passed through unchecked; PromoBetScenario sends 0.0 here.
     */
    operator fun invoke(balanceId: Long, sum: Double, isApprovedBet: Boolean, isAdvanceBet: Boolean): MakeBetRequest =
        MakeBetRequest(
            balanceId = balanceId,
            sum = sum,
            couponType = couponRepository.getCouponType().id,
            events = couponRepository.getEvents().map(::BetEventRequest),
            approved = isApprovedBet,
            advance = isAdvanceBet,
        )
}
