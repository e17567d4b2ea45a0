package makebetimpl

import betmodels.BetResult
import com.melvorix.onexuser.data.session.UserSessionDataSource
import makebet.MakeBetDialogsManager
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.MakeBetDialog
import org.melvorix.data.betting.models.requests.BetEventRequest
import org.melvorix.data.betting.models.requests.MakeBetRequest
import org.melvorix.data.betting.models.requests.UpdateCouponRequest
import router.Router
import service.CouponService

/**
 * Opens the make-bet dialog on the app's [router], and places the dialog's bets from the signed-in user's account
 * ([session]) through the back end's coupon service: a stake on one outcome, at the coefficient the user saw, paid by
 * a promo code, or at a coefficient the user asks for.
 */
class MakeBetDialogsManagerImpl(
    private val router: Router,
    private val couponService: () -> CouponService,
    private val makeSimpleBetUseCase: () -> MakeSimpleBetUseCase,
    private val session: UserSessionDataSource,
) : MakeBetDialogsManager {

    override fun openMakeBetDialog(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) {
        router.navigateTo(MakeBetDialog.Screen(game, betInfo, entryPointType))
    }

    /** Places [sum] on [betInfo] alone; a bet that the back end refuses fails with its message (MakeBetException). */
    suspend fun placeSingleBet(betInfo: BetInfo, sum: Double): BetResult = makeSimpleBetUseCase()(
        MakeBetRequest(session.userId(), sum, CouponTypeModel.SINGLE.id, listOf(BetEventRequest(betInfo)), approved = false, advance = false),
    )

    /** Places [betInfo] alone with the promo code [promoCode], which pays the stake; a code the back end won't take fails with its message. */
    suspend fun placePromoBet(betInfo: BetInfo, promoCode: String): BetResult = makeSimpleBetUseCase()(
        MakeBetRequest(session.userId(), 0.0, CouponTypeModel.SINGLE.id, listOf(BetEventRequest(betInfo)), approved = false, advance = false,
            promoCode = promoCode),
    )

    /** Places [sum] on [betInfo] at the coefficient [coef]: the bet waits, its stake held, until the outcome reaches [coef]. */
    suspend fun placeAtOddsBet(betInfo: BetInfo, sum: Double, coef: Double): BetResult = makeSimpleBetUseCase()(
        MakeBetRequest(session.userId(), sum, CouponTypeModel.SINGLE.id, listOf(BetEventRequest(betInfo)), approved = false, advance = false,
            autoBetCf = coef),
    )

    /** [betInfo] as the back end prices it now: its current coefficient, blocked when the back end no longer offers it. */
    suspend fun currentBet(betInfo: BetInfo): BetInfo {
        val response = couponService().updateCoupon(UpdateCouponRequest(CouponTypeModel.SINGLE.id, listOf(BetEventRequest(betInfo))))
        val event = response.value?.events?.firstOrNull() ?: return betInfo.copy(blocked = true)
        return betInfo.copy(betCoef = event.coef, betCoefV = event.coef.toString(), blocked = event.blocked)
    }

    /** The currency symbol of the signed-in user's account. */
    fun currencySymbol(): String = session.currencySymbol()
}
