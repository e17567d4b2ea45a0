package org.melvorix.coupon.impl.make_bet.domain.scenario

import betmodels.BetResult
import couponrepositories.CouponBlockRepository
import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.data.betting.models.requests.BetEventRequest
import org.melvorix.data.betting.models.requests.MakeBetRequest

/** Builds a multi-single coupon's bets, one a block, each for [sum] paid from [balanceId]: a block of one outcome is a single, of more an express. */
class CreateMultiSingleBetDataModelScenario(private val couponBlockRepository: CouponBlockRepository) {
    operator fun invoke(balanceId: Long, sum: Double, isApprovedBet: Boolean): List<MakeBetRequest> =
        couponBlockRepository.getBlocks().map { block ->
            val type = if (block.events.size > 1) CouponTypeModel.EXPRESS else CouponTypeModel.SINGLE
            MakeBetRequest(balanceId, sum, type.id, block.events.map(::BetEventRequest), isApprovedBet, advance = false)
        }
}

/** Places a multi-single coupon's bets in order; a refused one stops the rest, those placed before it stand. */
class MakeMultiSingleBetScenario(private val makeSimpleBetUseCase: MakeSimpleBetUseCase) {
    suspend operator fun invoke(bets: List<MakeBetRequest>): List<BetResult> = bets.map { makeSimpleBetUseCase(it) }
}

/** The coupon make-bet sheet's TaxModelScenario; handed to its stake view model, which calls none of its members yet. */
class TaxModelScenario
