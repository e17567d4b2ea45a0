/*
 * Two entry points share this view model's state. previewTax feeds the tax flow, and makeBet feeds
 * the one-shot events flow. Both first hand the entered stake to setInputBetUseCase. makeBet then
 * refuses locally or launches a single placement guarded by the placing flag. The placement picks
 * either a multi-single path or a plain path, subscribes to each result, empties the coupon and
 * reports the outcome.
 */
package org.melvorix.coupon.impl.make_bet.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.DebugSettings
import balance.EventFormatter
import balancescenarios.GetScreenBalanceByTypeScenario
import balanceusecases.AddScreenBalanceUseCase
import bet.BetOptionsUseCase
import bet.EventStateUseCase
import bet.GameStateUseCase
import betting.coupon.usecases.ClearBetsUseCase
import coef.BetInteractor
import com.melvorix.onexuser.data.repositories.UserSettingsRepository
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import currency.CurrencyFormatter
import currency.CurrencyProvider
import errors.ErrorHandlerProvider
import flags.FlagsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import live.LiveService
import makebet.EventsRepository
import makebet.MakeBetError
import makebet.MakeBetException
import makebet.MakeBetStateProvider
import makebet.NavigationRouter
import network.NetworkProvider
import org.example.client.R
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.betting.core.coupon.models.CoefTypeModel
import org.melvorix.betting.core.make_bet.domain.usecases.BetInteractorUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetLimitsUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetRulesUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetSubmitUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetValidationUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.CancelAutoBetUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.DeleteOrderUseCase2
import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.tax.domain.usecase.TaxCalculationUseCase
import org.melvorix.betting.core.tax.domain.usecase.TaxCheckUseCase
import org.melvorix.betting.core.tax.domain.usecase.TaxRateUseCase
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.coupon.impl.coupon.domain.usecases.*
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateBetDataModelScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateMultiSingleBetDataModelScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.GetTaxModelScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.MakeMultiSingleBetScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.SetSubscriptionOnBetResultScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.TaxModelScenario
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import resources.ResourceManager
import resources.ResourceRepository
import router.Router
import user.UserManager

/**
 * The coupon make-bet sheet's stake: places the priced coupon for the entered stake from the
 * signed-in user's account, a multi-single coupon as one bet a block. A stake outside the
 * coupon's limits, or a coupon not priced or with a blocked outcome, is refused before asking the
 * back end; the back end's refusal (funds, a moved coefficient) is reported with its message. Each
 * placed bet subscribes the user to its result, and the coupon is emptied. The tax on the stake's
 * win is previewed in the currency of the make-bet balance. Made by [MakeBetSimpleViewModelFactory].
 */
