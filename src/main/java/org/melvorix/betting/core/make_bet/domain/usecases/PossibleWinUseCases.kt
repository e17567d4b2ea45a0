package org.melvorix.betting.core.make_bet.domain.usecases

import betmodels.BetResult
import coupon.BetInfoRepository
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel

/**
 * Whether a possible win can be shown for [sum] at [coef]: a priced coefficient and a stake that can be placed (within
 * [minSum]..[maxSum], the default stake, or above the maximum where that is allowed).
 */
class PossibleWinIsValidUseCase {
    operator fun invoke(
        coef: Double,
        sum: Double,
        minSum: Double,
        maxSum: Double,
        isMaxExceedAllowed: Boolean,
        isVipBet: Boolean,
        defaultSum: Double,
    ): Boolean = coef > 0.0 && sum > 0.0 &&
        (sum in minSum..maxSum || sum == defaultSum || (isMaxExceedAllowed || isVipBet) && sum > maxSum)
}

/** Whether a coupon of [type] has one possible win to show: a system's or a multi-single's depends on which of its bets play. */
class IsCouponTypeValidForPossibleWinUseCase {
    operator fun invoke(type: CouponTypeModel): Boolean = type !in VARIABLE_PAYOUT

    private companion object {
        val VARIABLE_PAYOUT = setOf(CouponTypeModel.SYSTEM, CouponTypeModel.MULTI_SINGLE, CouponTypeModel.LUCKY, CouponTypeModel.PATENT)
    }
}

/** Keeps the coefficient a bet was placed at (the back end may cut it) as the make-bet screen's outcome's. */
class UpdateCutCoefficientUseCase(private val betInfoRepository: BetInfoRepository) {
    suspend operator fun invoke(betResult: BetResult.Success) {
        if (betResult.coefficient <= 0.0 || !betInfoRepository.hasBetInfo()) return
        val placed = betInfoRepository.getBetInfo()
        betInfoRepository.saveBetInfo(placed.copy(betCoef = betResult.coefficient, betCoefV = betResult.coefView.takeIf { it != "0" } ?: betResult.coefficient.toString()))
    }
}
