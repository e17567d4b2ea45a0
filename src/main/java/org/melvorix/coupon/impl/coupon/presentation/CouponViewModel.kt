/*
 * Keeps the coupon screen's state and carries out the edits made on it. update() reloads the
 * blocks, then either shows Empty or starts one pricing job through makeBetFeature's update use
 * case, replacing any job under way. The result becomes Content, with the coefficient movement
 * classified from the product of the stored picks' coefficients, or becomes Error. Type, system,
 * replace and remove edits store their change, set the blocks flow when the step returns them, and
 * then reprice. A move between blocks only replaces the blocks. A refused removal is reported once
 * through a non-replaying event flow.
 */
package org.melvorix.coupon.impl.coupon.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.DebugSettings
import balance.BalanceFeature
import balancescenarios.GetScreenBalanceByTypeScenario
import betapi.BetService
import betlimits.GetBetLimitsUseCase
import betsettings.BetSettingsFeature
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import couponanalytics.CouponAnalytics
import coupongenerator.CouponGeneratorFeature
import couponrepositories.CouponBlock
import couponsettings.GetCouponSettingsUseCase
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import lottie.LottieConfigurator
import makebet.MakeBetFeature
import order.AddOrderUseCase
import order.DeleteOrderUseCase
import order.GetOrderIdUseCase
import order.GetOrdersUseCase
import order.ObserveOrdersUseCase
import order.UpdateOrderUseCase
import org.melvorix.analytics.domain.scope.DepositAnalytics
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.betting.core.zip.model.zip.BetZip
import org.melvorix.coupon.impl.coupon.domain.usecases.AddBlockUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.AllRemainEventsAreBonusesUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.BuildCouponItemsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.CanDeleteEventFromBlockUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearBlockBetSumsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearCouponUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.ConfigureLastBalanceWithCurrencyScenario
import org.melvorix.coupon.impl.coupon.domain.usecases.DeleteAllBetEventsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetActualBalanceIdScenario
import org.melvorix.coupon.impl.coupon.domain.usecases.GetAdvanceBetUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetEventCountUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetEventsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetSumUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetSystemUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBlockBetSumsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBlockCountUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefCheckTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCoefViewTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetConfiguredCouponBlockItemsScenario
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponBalanceIdUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponBalanceUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponBlocksUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponCoefUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponEventsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponInfoUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponTimerUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetExpressNumberUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetLastCouponTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMakeBetErrorsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMaxBetSumUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMinBetSumUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetMoveEventToBlockResultUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetPromoCodeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetSelectedBlockUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetVidUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.HasBlockedEventsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.IsBetSystemChangedUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.IsCouponEmptyUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.IsCouponExpiredUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.MoveEventToBlockScenario
import org.melvorix.coupon.impl.coupon.domain.usecases.ObserveCouponUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.RemoveAllEndEventScenario
import org.melvorix.coupon.impl.coupon.domain.usecases.RemoveBetEventScenario
import org.melvorix.coupon.impl.coupon.domain.usecases.RemoveEventFromBlockScenario
import org.melvorix.coupon.impl.coupon.domain.usecases.ReplaceCouponEventsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetAdvanceBetUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetBetSumUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetBetSystemUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetBlockBetSumUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetCoefCheckTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetCouponCurrencyUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetExpressNumberUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetPromoCodeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetUpdatedTimeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateBetEventsAfterMoveUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCouponFromResultScenario
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCouponTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateGamesForCouponUseCase
import org.melvorix.promocode.PromoCodeInfo as PromoCodeRow
import org.melvorix.promocode.toPromoCodeInfo
import promocode.PromoCodeInfo
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.CoefficientState
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import quickbet.QuickBetFeature
import renbeno.RenbeNoScreenFactory
import resources.ResourceManager
import router.AppScreensProvider
import router.NavBarRouter
import router.Router
import rules.RulesService
import balanceusecases.AddScreenBalanceUseCase
import screenbalance.GetScreenBalanceUseCase
import appsettings.AppSettingsManager
import snackbar.SnackbarManager
import sportapi.SportService
import tax.TaxFeature