class MakeBetSimpleViewModel(
    isFlagEnabled: Boolean,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    coroutineDispatchers: CoroutineDispatchers,
    userManager: UserManager,
    router: Router,
    private val resourceManager: ResourceManager,
    getLimitsScenario: GetLimitsScenario,
    betUseCase: BetUseCase,
    resourceRepository: ResourceRepository,
    navigationRouter: NavigationRouter,
    hasMultiBetGroupsUseCase: HasMultiBetGroupsUseCase,
    hasBlockedBlocksUseCase: HasBlockedBlocksUseCase,
    private val makeSimpleBetUseCase: MakeSimpleBetUseCase,
    private val createBetDataModelScenario: CreateBetDataModelScenario,
    private val makeMultiSingleBetScenario: MakeMultiSingleBetScenario,
    private val createMultiSingleBetDataModelScenario: CreateMultiSingleBetDataModelScenario,
    private val setSubscriptionOnBetResultScenario: SetSubscriptionOnBetResultScenario,
    private val getMakeBetErrorsUseCase: GetMakeBetErrorsUseCase,
    getBetParamsUseCase: GetBetParamsUseCase,
    private val errorHandler: ErrorHandler,
    betInteractorUseCase: BetInteractorUseCase,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val couponStateUseCase: CouponStateUseCase,
    getCouponCoefUseCase: GetCouponCoefUseCase,
    connectionObserver: ConnectionObserver,
    calculatePossiblePayoutUseCase: CalculatePossiblePayoutWitchCouponTypeUseCase,
    couponEventsUseCase: CouponEventsUseCase,
    private val getTaxModelScenario: GetTaxModelScenario,
    couponLimitsUseCase: CouponLimitsUseCase,
    cancelAutoBetUseCase: CancelAutoBetUseCase,
    clearBetsUseCase: ClearBetsUseCase,
    analyticsTracker: analytics.AnalyticsTracker,
    coefUseCase: CoefUseCase,
    betTypeUseCase: BetTypeUseCase,
    maxBetUseCase: MaxBetUseCase,
    systemBetUseCase: SystemBetUseCase,
    couponModeUseCase: CouponModeUseCase,
    getBlockMaxBetUseCase: GetBlockMaxBetUseCase,
    setBlocksBetsForMultiSingleUseCase: SetBlocksBetsForMultiSingleUseCase,
    private val setInputBetUseCase: SetInputBetUseCase,
    private val userInteractor: UserInteractor,
    userSettingsRepository: UserSettingsRepository,
    private val couponRepository: CouponRepository,
    makeBetStateProvider: MakeBetStateProvider,
    stakeUseCase: StakeUseCase,
    stakeLimitUseCase: StakeLimitUseCase,
    eventUseCase: EventUseCase,
    betSubmitUseCase: BetSubmitUseCase,
    betValidationUseCase: BetValidationUseCase,
    taxRateUseCase: TaxRateUseCase,
    taxCalculationUseCase: TaxCalculationUseCase,
    taxModelScenario: TaxModelScenario,
    deleteOrderUseCase: DeleteOrderUseCase2,
    currencyProvider: CurrencyProvider,
    currencyFormatter: CurrencyFormatter,
    betCountUseCase: BetCountUseCase,
    betResultUseCase: BetResultUseCase,
    getCouponSumUseCase: GetCouponSumUseCase,
    betOptionsUseCase: BetOptionsUseCase,
    eventsRepository: EventsRepository,
    couponEventsFlowUseCase: CouponEventsFlowUseCase,
    savedStateHandle: SavedStateHandle,
    couponSettingsUseCase: CouponSettingsUseCase,
    errorHandlerProvider: ErrorHandlerProvider,
    private val clearEventsAndUpdateCouponUseCase: ClearEventsAndUpdateCouponUseCase,
    gameStateUseCase: GameStateUseCase,
    eventStateUseCase: EventStateUseCase,
    networkProvider: NetworkProvider,
    liveService: LiveService,
    debugSettings: DebugSettings,
    taxCheckUseCase: TaxCheckUseCase,
    addScreenBalanceUseCase: AddScreenBalanceUseCase,
    betInteractor: BetInteractor,
    betRulesUseCase: BetRulesUseCase,
    betLimitsUseCase: BetLimitsUseCase,
    trackingAnalyticsTracker: org.melvorix.analytics.domain.AnalyticsTracker,
    eventFormatter: EventFormatter,
    betSettingsUseCase: BetSettingsUseCase,
    couponBetUseCase: CouponBetUseCase,
    flagsRepository: FlagsRepository,
    couponLoaderUseCase: CouponLoaderUseCase,
) : ViewModel() {
    // There is no replay, so an event emitted while nothing collects is lost. The one-slot buffer
    // lets makeBet's tryEmit hand over a refusal without suspending. If that slot is still full,
    // tryEmit returns false and the refusal is dropped.
    private val events = MutableSharedFlow<SimpleBetEvent>(extraBufferCapacity = 1)
    // Null means nothing to show: no priced coupon, a non-positive stake, or a failed ask.
    private val tax = MutableStateFlow<GetTaxModel?>(null)
    // Set before a placement is launched and cleared only once its outcome is known, placed or
    // refused.
    private var placing = false
    // The latest tax ask; each previewTax cancels it before deciding anything else.
    private var taxJob: Job? = null

    // One-shot outcomes of makeBet: stake errors, a refusal or placed bets.
    fun getEvents(): SharedFlow<SimpleBetEvent> = events.asSharedFlow()

    /** The tax on the entered stake's win; null while there is none to show. */
    fun getTax(): StateFlow<GetTaxModel?> = tax.asStateFlow()

    /** Asks the back end for the tax on [sum]'s win on the priced coupon, dropping the ask for an earlier stake; a failed ask shows none. */
    fun previewTax(sum: Double) {
        // The stake is stored even when no preview follows below.
        setInputBetUseCase(sum)
        taxJob?.cancel()
        val priced = couponRepository.getCoupon()
        // For example, sum 0.0 or a coupon not yet priced clears the shown tax instead of asking.
        if (priced == null || sum <= 0.0) {
            tax.value = null
            return
        }
        taxJob = viewModelScope.launch {
            // Any failure in the block, including the currency lookup, becomes null through
            // getOrNull, so the sheet shows no tax.
            tax.value = runCatching {
                // The tax is asked for in the currency of the balance the make-bet screen pays
                // from.
                val currencyId = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET).currencyId
                // The priced coupon's coefType is matched against each entry's value; an unknown
                // value falls back to POSSIBLE_PAYOUT.
                val coefType = CoefTypeModel.entries.firstOrNull { it.value == priced.coefType } ?: CoefTypeModel.POSSIBLE_PAYOUT
                getTaxModelScenario(sum, CouponTypeModel.fromId(priced.couponType), currencyId, null, coefType)
            }.getOrNull()
        }
    }

    /**
     * Places [sum] on the coupon, [approved] when the user took the coefficients as priced; a second tap while a bet is
     * being placed is ignored.
     */
    fun makeBet(sum: Double, approved: Boolean) {
        // The stake is stored before the errors are asked for on the next line.
        setInputBetUseCase(sum)
        val errors = getMakeBetErrorsUseCase()
        // The coupon check comes first, so a coupon not ready is reported even when the stake also
        // has errors.
        val refusal = when {
            !couponStateUseCase() -> SimpleBetEvent.Refused(resourceManager.getString(R.string.make_bet_promo_coupon_not_ready))
            // The whole list goes out at once, so the sheet can show every stake error together.
            errors.isNotEmpty() -> SimpleBetEvent.SumErrors(errors)
            else -> null
        }
        // Refusals leave placing untouched, so a refused tap never blocks the next one.
        if (refusal != null) {
            events.tryEmit(refusal)
            return
        }
        // This check comes after validation. A tap during a placement still gets a refusal when
        // invalid, and is ignored only when valid.
        if (placing) return
        // Set before launching, so a second tap before the coroutine starts is already ignored.
        placing = true
        viewModelScope.launch {
            val event = try {
                // The user id is used only for the result subscriptions. If awaiting it fails, the
                // generic catch reports it and nothing is sent.
                val userId = userInteractor.getUserInfoSingle().await().userId
                val balanceId = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET).id
                // With no priced coupon, id 0 is looked up instead and compared with MULTI_SINGLE
                // like any other.
                val multiSingle = CouponTypeModel.fromId(couponRepository.getCoupon()?.couponType ?: 0) == CouponTypeModel.MULTI_SINGLE
                // On the multi-single path, one request per block is placed in order. If one
                // throws, later blocks aren't sent, earlier ones stand, a catch below reports it
                // and the coupon isn't emptied.
                val results = if (multiSingle) makeMultiSingleBetScenario(createMultiSingleBetDataModelScenario(balanceId, sum, approved))
                else listOf(makeSimpleBetUseCase(createBetDataModelScenario(balanceId, sum, isApprovedBet = approved, isAdvanceBet = false)))
                // a bet stands even when its result can't be subscribed to
                results.forEach { runCatching { setSubscriptionOnBetResultScenario(userId, it) } }
                // The coupon is emptied only after every bet was placed and each subscription
                // tried.
                clearEventsAndUpdateCouponUseCase()
                // For example, two blocks placed as "a" then "b" give Placed(["a", "b"], balance
                // after "b"). With no results, last() throws NoSuchElementException, which the
                // generic catch reports after the coupon was already emptied.
                SimpleBetEvent.Placed(results.map { it.id }, results.last().balance)
            } catch (refused: MakeBetException) {
                // The back end's own refusal text; a null message becomes an empty string.
                SimpleBetEvent.Refused(refused.message.orEmpty())
            } catch (cancelled: CancellationException) {
                // Rethrown so cancellation of viewModelScope ends the coroutine; the reset and
                // emit below are then skipped.
                throw cancelled
            } catch (error: Exception) {
                var message = ""
                // The text comes through the handler's callback. If the handler never calls back,
                // the message stays empty.
                errorHandler.handleError(error) { _, text -> message = text }
                SimpleBetEvent.Refused(message)
            }
            // Cleared before emitting, so a collector reacting to the event can place again at
            // once.
            placing = false
            // Unlike the refusals' tryEmit, emit suspends while the buffer is full instead of
            // dropping the event.
            events.emit(event)
        }
    }
}

/** What the make-bet sheet's stake reports once. */
sealed interface SimpleBetEvent {
    /**
     * Only sent with a non-empty list from getMakeBetErrorsUseCase.
     */
    data class SumErrors(val errors: List<MakeBetError>) : SimpleBetEvent

    /** The bets [betIds] were placed; the account now holds [balance]. */
    data class Placed(val betIds: List<String>, val balance: Double) : SimpleBetEvent

    /**
     * The message may be empty when neither the back end nor the error handler supplied text.
     */
    data class Refused(val message: String) : SimpleBetEvent
}
