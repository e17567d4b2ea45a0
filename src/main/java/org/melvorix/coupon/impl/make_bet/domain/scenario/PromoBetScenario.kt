package org.melvorix.coupon.impl.make_bet.domain.scenario

import org.melvorix.data.betting.models.requests.MakeBetRequest

/** Builds the bet on the coupon's outcomes paid by the promo code [promoCode] instead of a stake, for the account [balanceId]. */
class PromoBetScenario(private val createBetDataModelScenario: CreateBetDataModelScenario) {
    operator fun invoke(balanceId: Long, promoCode: String): MakeBetRequest {
        val bet = createBetDataModelScenario(balanceId, 0.0, isApprovedBet = false, isAdvanceBet = false)
        return MakeBetRequest(bet.balanceId, bet.sum, bet.couponType, bet.events, bet.approved, bet.advance, promoCode = promoCode)
    }
}