/**
 * The coupon screen: has the back end price the picked outcomes, shows them with their total
 * coefficient and whether it moved since they were picked, and the promo codes that the coupon
 * may be placed with, with their conditions; the make-bet sheet places it. A multi-single or condition coupon keeps its
 * outcomes in blocks: an outcome is moved to another block, replaced or taken out of its block.
 * Made by [CouponViewModelFactory] from the coupon's graph; the make-bet steps come from [makeBetFeature].
 */
class CouponViewModel(
    private val getCouponTypeUseCase: GetCouponTypeUseCase,
    observeCouponUseCase: ObserveCouponUseCase,
    private val getBetEventsUseCase: GetBetEventsUseCase,
    private val getCouponBlocksUseCase: GetCouponBlocksUseCase,
    getCouponInfoUseCase: GetCouponInfoUseCase,
    getVidUseCase: GetVidUseCase,
    getOrdersUseCase: GetOrdersUseCase,
    getBetEventCountUseCase: GetBetEventCountUseCase,
    getSelectedBlockUseCase: GetSelectedBlockUseCase,
    getMinBetSumUseCase: GetMinBetSumUseCase,
    getMaxBetSumUseCase: GetMaxBetSumUseCase,
    getBetSumUseCase: GetBetSumUseCase,
    setBetSumUseCase: SetBetSumUseCase,
    setCouponCurrencyUseCase: SetCouponCurrencyUseCase,
    getBetLimitsUseCase: GetBetLimitsUseCase,
    updateOrderUseCase: UpdateOrderUseCase,
    getBlockBetSumsUseCase: GetBlockBetSumsUseCase,
    setBlockBetSumUseCase: SetBlockBetSumUseCase,
    getCouponCoefUseCase: GetCouponCoefUseCase,
    buildCouponItemsUseCase: BuildCouponItemsUseCase,
    private val updateCouponTypeUseCase: UpdateCouponTypeUseCase,
    errorHandler: ErrorHandler,
    getCouponBalanceUseCase: GetCouponBalanceUseCase,
    setUpdatedTimeUseCase: SetUpdatedTimeUseCase,
    isCouponExpiredUseCase: IsCouponExpiredUseCase,
    getMakeBetErrorsUseCase: GetMakeBetErrorsUseCase,
    private val isBetSystemChangedUseCase: IsBetSystemChangedUseCase,
    private val setBetSystemUseCase: SetBetSystemUseCase,
    private val getBetSystemUseCase: GetBetSystemUseCase,
    getMoveEventToBlockResultUseCase: GetMoveEventToBlockResultUseCase,
    private val moveEventToBlockScenario: MoveEventToBlockScenario,
    getBlockCountUseCase: GetBlockCountUseCase,
    private val canDeleteEventFromBlockUseCase: CanDeleteEventFromBlockUseCase,
    deleteAllBetEventsUseCase: DeleteAllBetEventsUseCase,
    removeBetEventScenario: RemoveBetEventScenario,
    private val removeEventFromBlockScenario: RemoveEventFromBlockScenario,
    private val replaceCouponEventsUseCase: ReplaceCouponEventsUseCase,
    updateCouponFromResultScenario: UpdateCouponFromResultScenario,
    getOrderIdUseCase: GetOrderIdUseCase,
    getActualBalanceIdScenario: GetActualBalanceIdScenario,
    observeOrdersUseCase: ObserveOrdersUseCase,
    configureLastBalanceWithCurrencyScenario: ConfigureLastBalanceWithCurrencyScenario,
    getCouponBalanceIdUseCase: GetCouponBalanceIdUseCase,
    getConfiguredCouponBlockItemsScenario: GetConfiguredCouponBlockItemsScenario,
    addBlockUseCase: AddBlockUseCase,
    getLastCouponTypeUseCase: GetLastCouponTypeUseCase,
    updateBetEventsAfterMoveUseCase: UpdateBetEventsAfterMoveUseCase,
    clearBlockBetSumsUseCase: ClearBlockBetSumsUseCase,
    getCouponSettingsUseCase: GetCouponSettingsUseCase,
    deleteOrderUseCase: DeleteOrderUseCase,
    getAdvanceBetUseCase: GetAdvanceBetUseCase,
    setAdvanceBetUseCase: SetAdvanceBetUseCase,
    getPromoCodeUseCase: GetPromoCodeUseCase,
    setPromoCodeUseCase: SetPromoCodeUseCase,
    allRemainEventsAreBonusesUseCase: AllRemainEventsAreBonusesUseCase,
    private val isCouponEmptyUseCase: IsCouponEmptyUseCase,
    getCoefViewTypeUseCase: GetCoefViewTypeUseCase,
    getCoefCheckTypeUseCase: GetCoefCheckTypeUseCase,
    setCoefCheckTypeUseCase: SetCoefCheckTypeUseCase,
    getProfileUseCase: GetProfileUseCase,
    updateGamesForCouponUseCase: UpdateGamesForCouponUseCase,
    private val makeBetFeature: MakeBetFeature,
    getCouponEventsUseCase: GetCouponEventsUseCase,
    removeAllEndEventScenario: RemoveAllEndEventScenario,
    hasBlockedEventsUseCase: HasBlockedEventsUseCase,
    clearCouponUseCase: ClearCouponUseCase,
    getExpressNumberUseCase: GetExpressNumberUseCase,
    setExpressNumberUseCase: SetExpressNumberUseCase,
    addOrderUseCase: AddOrderUseCase,
    getScreenBalanceUseCase: GetScreenBalanceUseCase,
    quickBetFeature: QuickBetFeature,
    getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    addScreenBalanceUseCase: AddScreenBalanceUseCase,
    userInteractor: UserInteractor,
    taxFeature: TaxFeature,
    snackbarManager: SnackbarManager,
    renbeNoScreenFactory: RenbeNoScreenFactory,
    betSettingsFeature: BetSettingsFeature,
    couponGeneratorFeature: CouponGeneratorFeature,
    configRepository: ConfigRepository,
    rulesService: RulesService,
    appSettingsManager: AppSettingsManager,
    depositAnalytics: DepositAnalytics,
    betService: BetService,
    sportService: SportService,
    couponAnalytics: CouponAnalytics,
    balanceFeature: BalanceFeature,
    appScreensProvider: AppScreensProvider,
    lottieConfigurator: LottieConfigurator,
    private val resourceManager: ResourceManager,
    uiErrorHandler: ErrorHandler,
    router: Router,
    navBarRouter: NavBarRouter,
    str: String,
    coroutineDispatchers: CoroutineDispatchers,
    connectionObserver: ConnectionObserver,
    getCouponTimerUseCase: GetCouponTimerUseCase,
    debugSettings: DebugSettings,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
) : ViewModel() {

    // Starts at Loading, so a collector that arrives before the first pricing sees the loading
    // view.
    private val state = MutableStateFlow<CouponState>(CouponState.Loading)
    // With no replay, tryEmit never suspends. An event emitted while nothing is collecting is
    // dropped rather than kept for later.
    private val events = MutableSharedFlow<CouponEvent>(extraBufferCapacity = 1)
    // Read once at construction, then replaced by update() and by each block edit.
    private val blocks = MutableStateFlow(getCouponBlocksUseCase())
    // Both steps are taken from makeBetFeature once and reused for every pricing.
    private val updateCouponUseCase = makeBetFeature.updateCouponUseCase()
    private val coefStateUseCase = makeBetFeature.coefStateUseCase()

    /** The pricing under way; a newer one takes its place, so an older answer never shows over a newer coupon. */
    private var updateJob: Job? = null

    fun getState(): StateFlow<CouponState> = state.asStateFlow()

    fun getEvents(): SharedFlow<CouponEvent> = events.asSharedFlow()

    /** Prices the coupon again; an empty coupon isn't sent. */
    fun update() {
        // Reloaded before the empty check, so the blocks match the stored coupon even when it has
        // just become empty.
        blocks.value = getCouponBlocksUseCase()
        if (isCouponEmptyUseCase()) {
            // Cancels a pricing still running, so its late answer can't replace Empty.
            updateJob?.cancel()
            state.value = CouponState.Empty
            return
        }
        // The fragment clears its fields on Loading and waits for the answer.
        state.value = CouponState.Loading
        // Only the newest job may write state. Calling update() twice quickly cancels the first
        // job.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            // runCatching also catches the CancellationException of a cancelled job, which would
            // otherwise end up as an Error state.
            val priced = runCatching { updateCouponUseCase() }
            // Throws if this job was cancelled while it waited, so a superseded answer is never
            // written.
            ensureActive()
            // On success, the product of the coefficients the stored bets were picked at goes to
            // coefStateUseCase, which sets coefState. For example, picks at 2.0 and 1.5 give 3.0,
            // and an empty pick list gives 1. The promo codes become display rows through
            // resourceManager. A failure with no message shows an empty error text.
            state.value = priced.fold(
                onSuccess = { coupon ->
                    // decimal product, as the back end prices it: 1.85 x 2.1 is 3.885, not 3.8850000000000002
                    val seenCoef = getBetEventsUseCase().fold(BigDecimal.ONE) { total, bet -> total * bet.betCoef.toBigDecimal() }.toDouble()
                    CouponState.Content(coupon.events, coupon.coef, coefStateUseCase(seenCoef), coupon.minBet, coupon.maxBet,
                        coupon.promoCodes.map { it.toPromoCodeInfo(resourceManager) })
                },
                onFailure = { CouponState.Error(it.message.orEmpty()) },
            )
        }
    }

    /** The coupon's blocks, each with its outcomes. */
    fun getBlocks(): StateFlow<List<CouponBlock>> = blocks.asStateFlow()

    /** Makes the coupon a coupon of [type] and prices it again; a multi-single or condition coupon puts each outcome in a block of its own. */
    fun setCouponType(type: CouponTypeModel) {
        // The type is stored before update(), so the pricing and the type buttons read the new
        // type.
        updateCouponTypeUseCase(type)
        update()
    }

    /** The coupon's type. */
    fun getCouponType(): CouponTypeModel = getCouponTypeUseCase()

    /** Moves the outcome of game [gameId] into block [blockId]. */
    fun moveEventToBlock(gameId: Long, blockId: Int) {
        // Only the blocks change here; the coupon is not priced again, so the shown Content stays
        // as it was.
        blocks.value = moveEventToBlockScenario(gameId, blockId)
    }

    /** Puts [betInfo] in place of the outcome of game [gameId], in the coupon and in its block, and prices the coupon again. */
    fun replaceEvent(gameId: Long, betInfo: BetInfo) {
        // The blocks come from the replace step, but update() right after reloads them from
        // storage.
        blocks.value = replaceCouponEventsUseCase(gameId, betInfo)
        update()
    }

    /** Takes the outcome of game [gameId] out of its block and the coupon, unless its block can't lose it. */
    fun removeEventFromBlock(gameId: Long) {
        // The event carries the game id; the screen shows a general refusal text.
        if (!canDeleteEventFromBlockUseCase(gameId)) {
            events.tryEmit(CouponEvent.DeleteRefused(gameId))
            return
        }
        // Block removal and repricing happen only after the check allowed it.
        blocks.value = removeEventFromBlockScenario(gameId)
        update()
    }

    /** The system chosen for the coupon; null while none is. */
    fun getBetSystem(): PromoCodeInfo? = getBetSystemUseCase()

    /** Chooses [system] for a system or multi-bet coupon and prices the coupon again; an unchanged choice is kept as is. */
    fun chooseBetSystem(system: PromoCodeInfo) {
        // An unchanged system is skipped, so choosing the same one again starts no pricing.
        if (!isBetSystemChangedUseCase(system)) return
        setBetSystemUseCase(system)
        update()
    }
}

/** What the coupon screen shows. */
sealed interface CouponState {
    /**
     * Shown before the first answer and while each pricing runs.
     */
    data object Loading : CouponState

    /**
     * Set without any call to the back end when the coupon holds no outcomes.
     */
    data object Empty : CouponState

    /** The priced outcomes, their total [coef], how it moved ([coefState]) and the stake limits. */
    data class Content(
        val events: List<BetZip>,
        val coef: Double,
        val coefState: CoefficientState,
        val minBet: Double,
        val maxBet: Double,
        /** The promo codes that the coupon may be placed with. */
        val promoCodes: List<PromoCodeRow> = emptyList(),
    ) : CouponState

    /**
     * The message may be empty when the failure carried none.
     */
    data class Error(val message: String) : CouponState
}

/** What the coupon screen reports once. */
sealed interface CouponEvent {
    /** The outcome of game [gameId] is the last one its coupon may not lose. */
    data class DeleteRefused(val gameId: Long) : CouponEvent
}
