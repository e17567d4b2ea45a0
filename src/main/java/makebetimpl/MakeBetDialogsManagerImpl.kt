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
import router.Router

/**
 * Opens the make-bet dialog on the app's [router], and places the dialog's promo-code and at-odds bets from the
 * signed-in user's account ([session]) through the coupon graph's make-bet use case.
 */
class MakeBetDialogsManagerImpl(
    private val router: Router,
    private val makeSimpleBetUseCase: () -> MakeSimpleBetUseCase,
    private val session: UserSessionDataSource,
) : MakeBetDialogsManager {

    override fun openMakeBetDialog(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) {
        router.navigateTo(MakeBetDialog.Screen(game, betInfo, entryPointType))
    }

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

    /** The currency symbol of the signed-in user's account. */
    fun currencySymbol(): String = session.currencySymbol()
}
