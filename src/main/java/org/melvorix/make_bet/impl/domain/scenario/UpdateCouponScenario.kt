package org.melvorix.make_bet.impl.domain.scenario

import balancescenarios.GetScreenBalanceByTypeScenario
import coupon.BetInfoRepository
import coupon.CouponModelRepository
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCouponUseCaseImpl

/**
 * Has the back end price the make-bet screen's outcome as a single for the screen's account, and keeps the priced
 * coupon (its limits, payout and the outcome at its current coefficient, blocked when the back end no longer offers it).
 */
class UpdateCouponScenario(
    private val updateCouponUseCase: () -> UpdateCouponUseCaseImpl,
    private val betInfoRepository: BetInfoRepository,
    private val couponModelRepository: CouponModelRepository,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
) {
    suspend operator fun invoke() {
        val betInfo = betInfoRepository.getBetInfo()
        val coupon = updateCouponUseCase().price(CouponTypeModel.SINGLE, listOf(betInfo))
        val event = coupon.events.firstOrNull()
        val priced = if (event == null) betInfo.copy(blocked = true) else betInfo.copy(betCoef = event.coef, betCoefV = event.coef.toString(), blocked = event.blocked)
        val balance = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET)
        couponModelRepository.saveCouponModel(coupon.copy(balanceId = balance.id, betInfos = listOf(priced)))
    }
}
