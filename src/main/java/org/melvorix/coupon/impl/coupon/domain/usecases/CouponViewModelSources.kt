package org.melvorix.coupon.impl.coupon.domain.usecases

// The coupon screen's sources that CouponViewModelFactory hands to CouponViewModel and that the
// view model calls no member of yet: each is the type alone, its members come with their callers.

/** The coupon screen's ObserveCouponUseCase; handed to the coupon screen, which calls none of its members yet. */
class ObserveCouponUseCase

/** The coupon screen's GetCouponInfoUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetCouponInfoUseCase

/** The coupon screen's GetVidUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetVidUseCase

/** The coupon screen's GetBetEventCountUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetBetEventCountUseCase

/** The coupon screen's GetSelectedBlockUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetSelectedBlockUseCase

/** The coupon screen's GetMinBetSumUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetMinBetSumUseCase

/** The coupon screen's GetMaxBetSumUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetMaxBetSumUseCase

/** The coupon screen's GetBetSumUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetBetSumUseCase

/** The coupon screen's GetBlockBetSumsUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetBlockBetSumsUseCase

/** The coupon screen's SetBlockBetSumUseCase; handed to the coupon screen, which calls none of its members yet. */
class SetBlockBetSumUseCase

/** The coupon screen's GetMoveEventToBlockResultUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetMoveEventToBlockResultUseCase

/** The coupon screen's GetBlockCountUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetBlockCountUseCase

/** Deletes all the coupon's outcomes (handed to the coupon screen too, which calls none of its members yet). */
class DeleteAllBetEventsUseCase(private val couponRepository: couponrepositories.CouponEventRepository) {
    operator fun invoke() = couponRepository.getEvents().forEach { couponRepository.removeEvent(it.gameId) }
}

/** The coupon screen's RemoveBetEventScenario; handed to the coupon screen, which calls none of its members yet. */
class RemoveBetEventScenario

/** The coupon screen's UpdateCouponFromResultScenario; handed to the coupon screen, which calls none of its members yet. */
class UpdateCouponFromResultScenario

/** The coupon screen's GetActualBalanceIdScenario; handed to the coupon screen, which calls none of its members yet. */
class GetActualBalanceIdScenario

/** The coupon screen's ConfigureLastBalanceWithCurrencyScenario; handed to the coupon screen, which calls none of its members yet. */
class ConfigureLastBalanceWithCurrencyScenario

/** The coupon screen's GetCouponBalanceIdUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetCouponBalanceIdUseCase

/** The coupon screen's GetConfiguredCouponBlockItemsScenario; handed to the coupon screen, which calls none of its members yet. */
class GetConfiguredCouponBlockItemsScenario

/** The coupon screen's AddBlockUseCase; handed to the coupon screen, which calls none of its members yet. */
class AddBlockUseCase

/** The coupon screen's GetLastCouponTypeUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetLastCouponTypeUseCase

/** The coupon screen's UpdateBetEventsAfterMoveUseCase; handed to the coupon screen, which calls none of its members yet. */
class UpdateBetEventsAfterMoveUseCase

/**
 * The advance the back end would lend the user for a bet on [betInfos] paid from [balanceId] (handed to the coupon
 * screen too, which calls none of its members yet).
 */
class GetAdvanceBetUseCase(
    private val couponService: () -> service.CouponService,
    private val tokenRefresher: com.melvorix.onexuser.domain.managers.TokenRefresher,
) {
    suspend operator fun invoke(
        betInfos: List<org.melvorix.data.betting.models.requests.BetEventRequest>,
        balanceId: Long,
        currencySymbol: String,
        primaryBalanceId: Long,
    ): betmodels.AdvanceInfo = tokenRefresher.runWithToken { token: String ->
        val answer = couponService().getAdvance(token, service.AdvanceRequest(balanceId, primaryBalanceId, betInfos))
        betmodels.AdvanceInfo(answer.advanceSum, currencySymbol)
    }
}

/** The coupon screen's SetAdvanceBetUseCase; handed to the coupon screen, which calls none of its members yet. */
class SetAdvanceBetUseCase

/** The coupon screen's GetPromoCodeUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetPromoCodeUseCase

/** The coupon screen's SetPromoCodeUseCase; handed to the coupon screen, which calls none of its members yet. */
class SetPromoCodeUseCase

/** The coupon screen's GetCouponEventsUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetCouponEventsUseCase

/** The coupon screen's RemoveAllEndEventScenario; handed to the coupon screen, which calls none of its members yet. */
class RemoveAllEndEventScenario

/** The coupon screen's HasBlockedEventsUseCase; handed to the coupon screen, which calls none of its members yet. */
class HasBlockedEventsUseCase

/** The coupon screen's ClearCouponUseCase; handed to the coupon screen, which calls none of its members yet. */
class ClearCouponUseCase

/** The coupon screen's GetExpressNumberUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetExpressNumberUseCase

/** The coupon screen's SetExpressNumberUseCase; handed to the coupon screen, which calls none of its members yet. */
class SetExpressNumberUseCase

/** The coupon screen's GetCouponTimerUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetCouponTimerUseCase
