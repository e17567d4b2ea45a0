package org.melvorix.make_bet.impl.domain.scenario

import makebet.MakeBetException
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.data.betting.models.requests.BetEventRequest
import org.melvorix.data.betting.models.requests.MakeBetRequest

/**
 * Builds the single-outcome bet: [sum] on [event] paid from [balanceId], with a [promoCode] paying it or a coefficient
 * [autoBetCf] asked for (each optional). A stake above [maxSum] is refused here unless [isMaxExceedAllowed].
 */
class CreateBetDataModelScenario {
    operator fun invoke(
        balanceId: Long,
        sum: Double,
        isApprovedBet: Boolean,
        isAdvanceBet: Boolean,
        promoCode: String?,
        autoBetCf: Double?,
        event: BetEventRequest,
        maxSum: Double,
        isMaxExceedAllowed: Boolean,
    ): MakeBetRequest {
        if (maxSum > 0.0 && sum > maxSum && !isMaxExceedAllowed) throw MakeBetException("The stake is above the maximum of $maxSum")
        return MakeBetRequest(balanceId, sum, CouponTypeModel.SINGLE.id, listOf(event), isApprovedBet, isAdvanceBet, promoCode, autoBetCf)
    }
}
