package org.melvorix.make_bet.impl.domain.scenario

import balancescenarios.GetScreenBalanceByTypeScenario
import betting.coupon.mapper.PromoCodeMapper
import betting.coupon.mapper.UpdateCouponMapper
import betting.system.BetSystemModelMapper
import coupon.BetInfoRepository
import coupon.CouponModelRepository
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.data.betting.models.requests.BetEventRequest
import org.melvorix.data.betting.models.requests.UpdateCouponRequest
import service.CouponService

/**
 * Has the back end price the make-bet screen's outcome as a single for the screen's account, and keeps the priced
 * coupon (its limits, payout and the outcome at its current coefficient, blocked when the back end no longer offers it).
 */
class UpdateCouponScenario(
    private val couponService: () -> CouponService,
    private val betInfoRepository: BetInfoRepository,
    private val couponModelRepository: CouponModelRepository,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
) {
    private val mapper = UpdateCouponMapper(BetSystemModelMapper(), PromoCodeMapper())

    suspend operator fun invoke() {
        val betInfo = betInfoRepository.getBetInfo()
        val response = couponService().updateCoupon(UpdateCouponRequest(CouponTypeModel.SINGLE.id, listOf(BetEventRequest(betInfo))))
        val value = response.value ?: throw IllegalStateException(response.error ?: "The outcome was not priced")
        val event = value.events?.firstOrNull()
        val priced = if (event == null) betInfo.copy(blocked = true) else betInfo.copy(betCoef = event.coef, betCoefV = event.coef.toString(), blocked = event.blocked)
        val balance = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET)
        couponModelRepository.saveCouponModel(mapper.map(value, betTypeIsDecimal = true).copy(balanceId = balance.id, betInfos = listOf(priced)))
    }
}
