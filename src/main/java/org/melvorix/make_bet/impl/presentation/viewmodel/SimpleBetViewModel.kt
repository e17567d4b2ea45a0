/*
 * Drives a single-bet sheet by tracking the MAKE_BET screen balance and the stake, which is
 * entered by step buttons, typing or quick-bet presets, and deriving limits, possible win, tax and
 * advance offers from the current coupon and bet info. Construction starts balance observation.
 * Each new balance id then loads step and default-sum settings and quick bets, and after that
 * starts coupon observation, which fills the min and max limits and clears the loading flag that
 * stake observation waits on. Every stake change recomputes tax and possible win after a short
 * delay and cancels the previous computation. Placing a bet goes through prepareMakeBet and
 * reports results through one-shot event flows, while state flows hold what the screen renders.
 */
package org.melvorix.make_bet.impl.presentation.viewmodel

import advance.AdvanceUiModel
import analytics.BetAnalytics
import analytics.getAnalyticsScreenName
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import balanceusecases.AddScreenBalanceUseCase
import balance.CanUserChangeBalanceUseCase
import balance.GetPrimaryBalanceUseCase
import balanceusecases.ObserveScreenBalanceUseCase
import betinfo.createAdvanceRequestItem
import betinfo.createBetEventModel
import betmessage.getBetResultMessage
import betmodels.AdvanceInfo
import betmodels.BetResult
import betoptions.AdvanceWidgetState
import betoptions.BetOptionsState
import betoptions.QuickBetState
import betresult.BetResultEvent
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexcore.utils.ValueType
import com.melvorix.onexcore.utils.ext.cancelJobSafely
import errors.isNetworkError
import coroutines.CoroutineDispatchers
import betting.coupon.usecases.GetCouponModelUseCase
import betting.coupon.usecases.GetBetInfoUseCase as GetCurrentBetInfoModelUseCase
import coupon.IsLiveGameUseCase
import betting.coupon.usecases.ObserveBetInfoUseCase
import betting.coupon.usecases.ObserveCouponModelUseCase
import betting.coupon.usecases.SaveBetInfoUseCase
import betting.coupon.usecases.SetBetInfoBlockedUseCase
import currency.GetCurrencyByIdUseCase
import entrypoint.getBetSource
import events.MessageEvent
import events.NavigationEvent
import geo.GetCurrentCountryIdUseCase
import hyperbonus.CalculateHyperBonusUseCase
import hyperbonus.GetHyperBonusModelUseCase
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import logging.BetFatmanLogger
import mappers.createAdvanceUiModel
import mappers.createBetOptionsState
import mappers.createPossibleWinSpannable
import mappers.createStepInputState
import mappers.getPossibleWinTitle
import formatters.MoneyFormatter
import money.multiplyMoney
import moneyui.MoneyUiModel
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.analytics.domain.CyberAnalyticUseCase
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.coupon.impl.coupon.domain.usecases.GetAdvanceBetUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.GetDefaultBetSumUseCase
import makebetsettings.GetMakeBetStepSettingsUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.GetQuickBetSettingsByBalanceIdScenario
import org.melvorix.betting.core.make_bet.domain.usecases.GetToggleQuickBetsEnabledUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.HasDefaultBetSumEnabledUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.IsCouponTypeValidForPossibleWinUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.PossibleWinIsValidUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.UpdateCutCoefficientUseCase
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.tax.domain.models.TaxMode
import org.melvorix.betting.core.tax.domain.usecase.GetTaxStatusInitializedStreamUseCase
import org.melvorix.betting.core.tax.domain.usecase.GetTaxStatusModelUseCase
import org.melvorix.betting.core.tax.domain.usecase.GetTaxUseCase
import org.melvorix.betting.core.tax.domain.usecase.IsTaxAllowedUseCase
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.feed.subscriptions.domain.usecases.SetSubscriptionOnBetResultUseCase
import org.melvorix.make_bet.impl.domain.scenario.CreateBetDataModelScenario
import org.melvorix.make_bet.impl.domain.scenario.UpdateCouponScenario
import org.melvorix.make_bet.impl.presentation.model.AutoMaxUiModel
import org.melvorix.coupon.impl.make_bet.presentation.model.CoefChangeTypeModel
import org.melvorix.make_bet.impl.presentation.model.StepInputUiModel
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.utils.launchJob
import org.melvorix.ui_common.utils.launchWithDelay
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import payment.BlockPaymentNavigator
import catalog.CatalogIcons
import tb.CatalogColors as Colors
import strings.ErrorMessageKey
import resources.ResourceManager
import router.Router
import lastbalance.GetLastBalanceStreamUseCase
import balancescenarios.GetScreenBalanceByTypeScenario
import screenbalance.UpdateMoneyByScreenTypeScenario
import usersettings.UserSettingsInteractor
import snackbar.SnackbarDuration
import snackbar.SnackbarModel
import snackbar.SnackbarType
import spannable.appendText as span
import spannable.spannableContainer
import specialeventanalytics.SpecialEventAnalytics
import states.BalanceState
import states.PossibleWinContent
import states.ScreenEvent
import states.StepInputState
import states.TaxContentState
import taxcalculation.calculateTaxModel
import taxmodels.CalculatedTaxModel
import taxmodels.TaxStatusModel
import taxtext.getHyperBonusText
import taxtext.getTaxText

/**
 * All coroutines are launched in viewModelScope, so every observer, delayed tax load and advance
 * cooldown is cancelled when the view model is cleared.
 */
class SimpleBetViewModel(
    private val singleBetGame: SingleBetGame,
    private val errorHandler: ErrorHandler,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val getScreenBalanceByTypeScenario: GetScreenBalanceByTypeScenario,
    private val addScreenBalanceUseCase: AddScreenBalanceUseCase,
    private val router: Router,
    private val getLastBalanceStreamUseCase: GetLastBalanceStreamUseCase,
    private val getMakeBetStepSettingsUseCase: GetMakeBetStepSettingsUseCase,
    private val getCurrencyByIdUseCase: GetCurrencyByIdUseCase,
    private val hasDefaultBetSumEnabledUsecase: HasDefaultBetSumEnabledUseCase,
    private val getDefaultBetSumUseCase: GetDefaultBetSumUseCase,
    private val userSettingsInteractor: UserSettingsInteractor,
    private val resourceManager: ResourceManager,
    private val makeSimpleBetUseCase: MakeSimpleBetUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val setSubscriptionOnBetResultUseCase: SetSubscriptionOnBetResultUseCase,
    private val createBetDataModelScenario: CreateBetDataModelScenario,
    private val updateCutCoefficientUseCase: UpdateCutCoefficientUseCase,
    private val updateMoneyByScreenTypeScenario: UpdateMoneyByScreenTypeScenario,
    private val connectionObserver: ConnectionObserver,
    private val getHyperBonusModelUseCase: GetHyperBonusModelUseCase,
    private val calculateHyperBonusUseCase: CalculateHyperBonusUseCase,
    private val canUserChangeBalanceUseCase: CanUserChangeBalanceUseCase,
    private val getTaxUseCase: GetTaxUseCase,
    private val isTaxAllowedUseCase: IsTaxAllowedUseCase,
    private val getAdvanceBetUseCase: GetAdvanceBetUseCase,
    private val observeScreenBalanceUseCase: ObserveScreenBalanceUseCase,
    private val getToggleQuickBetsEnabledUseCase: GetToggleQuickBetsEnabledUseCase,
    private val getQuickBetSettingsByBalanceIdScenario: GetQuickBetSettingsByBalanceIdScenario,
    private val getCurrentBetInfoModelUseCase: GetCurrentBetInfoModelUseCase,
    private val setCurrentBetInfoModelUseCase: SaveBetInfoUseCase,
    private val getCurrentBetInfoModelStreamUseCase: ObserveBetInfoUseCase,
    private val getPrimaryBalanceUseCase: GetPrimaryBalanceUseCase,
    private val setIsBetBlockedUseCase: SetBetInfoBlockedUseCase,
    private val getCurrentCouponModelStreamUseCase: ObserveCouponModelUseCase,
    private val getCurrentCouponModelUseCase: GetCouponModelUseCase,
    private val getTaxStatusModelUseCase: GetTaxStatusModelUseCase,
    private val updateCouponScenario: UpdateCouponScenario,
    private val savedStateHandle: SavedStateHandle,
    private val getIsLiveGameUseCase: IsLiveGameUseCase,
    private val getTaxStatusInitializedStreamUseCase: GetTaxStatusInitializedStreamUseCase,
    private val entryPointType: AnalyticsEventModel.EntryPointType,
    private val possibleWinIsValidUseCase: PossibleWinIsValidUseCase,
    private val isCouponTypeValidForPossibleWinUseCase: IsCouponTypeValidForPossibleWinUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val betAnalytics: BetAnalytics,
    private val betFatmanLogger: BetFatmanLogger,
    private val specialEventAnalytics: SpecialEventAnalytics,
    private val cyberAnalyticUseCase: CyberAnalyticUseCase,
) : RxViewModel() {

    // These are handles for long-lived or delayed work. The coupon and stake observers are checked
    // with isActive so that repeated calls never start a second collector. The tax, loader and
    // advance jobs are cancelled and replaced instead.
    private var updateCouponJob: Job? = null
    private var taxJob: Job? = null
    private var taxLoaderJob: Job? = null
    private var stepInputJob: Job? = null
    private var possibleWinJob: Job? = null
    private var advanceWidgetJob: Job? = null

    // Fetched once at construction and reused by every tax, placeholder and possible-win decision
    // below.
    private val taxStatusModel: TaxStatusModel = getTaxStatusModelUseCase()

    // One-shot channels for navigation, messages, progress and bet results are exposed as plain
    // flows through getters near the end of the class. The state flows, by contrast, keep a
    // current value for the screen to render.
    private val navigationEventsFlow: OneExecuteActionFlow<NavigationEvent> =
        OneExecuteActionFlow()

    private val messageEventsFlow: OneExecuteActionFlow<MessageEvent> = OneExecuteActionFlow()

    // Starts in Loading, moves to Success on every balance emission and to Error when the balance
    // pipeline fails.
    private val balanceStateFlow: MutableStateFlow<BalanceState> =
        MutableStateFlow(BalanceState.Loading)

    // Holds the id of the balance that the stake settings were last built for. The balance
    // pipeline compares each emitted balance against it, so settings, quick bets and advance info
    // are rebuilt only when the balance changes. Coupon updates for other balance ids are ignored
    // against this value.
    private val selectedBalanceIdFlow: MutableStateFlow<Long> = MutableStateFlow(0L)

    private val screenEventsFlow: OneExecuteActionFlow<ScreenEvent> = OneExecuteActionFlow()

    // Holds the advance offer for the current bet. The construction value is restored when the
    // balance changes and when an advance request fails, and advanceSum feeds isAdvanceAvailable
    // inside prepareMakeBet.
    private val advanceInfoStateFlow: MutableStateFlow<AdvanceInfo> = MutableStateFlow(AdvanceInfo(-1.0, ""))

    // Set when the user picks an advance bet, so a later approve click repeats the bet as an
    // advance. It is cleared after a successful bet or through resetAdvanceBet.
    private val advanceBetChecked: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Starts Disabled. updateConnectionState later chooses Enabled, Disabled or Hidden from remote
    // config and connectivity.
    private val advanceWidgetStateFlow: MutableStateFlow<AdvanceWidgetState> =
        MutableStateFlow(AdvanceWidgetState.Disabled)

    private val betResultEventsFlow: OneExecuteActionFlow<BetResultEvent> = OneExecuteActionFlow()

    // Loading is shown up front only when tax is enabled; otherwise the tax section starts hidden.
    private val taxContentStateFlow: MutableStateFlow<TaxContentState> =
        MutableStateFlow(if (taxStatusModel.isTaxEnabled) TaxContentState.Loading else TaxContentState.Hidden)

    // Holds the latest isTaxAllowedUseCase result. It starts true, so conditional tax is attempted
    // on the first stake change, and it is refreshed only after a tax load has been scheduled.
    private val taxAllowedStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    // Remote flag read once. Together with isTaxEnabled it decides whether the possible-win and
    // tax sections appear at all.
    private val isSingleBetVipTax: Boolean = getRemoteConfigUseCase().hasSingleBetVipTax

    // The initial value reads taxStatusModel and isSingleBetVipTax, so those fields must stay
    // declared above this one for initialization order.
    private val possibleWinStateFlow: MutableStateFlow<PossibleWinContent> =
        MutableStateFlow(createPossibleWinPlaceholder())

    // Restored from SavedStateHandle when present, so a recreated screen keeps the stake the user
    // entered. Otherwise it starts from a fixed default model whose limits and settings are filled
    // in later by initStepInputUiModel and observeUpdateCouponModel.
    private val stepInputStateFlow: MutableStateFlow<StepInputUiModel> = MutableStateFlow(
        savedStateHandle.get<StepInputUiModel>(SAVED_STATE_STEP_INPUT_KEY) ?: StepInputUiModel(
            0.0,
            0.0,
            1.0,
            -1.0,
            -1.0,
            "",
            false,
            false,
            AutoMaxUiModel(false, -1.0),
            true,
            true,
            false,
            true,
            false,
            false,
            true
        )
    )

    // Quick-bet presets start empty, and initFastBet replaces them once settings for the selected
    // balance are loaded.
    private val betOptionsStateFlow: MutableStateFlow<BetOptionsState> = MutableStateFlow(
        BetOptionsState(
            QuickBetState("", 0.0),
            QuickBetState("", 0.0),
            QuickBetState("", 0.0),
            false,
            false,
            false,
            true,
            false
        )
    )

    // initBalance starts balance loading, observeStepInputChanges subscribes to stake changes, and
    // updateAutoMax applies the saved auto-max checkbox at once. Coupon observation is not started
    // here; it begins only after the step settings for a balance finish loading.
    init {
        initBalance()
        observeStepInputChanges()
        updateAutoMax()
    }

    // Combines the MAKE_BET screen balance stream with connectivity, so every connectivity change
    // also re-publishes the balance state. onStart first resolves the balance directly and
    // registers it for the screen, which gives an initial emission before the observed stream
    // produces one.
    private fun initBalance() {
        combine(
            observeScreenBalanceUseCase(BalanceScreenType.MAKE_BET).onStart {
                // Reset to Loading each time the flow starts, before the lookup below runs.
                balanceStateFlow.value = BalanceState.Loading
                val balance = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET)
                addScreenBalanceUseCase(BalanceScreenType.MAKE_BET, balance)
                emit(balance)
            },
            connectionObserver.connectionStateStream()
        ) { balance: BalanceModel, _: Boolean ->
            balanceStateFlow.value = BalanceState.Success(
                MoneyUiModel(MoneyFormatter.format(balance.money), balance.currencySymbol),
                canUserChangeBalanceUseCase(),
                balance
            )
            // Per-balance setup runs only when the id differs from the last one, so a reconnect
            // with the same balance only refreshes BalanceState. Example: a switch from balance 10
            // to balance 20 cancels any advance cooldown, marks quick bets loading, clears the
            // advance offer and reloads step and quick-bet settings for 20.
            if (selectedBalanceIdFlow.value != balance.id) {
                // A pending one-minute advance re-enable belongs to the old balance. While that
                // job stays active, updateConnectionState refuses to touch the widget.
                advanceWidgetJob?.cancel()
                betOptionsStateFlow.update { it.copy(isLoading = true) }
                selectedBalanceIdFlow.value = balance.id
                advanceInfoStateFlow.value = AdvanceInfo(-1.0, "")
                // Step settings load asynchronously, and coupon observation is chained to their
                // completion.
                initStepInputUiModel(balance)
                initFastBet()
            }
        }.launchCatching(viewModelScope + coroutineDispatchers.io()) { throwable ->
            errorHandler.handleError(throwable) { error, _ ->
                error.printStackTrace()
                // An exception thrown inside the combined flow ends it and leaves the balance
                // section in Error; nothing here restarts it.
                balanceStateFlow.value = BalanceState.Error
            }
        }
    }

    // Recomputes tax and possible win whenever the stake model, the bet coefficient, the coupon or
    // the tax-initialized flag changes. Models still marked as loading are filtered out, so
    // nothing is computed until coupon limits have arrived. The isActive guard keeps a single
    // collector.
    private fun observeStepInputChanges() {
        if (stepInputJob?.isActive == true) return
        stepInputJob = combine(
            stepInputStateFlow.filter { !it.isLoading },
            getCurrentBetInfoModelStreamUseCase().map { it.betCoef },
            getCurrentCouponModelStreamUseCase(),
            getTaxStatusInitializedStreamUseCase()
        ) { config, currentCoef, couponModel, isTaxInitialized ->
            savedStateHandle[SAVED_STATE_STEP_INPUT_KEY] = config.copy(isRestored = true)
            // The previous delayed tax load is cancelled before branching, so an older stake can't
            // publish its tax after a newer one. loadTaxContent's error handler ignores this
            // CancellationException.
            taxJob?.cancel(CancellationException("New config"))
            // Branches are checked in order: offline with tax or VIP tax display, then tax
            // available, then merely a valid sum, else hide. The offline case shows loaders and
            // the title-only placeholder instead of stale figures.
            if (!connectionObserver.connectionStateStream().first() &&
                (isSingleBetVipTax || taxStatusModel.isTaxEnabled)
            ) {
                setTaxContentState(TaxContentState.Loading)
                setPossibleWinContent(createPossibleWinPlaceholder())
            } else if (isTaxContentAvailable(config, isTaxInitialized)) {
                loadTaxContent(config, currentCoef, couponModel.maxPayout)
                // The new value is read only on the next emission's isTaxContentAvailable check,
                // not on this one.
                taxAllowedStateFlow.value = isTaxAllowedUseCase()
            } else if (isSumValid(config)) {
                // No tax applies here, so possible win is computed at once with an empty tax model
                // and no hyper bonus.
                createPossibleWin(GetTaxModel.empty(), config, currentCoef, null, couponModel.maxPayout)
            } else {
                // For an invalid sum, the tax section falls back to its plain shown or hidden
                // state and possible win is hidden.
                updateTaxContent()
                setPossibleWinContent(PossibleWinContent.Hidden)
            }
        }.launchCatching(viewModelScope + coroutineDispatchers.io()) { throwable ->
            errorHandler.handleError(throwable) { error, _ -> error.printStackTrace() }
        }
    }

    // Copies coupon limits into the stake model, but only while connected and only for the coupon
    // of the selected balance. It then updates the advance widget and ends quick-bet loading.
    // Because of the isActive guard, refresh can call it again without duplicating collectors.
    private fun observeUpdateCouponModel() {
        if (updateCouponJob?.isActive == true) return
        updateCouponJob = combine(
            getCurrentCouponModelStreamUseCase(),
            connectionObserver.connectionStateStream()
        ) { couponModel, isConnected ->
            if (isConnected && couponModel.balanceId == selectedBalanceIdFlow.value) {
                // Clearing isLoading here is what unblocks observeStepInputChanges. The autoMax
                // value follows maxBet even for unlimited bets, while maxSum uses the large cap.
                stepInputStateFlow.update { model ->
                    model.copy(
                        minSum = couponModel.minBet,
                        // Unlimited bets get a practically unbounded maximum sum.
                        maxSum = if (couponModel.isUnlimitedBet) 9.99999999999999E12 else couponModel.maxBet,
                        isVipBet = couponModel.isUnlimitedBet,
                        autoMax = model.autoMax.copy(value = couponModel.maxBet),
                        isLoading = false
                    )
                }
            }
            // These two steps run on every emission, even when the coupon belongs to another
            // balance or the device is offline.
            updateConnectionState(isConnected)
            betOptionsStateFlow.update { it.copy(isLoading = false) }
        }.launchCatching(viewModelScope + coroutineDispatchers.io(), ::handleUnexpectedError)
    }

    // Builds quick-bet presets for the current MAKE_BET balance and keeps the user's expanded
    // state. A disabled toggle and a load error both hide the block; they differ only in
    // isDisabled and isError.
    private fun initFastBet() {
        viewModelScope.launchJob(
            onError = { throwable ->
                errorHandler.handleError(throwable) { _, _ ->
                    betOptionsStateFlow.update {
                        it.copy(isContentVisible = false, isDisabled = false, isLoading = false, isError = true)
                    }
                }
            },
            dispatcher = coroutineDispatchers.io(),
        ) {
            if (!getToggleQuickBetsEnabledUseCase()) {
                betOptionsStateFlow.update {
                    it.copy(isContentVisible = false, isDisabled = true, isLoading = false, isError = false)
                }
                return@launchJob
            }
            // The balance is looked up again here rather than passed in, so refresh can call this
            // without a balance argument.
            val balance = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET)
            val quickBetSettings = getQuickBetSettingsByBalanceIdScenario(balance.id)
            val currencySymbol = balance.currencySymbol
            betOptionsStateFlow.update { createBetOptionsState(quickBetSettings, currencySymbol, it.isExpanded) }
        }
    }

    // Loads the currency step and, when that feature is on, the default sum for the new balance;
    // with the feature off the default sum is 0.0. onComplete then starts coupon observation.
    private fun initStepInputUiModel(balance: BalanceModel) {
        viewModelScope.launchJob(
            onError = { throwable ->
                errorHandler.handleError(throwable) { unhandledThrowable, _ ->
                    unhandledThrowable.printStackTrace()
                }
            },
            onComplete = ::observeUpdateCouponModel,
            dispatcher = coroutineDispatchers.io(),
        ) {
            val currency = getCurrencyByIdUseCase(balance.currencyId)
            val step = getMakeBetStepSettingsUseCase(currency)
            val defaultSum = if (hasDefaultBetSumEnabledUsecase()) getDefaultBetSumUseCase(currency) else 0.0
            stepInputStateFlow.update { model ->
                model.copy(
                    defaultSum = defaultSum,
                    step = step,
                    currencySymbol = balance.currencySymbol,
                    isAutoMaxVisible = isAutoMaxAvailable()
                )
            }
        }
    }

    // Copies the persisted auto-max checkbox into the model. Only isEnabled changes here, because
    // the autoMax value comes from coupon maxBet.
    private fun updateAutoMax() {
        stepInputStateFlow.update { model ->
            model.copy(autoMax = model.autoMax.copy(isEnabled = userSettingsInteractor.isAutoMaxChecked()))
        }
    }

    // Offers an advance only when the stake exceeds the balance, the balance plus the advance
    // covers it, and remote config enables advances. Example: a stake of 150 with balance 100 and
    // advance 60 gives 160 >= 150, so true; with advance 40 the total is 140, so false. A stake of
    // 90 is false because the balance covers it.
    fun isAdvanceAvailable(betSum: Double, balanceSum: Double, advanceSum: Double): Boolean {
        return betSum > balanceSum && advanceSum > 0.0 && (advanceSum + balanceSum) >= betSum &&
            getRemoteConfigUseCase().makeBetSettings.isAdvanceEnabled
    }

    // Error callback for advance requests through errorHandler. It always drops the advance offer,
    // but only wrong-token and game-not-in-live or not-in-line server errors reach the user as a
    // snackbar.
    private fun onBetError(throwable: Throwable, errorMessage: String) {
        advanceInfoStateFlow.value = AdvanceInfo(-1.0, "")
        if (isSessionOrLiveError(throwable)) {
            messageEventsFlow.send(
                MessageEvent.ShowMessage(
                    SnackbarModel(SnackbarType.Error, errorMessage)
                )
            )
        }
    }

    private fun isSessionOrLiveError(throwable: Throwable): Boolean {
        if (throwable is ServerException) {
            if (throwable.errorCode == ErrorsCode.WrongToken || throwable.errorCode == ErrorsCode.GameIsNotInLive ||
                throwable.errorCode == ErrorsCode.GameIsNotInLine
            ) {
                return true
            }
        }
        return false
    }

    // Builds the success event. A zero sum in the result falls back to the entered stake, and a
    // coefView of "0" falls back to a localized label. Possible win uses the result coefficient,
    // capped by the stake model's maxSum through calculatePayout. Example: a result sum of 0.0
    // with a stake of 50 reports 50.
    private fun emitBetSuccess(betResult: BetResult.Success, isAdvanceBet: Boolean) {
        val actualSum = betResult.sum.takeIf { it != 0.0 } ?: stepInputStateFlow.value.sum
        val formattedSum = MoneyFormatter.format(actualSum, ValueType.LIMIT)
        val coef = betResult.coefView.takeIf { it != "0" } ?: resourceManager.getString(ErrorMessageKey.sp_coef)
        val betResultInfoMessage = getBetResultMessage(
            resourceManager,
            coef,
            actualSum,
            stepInputStateFlow.value.currencySymbol,
            betResult.betId
        )
        betResultEventsFlow.send(
            BetResultEvent.Success(
                betSum = formattedSum,
                coef = coef,
                factorId = betResult.transactionId,
                currencySymbol = stepInputStateFlow.value.currencySymbol,
                eventId = betResult.betId,
                isAdvance = isAdvanceBet,
                isAdvanceTaxActual = taxStatusModel.isTaxEnabled,
                betResultInfoMessage = betResultInfoMessage,
                possibleWin = MoneyFormatter.formatPlain(
                    calculatePayout(actualSum, betResult.coefficient, stepInputStateFlow.value.maxSum)
                )
            )
        )
    }

    // Shows the tax loader only if the calculation takes longer than 500 ms. setTaxContentState
    // cancels this job as soon as any non-loading state arrives, so quick calculations never flash
    // a loader.
    private fun showTaxLoaderWithDelay() {
        taxLoaderJob?.let { cancelJobSafely(it) }
        taxLoaderJob = viewModelScope.launchWithDelay(
            500L,
            TimeUnit.MILLISECONDS,
            coroutineDispatchers.getDefault(),
            Throwable::printStackTrace,
            { setTaxContentState(TaxContentState.Loading) }
        )
    }

    // Fallback used when there is no tax figure to display: the section is hidden if neither VIP
    // tax nor tax is enabled, and otherwise stays shown without content.
    private fun updateTaxContent() {
        val isHyperBonusAndTaxHidden = !isSingleBetVipTax && !taxStatusModel.isTaxEnabled
        if (isHyperBonusAndTaxHidden) {
            setTaxContentState(TaxContentState.Hidden)
        } else {
            setTaxContentState(TaxContentState.Shown)
        }
    }

    // Two-line error snackbar, used for offline bet attempts and for network errors.
    private fun showNoConnection() {
        messageEventsFlow.send(
            MessageEvent.ShowMessage(
                SnackbarModel(
                    SnackbarType.Error,
                    resourceManager.getString(ErrorMessageKey.no_connection_title_with_hyphen),
                    resourceManager.getString(ErrorMessageKey.no_connection_description)
                )
            )
        )
    }

    // Shared error path for bet placement and coupon refreshes. errorHandler either handles the
    // error itself or passes it on to handleUnhandledError, and progress is hidden afterwards in
    // both cases.
    private fun handleUnexpectedError(throwable: Throwable) {
        errorHandler.handleError(throwable) { unhandledThrowable, defaultErrorMessage ->
            handleUnhandledError(unhandledThrowable, defaultErrorMessage)
        }
        screenEventsFlow.send(ScreenEvent.HideProgress)
    }

    // Server errors are split by code, network errors show the offline snackbar, and anything else
    // shows a warning with the default message.
    private fun handleUnhandledError(
        unhandledThrowable: Throwable,
        defaultErrorMessage: String,
    ) {
        unhandledThrowable.printStackTrace()
        when {
            unhandledThrowable is ServerException -> {
                handleServerException(unhandledThrowable, defaultErrorMessage)
            }

            isNetworkError(unhandledThrowable) -> {
                showNoConnection()
            }

            else -> {
                messageEventsFlow.send(
                    MessageEvent.ShowMessage(
                        SnackbarModel(SnackbarType.Warning, defaultErrorMessage)
                    )
                )
            }
        }
    }

    // Maps server error codes. Insufficient funds and a duplicate bet get dedicated events. The
    // three lock codes block the bet and refresh bet info. A coefficient change refreshes bet info
    // and reports the direction of the change. Any other code shows a warning.
    private fun handleServerException(unhandledThrowable: ServerException, defaultErrorMessage: String) {
        when (unhandledThrowable.errorCode) {
            ErrorsCode.InsufficientFunds -> {
                messageEventsFlow.send(
                    MessageEvent.InsufficientFunds(defaultErrorMessage)
                )
            }

            ErrorsCode.BetExistsError -> {
                messageEventsFlow.send(MessageEvent.BetExists(defaultErrorMessage))
            }

            ErrorsCode.CoefficientBlockCode, ErrorsCode.GameLocked, ErrorsCode.Locked -> {
                showCoefBlockedError()
            }

            ErrorsCode.CoefficientChangeCode -> {
                handleCoefficientChangeCode(defaultErrorMessage)
            }

            else -> {
                messageEventsFlow.send(
                    MessageEvent.ShowMessage(
                        SnackbarModel(SnackbarType.Warning, defaultErrorMessage)
                    )
                )
            }
        }
    }

    // Marks the bet as blocked before refreshing the coupon. The lock snackbar is sent only once
    // the refresh completes.
    private fun showCoefBlockedError() {
        setIsBetBlockedUseCase(true)
        updateBetInfo {
            messageEventsFlow.send(
                MessageEvent.ShowMessage(
                    SnackbarModel(
                        SnackbarType.Error,
                        resourceManager.getMessage(ErrorMessageKey.bet_error_coef_block),
                        duration = SnackbarDuration.Long,
                        drawableResId = CatalogIcons.ic_snack_lock,
                    )
                )
            )
        }
    }

    // Skipped while the one-minute advance cooldown is pending, so connectivity changes can't
    // re-enable the widget early. Any failure reading remote config hides the widget.
    private fun updateConnectionState(isConnected: Boolean) {
        if (advanceWidgetJob?.isActive == true) return
        try {
            val advanceAllowed = getRemoteConfigUseCase().makeBetSettings.isAdvanceEnabled
            advanceWidgetStateFlow.value = when {
                advanceAllowed && isConnected -> AdvanceWidgetState.Enabled
                advanceAllowed && !isConnected -> AdvanceWidgetState.Disabled
                else -> AdvanceWidgetState.Hidden
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            advanceWidgetStateFlow.value = AdvanceWidgetState.Hidden
        }
    }

    // Multiplies stake by coefficient and caps the result at maxPayout, where zero means no cap.
    // Example: a stake of 10 at 2.5 gives 25. With maxPayout 20 the result is 20, with maxPayout 0
    // it stays 25, and with maxPayout 30 it also stays 25.
    private fun calculatePayout(sum: Double, coef: Double, maxPayout: Double): Double {
        val payOutCalculated = multiplyMoney(sum, coef)
        return when {
            maxPayout >= payOutCalculated -> payOutCalculated
            maxPayout == 0.0 -> payOutCalculated
            else -> maxPayout
        }
    }

    // Starts the cooldown that turns the advance widget back on after one minute. Replacing an
    // earlier job restarts the full minute.
    private fun enableAdvanceWidgetWithDelay() {
        advanceWidgetJob?.cancel()
        advanceWidgetJob = viewModelScope.launchWithDelay(
            1L,
            TimeUnit.MINUTES,
            coroutineDispatchers.getDefault(),
            { throwable: Throwable -> throwable.printStackTrace() },
            { advanceWidgetStateFlow.value = AdvanceWidgetState.Enabled }
        )
    }

    // Without tax or VIP tax the section is hidden; otherwise only the title is shown. This
    // placeholder is used at start, while offline and after a failed tax or possible-win
    // computation.
    private fun createPossibleWinPlaceholder(): PossibleWinContent {
        if (!isSingleBetVipTax && !taxStatusModel.isTaxEnabled) {
            return PossibleWinContent.Hidden
        }
        return PossibleWinContent.Shown(
            spannableContainer {
                span(getPossibleWinTitle(taxStatusModel.isTaxEnabled, resourceManager))
            }
        )
    }

    // Formats the capped payout together with the tax and optional hyper-bonus figures into the
    // shown possible-win text.
    private fun getPossibleWinContent(
        taxModel: GetTaxModel,
        config: StepInputUiModel,
        coef: Double,
        hyperBonusTax: CalculatedTaxModel?,
        maxPayout: Double,
    ): PossibleWinContent {
        val possibleWinText = createPossibleWinSpannable(
            calculatePayout(config.sum, coef, maxPayout),
            config.currencySymbol,
            taxModel,
            hyperBonusTax,
            resourceManager,
            taxStatusModel.isTaxEnabled,
        )
        return PossibleWinContent.Shown(possibleWinText)
    }

    // Positive amounts are drawn green, negative amounts use the default colour, and zero leaves
    // the container empty.
    private fun createTaxSpannable(taxModel: CalculatedTaxModel, config: StepInputUiModel) =
        spannableContainer {
            if (taxModel.resultAmount > 0.0) {
                span(
                    MoneyFormatter.formatWithCurrency(taxModel.resultAmount, config.currencySymbol),
                    colorRes = Colors.green
                )
            } else if (taxModel.resultAmount < 0.0) {
                span(MoneyFormatter.formatWithCurrency(taxModel.resultAmount, config.currencySymbol))
            }
        }

    private fun setPossibleWinContent(state: PossibleWinContent) {
        possibleWinStateFlow.value = state
    }

    // Any final state cancels the delayed loader, so it can't overwrite the result later. A
    // Loading state leaves the loader running.
    private fun setTaxContentState(state: TaxContentState) {
        if (state !is TaxContentState.Loading) {
            taxLoaderJob?.let { cancelJobSafely(it) }
        }
        taxContentStateFlow.value = state
    }

    val taxContentState: StateFlow<TaxContentState>
        get() = taxContentStateFlow.asStateFlow()

    // Adds through BigDecimal built from the decimal strings, so 0.1 plus 0.2 gives exactly 0.3
    // instead of binary floating-point drift. A non-VIP stake is clamped to max: current 95, step
    // 10 and max 100 return 100, while a VIP stake returns 105.
    fun increaseSum(currentValue: Double, stepValue: Double, maxValue: Double, isVipBet: Boolean): Double {
        val current = BigDecimal(currentValue.toString())
        val step = BigDecimal(stepValue.toString())
        val max = BigDecimal(maxValue.toString())
        val increased = current.add(step)
        if (increased > max && !isVipBet) {
            return maxValue
        }
        return increased.toDouble()
    }

    // Takes a snapshot of the bet info before refreshing the coupon, then compares the old and new
    // coefficients to choose the message and icon. Example: 1.80 before and 2.10 after gives
    // CHANGE_UP with the up icon. A zero on either side gives NONE, which uses the server's
    // default message and no icon.
    fun handleCoefficientChangeCode(defaultErrorMessage: String) {
        viewModelScope.launchJob(
            onError = { throwable: Throwable -> throwable.printStackTrace() },
            dispatcher = coroutineDispatchers.io(),
        ) {
            val oldBetInfo = getCurrentBetInfoModelUseCase()
            updateBetInfo { betInfo ->
                val coefChangeType = calculateCoefChangeType(oldBetInfo.betCoef, betInfo.betCoef)
                val message = when (coefChangeType) {
                    CoefChangeTypeModel.CHANGE_UP -> resourceManager.getMessage(ErrorMessageKey.bet_error_coef_up)
                    CoefChangeTypeModel.CHANGE_DOWN -> resourceManager.getMessage(ErrorMessageKey.bet_error_coef_down)
                    CoefChangeTypeModel.BLOCKED -> resourceManager.getMessage(ErrorMessageKey.bet_error_coef_block)
                    else -> defaultErrorMessage
                }
                val icon = when (coefChangeType) {
                    CoefChangeTypeModel.CHANGE_UP -> CatalogIcons.ic_snack_up
                    CoefChangeTypeModel.CHANGE_DOWN -> CatalogIcons.ic_snack_down
                    CoefChangeTypeModel.BLOCKED -> CatalogIcons.ic_snack_lock
                    else -> null
                }
                messageEventsFlow.send(
                    MessageEvent.ShowMessage(
                        SnackbarModel(
                            SnackbarType.Error,
                            message,
                            duration = SnackbarDuration.Long,
                            drawableResId = icon,
                        )
                    )
                )
            }
        }
    }

    // Runs updateCouponScenario, then stores the first bet info of the refreshed coupon as current
    // and passes it to the callback. The coupon must hold at least one bet info, because first()
    // throws on an empty list. Failures go to handleUnexpectedError.
    fun updateBetInfo(afterUpdateAction: (BetInfo) -> Unit) {
        viewModelScope.launchJob(
            onError = ::handleUnexpectedError,
            onComplete = {
                val betInfo = getCurrentCouponModelUseCase().betInfos.first()
                setCurrentBetInfoModelUseCase(betInfo)
                afterUpdateAction(betInfo)
            },
            dispatcher = coroutineDispatchers.io(),
        ) {
            updateCouponScenario()
        }
    }

    // With hasDefaultSum set, the default itself is used; otherwise the result is one step above
    // it, clamped unless the bet is VIP. Example: default 10, step 5 and max 100 without the flag
    // give 15.
    fun getNextDefaultSum(stepInputUiModel: StepInputUiModel): Double {
        if (stepInputUiModel.hasDefaultSum) {
            return stepInputUiModel.defaultSum
        }
        return increaseSum(
            stepInputUiModel.defaultSum,
            stepInputUiModel.step,
            stepInputUiModel.maxSum,
            stepInputUiModel.isVipBet
        )
    }

    fun updateAutoMaxAvailability() {
        stepInputStateFlow.update { it.copy(isAutoMaxVisible = isAutoMaxAvailable()) }
    }

    // Runs in this order: analytics, the optional bet-result subscription, the success event, the
    // cut-coefficient update, and finally the screen balance update from the result. A betId that
    // doesn't parse as a Long skips the subscription. A success is logged with error code -1.
    suspend fun handleSuccessResult(betResult: BetResult.Success, balanceId: Long, groupId: Long, fastBet: Boolean, isAdvanceBet: Boolean) {
        val betParam = if (fastBet) "fast" else "custom"
        sendCyberAnalyticEvent(singleBetGame.gameId, entryPointType)
        logMakeBet(betParam, groupId, -1)
        if (userSettingsInteractor.isSubscribeOnBetResultEnabled()) {
            val betId = betResult.betId.toLongOrNull()
            if (betId != null) {
                setSubscriptionOnBetResultUseCase(
                    balanceId,
                    getLastBalanceStreamUseCase().first(),
                    longArrayOf(betId)
                )
            }
        }
        emitBetSuccess(betResult, isAdvanceBet)
        updateCutCoefficientUseCase(betResult)
        updateMoneyByScreenTypeScenario(BalanceScreenType.MAKE_BET, betResult.balance)
    }

    // && binds tighter than ||, so a sum is valid when it is in range, equals the default sum, or
    // is above max while exceeding is allowed or the bet is VIP. Example: with min 1 and max 100,
    // a sum of 150 is valid only with isMaxExceedAllowed or isVipBet. A sum of 0.5 equal to a
    // default of 0.5 is valid despite min 1.
    fun isSumValid(stepInputModel: StepInputUiModel): Boolean {
        val min = stepInputModel.minSum
        val max = stepInputModel.maxSum
        val sum = stepInputModel.sum
        return min <= sum && sum <= max || stepInputModel.sum == stepInputModel.defaultSum ||
            (stepInputModel.isMaxExceedAllowed || stepInputModel.isVipBet) && stepInputModel.sum > stepInputModel.maxSum
    }

    // Needs a valid sum, initialized tax status, and either enabled tax or conditional tax that
    // the last taxAllowedStateFlow value permits.
    fun isTaxContentAvailable(stepInputUiModel: StepInputUiModel, isTaxInitialized: Boolean): Boolean {
        return isSumValid(stepInputUiModel) &&
            (taxStatusModel.isTaxEnabled || taxStatusModel.isConditionalTax && taxAllowedStateFlow.value) &&
            isTaxInitialized
    }

    // Waits 500 ms so that rapid stake edits collapse into one request, because
    // observeStepInputChanges cancels the previous taxJob before each call. The block schedules a
    // loader, computes the hyper bonus on the capped payout, and fetches tax for the MAKE_BET
    // balance currency and the current country. It then publishes both tax and possible win.
    // Failures other than cancellation fall back to the plain tax section and the title-only
    // placeholder.
    fun loadTaxContent(config: StepInputUiModel, currentCoef: Double, maxPayout: Double) {
        taxJob = viewModelScope.launchWithDelay(
            500L,
            TimeUnit.MILLISECONDS,
            coroutineDispatchers.io(),
            { throwable: Throwable ->
                if (throwable !is CancellationException) {
                    updateTaxContent()
                    setPossibleWinContent(createPossibleWinPlaceholder())
                }
            },
            {
                showTaxLoaderWithDelay()
                val hyperBonusModel = getHyperBonusModelUseCase()
                val hyperBonusSum = calculateHyperBonusUseCase(
                    calculatePayout(config.sum, currentCoef, maxPayout),
                    hyperBonusModel.multiplier,
                    hyperBonusModel.minCoefficient,
                    hyperBonusModel.maxBonus
                )
                val taxModel = getTaxUseCase(
                    config.sum,
                    currentCoef,
                    getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET).currencyId,
                    TaxMode.DEFAULT,
                    getCurrentCountryIdUseCase()
                )
                val hyperBonusTax = calculateTaxModel(taxModel, hyperBonusSum, hyperBonusModel.multiplier, true)
                showTaxContent(config, hyperBonusTax, taxModel)
                createPossibleWin(taxModel, config, currentCoef, hyperBonusTax, maxPayout)
            }
        )
    }

    // The screen name for special-event sport entry points comes from SpecialEventAnalytics and
    // otherwise from the generic mapper; logMakeBet repeats the same rule.
    fun logRequestAdvance() {
        val type = entryPointType
        val screenName =
            if (type is AnalyticsEventModel.EntryPointType.SpecialEventScreenSection.SportGamesEntryPoint) {
                SpecialEventAnalytics.toSpecialEventScreenName(type)
            } else {
                getAnalyticsScreenName(type)
            }
        betAnalytics.trackRequestAdvance()
        betFatmanLogger.logRequestAdvance(screenName)
    }

    // -1.0 marks unparseable text from onSumTextChanged and resets the stake to the default sum.
    // Otherwise it steps down through BigDecimal, clamping to min first and then to max. Example:
    // sum 5, step 2 and min 1 give 3; sum 2 gives 1 because 0 < 1; sum 120 with max 100 and step
    // 10 gives 100.
    fun decreaseSum(stepInputUiModel: StepInputUiModel): Double {
        val current = BigDecimal(stepInputUiModel.sum.toString())
        val step = BigDecimal(stepInputUiModel.step.toString())
        val min = BigDecimal(stepInputUiModel.minSum.toString())
        val max = BigDecimal(stepInputUiModel.maxSum.toString())
        if (stepInputUiModel.sum == -1.0) {
            return stepInputUiModel.defaultSum
        }
        val decreased = current.subtract(step)
        if (decreased < min) {
            return stepInputUiModel.minSum
        }
        if (current > max) {
            return stepInputUiModel.maxSum
        }
        return current.subtract(step).toDouble()
    }

    // Reports to two sinks, and the logger gets the special-event id or -1 for other entry points.
    // errorCode is -1 on success and the server code on failure.
    fun logMakeBet(betParam: String, groupId: Long, errorCode: Int) {
        specialEventAnalytics.trackMakeBet(
            singleBetGame.sportId,
            singleBetGame.subSportId,
            entryPointType,
            groupId,
            betParam,
            errorCode
        )
        val type = entryPointType
        val screenName =
            if (type is AnalyticsEventModel.EntryPointType.SpecialEventScreenSection.SportGamesEntryPoint) {
                SpecialEventAnalytics.toSpecialEventScreenName(type)
            } else {
                getAnalyticsScreenName(type)
            }
        val eventType = entryPointType
        val eventId =
            if (eventType is AnalyticsEventModel.EntryPointType.SpecialEventScreenSection.SportGamesEntryPoint) {
                eventType.eventId
            } else {
                -1
            }
        betFatmanLogger.logMakeBet(
            singleBetGame.sportId,
            singleBetGame.subSportId,
            eventId,
            screenName,
            groupId,
            betParam,
            errorCode
        )
    }

    // Unparseable input (-1.0) jumps to the next default sum instead of adding a step to -1.
    fun increaseSumByStep(stepInputUiModel: StepInputUiModel): Double {
        if (stepInputUiModel.sum == -1.0) {
            return getNextDefaultSum(stepInputUiModel)
        }
        return increaseSum(
            stepInputUiModel.sum,
            stepInputUiModel.step,
            stepInputUiModel.maxSum,
            stepInputUiModel.isVipBet
        )
    }

    // Logs the error code on its own once, then again through logMakeBet together with the fast or
    // custom tag and the group.
    fun logBetError(fastBet: Boolean, groupId: Long, errorCode: ErrorsCode, screenName: String) {
        val betParam = if (fastBet) "fast" else "custom"
        betFatmanLogger.logBetError(screenName, errorCode.errorCode)
        logMakeBet(betParam, groupId, errorCode.errorCode)
    }

    // Registers the current balance for the screen before opening payments with its id.
    fun onAddDepositClick() {
        viewModelScope.launchJob(
            onError = { throwable ->
                errorHandler.handleError(throwable) { unhandledThrowable, defaultErrorMessage ->
                    unhandledThrowable.printStackTrace()
                    messageEventsFlow.send(
                        MessageEvent.ShowMessage(
                            SnackbarModel(SnackbarType.Warning, defaultErrorMessage)
                        )
                    )
                }
            },
            dispatcher = coroutineDispatchers.getDefault(),
        ) {
            val balance = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET)
            addScreenBalanceUseCase(BalanceScreenType.MAKE_BET, balance)
            blockPaymentNavigator.openPayment(router, balanceId = balance.id)
        }
    }

    // Shows possible win only when the use case accepts the stake and coefficient and single
    // coupons allow it; otherwise it hides the section. The formatting runs on IO, and a failure
    // other than cancellation shows the placeholder.
    fun createPossibleWin(
        taxModel: GetTaxModel,
        config: StepInputUiModel,
        coef: Double,
        hyperBonusTax: CalculatedTaxModel?,
        maxPayout: Double,
    ) {
        val isValid = possibleWinIsValidUseCase(
            coef,
            config.sum,
            config.minSum,
            config.maxSum,
            config.isMaxExceedAllowed,
            config.isVipBet,
            config.defaultSum,
        ) && isCouponTypeValidForPossibleWinUseCase(CouponTypeModel.SINGLE)
        if (isValid) {
            possibleWinJob = viewModelScope.launchJob(
                onError = { throwable: Throwable ->
                    if (throwable !is CancellationException) {
                        setPossibleWinContent(createPossibleWinPlaceholder())
                    }
                },
                dispatcher = coroutineDispatchers.io(),
            ) {
                setPossibleWinContent(getPossibleWinContent(taxModel, config, coef, hyperBonusTax, maxPayout))
            }
        } else {
            setPossibleWinContent(PossibleWinContent.Hidden)
        }
    }

    fun onDismiss() {
        navigationEventsFlow.send(NavigationEvent.Dismiss)
    }

    // Replaces the stake with the preset before placing the bet, so the stake observer also
    // recomputes tax and possible win for the preset.
    fun onFastBetClick(fastBetValue: Double, screenName: String) {
        stepInputStateFlow.update { it.copy(sum = fastBetValue, isInputFromKeyboard = false) }
        prepareMakeBet(false, false, true, screenName)
    }

    fun onMakeBetClick(screenName: String) {
        prepareMakeBet(false, false, false, screenName)
    }

    // Builds the request from the bet info, sum, approval and advance flags and the entry source.
    // The stake model's maxSum is passed along, and the null and false arguments are passed as
    // given.
    suspend fun makeBet(
        betInfo: BetInfo,
        balanceId: Long,
        betSum: Double,
        isAdvanceBet: Boolean,
        isApprovedBet: Boolean,
    ): BetResult {
        return makeSimpleBetUseCase(
            createBetDataModelScenario(
                balanceId,
                betSum,
                isApprovedBet,
                isAdvanceBet,
                null,
                null,
                createBetEventModel(betInfo, getBetSource(entryPointType)),
                stepInputStateFlow.value.maxSum,
                false
            )
        )
    }

    // Approval keeps the advance choice made earlier, so an approved advance bet stays an advance
    // bet.
    fun onApproveBetClick(screenName: String) {
        prepareMakeBet(true, advanceBetChecked.value, false, screenName)
    }

    // The currency symbol is read when each advance info arrives rather than observed, so a symbol
    // change alone emits nothing.
    fun getAdvanceUiModelStream(): Flow<AdvanceUiModel> {
        return advanceInfoStateFlow.map { advanceInfo ->
            createAdvanceUiModel(advanceInfo, stepInputStateFlow.value.currencySymbol)
        }
    }

    fun resetAdvanceBet() {
        advanceBetChecked.value = false
    }

    fun getAdvanceWidgetState(): StateFlow<AdvanceWidgetState> = advanceWidgetStateFlow.asStateFlow()

    // Marks the advance as chosen before placing the bet. isAdvanceBet set to true also skips the
    // advance-dialog redirect in prepareMakeBet.
    fun onAdvanceBetClick(screenName: String) {
        advanceBetChecked.value = true
        prepareMakeBet(false, true, false, screenName)
    }

    fun getBalanceState(): StateFlow<BalanceState> = balanceStateFlow.asStateFlow()

    // Requests the advance amount for the current bet. Errors go through onBetError. On completion
    // the widget is disabled and the one-minute cooldown starts before it is re-enabled.
    fun onRequestAvailableAdvanceClick() {
        logRequestAdvance()
        viewModelScope.launchJob(
            onError = { throwable -> errorHandler.handleError(throwable, ::onBetError) },
            onComplete = {
                advanceWidgetStateFlow.value = AdvanceWidgetState.Disabled
                enableAdvanceWidgetWithDelay()
            },
            dispatcher = coroutineDispatchers.io(),
        ) {
            val betInfos = listOf(createAdvanceRequestItem(getCurrentBetInfoModelUseCase()))
            val balanceId = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET).id
            val currencySymbol = stepInputStateFlow.value.currencySymbol
            advanceInfoStateFlow.value = getAdvanceBetUseCase(
                betInfos,
                balanceId,
                currencySymbol,
                getPrimaryBalanceUseCase().id
            )
        }
    }

    // A zero on either side is treated as unknown and yields NONE, and equal values also give
    // NONE.
    fun calculateCoefChangeType(oldCoef: Double, currentCoef: Double): CoefChangeTypeModel {
        return when {
            oldCoef == 0.0 || currentCoef == 0.0 -> CoefChangeTypeModel.NONE
            oldCoef > currentCoef -> CoefChangeTypeModel.CHANGE_DOWN
            oldCoef < currentCoef -> CoefChangeTypeModel.CHANGE_UP
            else -> CoefChangeTypeModel.NONE
        }
    }

    fun getMessageEvents(): Flow<MessageEvent> = messageEventsFlow

    fun getBetOptionsState(): StateFlow<BetOptionsState> = betOptionsStateFlow.asStateFlow()

    fun onMinusClick() {
        stepInputStateFlow.update { it.copy(sum = decreaseSum(it), isInputFromKeyboard = false) }
    }

    // Empty or non-numeric text becomes -1.0, the marker that decreaseSum and increaseSumByStep
    // treat as no value.
    fun onSumTextChanged(text: String) {
        stepInputStateFlow.update { it.copy(sum = text.toDoubleOrNull() ?: -1.0, isInputFromKeyboard = true) }
    }

    fun onPlusClick() {
        stepInputStateFlow.update { it.copy(sum = increaseSumByStep(it), isInputFromKeyboard = false) }
    }

    // Auto max needs remote permission, the user's switch, and a game that is not live.
    fun isAutoMaxAvailable(): Boolean {
        return getRemoteConfigUseCase().makeBetSettings.isAutoMaxAllowed &&
            userSettingsInteractor.isAutoMaxSwitchEnabled() &&
            !getIsLiveGameUseCase()
    }

    // Reloads quick bets and auto-max state and makes sure coupon observation runs;
    // observeUpdateCouponModel returns early if it is already active.
    fun refresh() {
        initFastBet()
        updateAutoMax()
        updateAutoMaxAvailability()
        observeUpdateCouponModel()
    }

    // Debounced by 100 ms, so a ShowProgress quickly followed by HideProgress reaches the screen
    // only as the last event.
    fun getScreenEvents(): Flow<ScreenEvent> = screenEventsFlow.debounce(100L)

    // An offline attempt stops with a snackbar before any progress is shown. If an advance would
    // cover the stake and this is not already an advance bet, the dialog opens instead. Error
    // results are logged and rethrown as ServerException, so handleUnexpectedError maps their
    // codes and hides progress.
    fun prepareMakeBet(isApprovedBet: Boolean, isAdvanceBet: Boolean, fastBet: Boolean, screenName: String) {
        viewModelScope.launchJob(
            onError = ::handleUnexpectedError,
            dispatcher = coroutineDispatchers.io(),
        ) {
            if (!connectionObserver.connectionStateStream().first()) {
                showNoConnection()
                return@launchJob
            }
            screenEventsFlow.send(ScreenEvent.ShowProgress)
            val betSum = stepInputStateFlow.value.sum
            val balance = getScreenBalanceByTypeScenario(BalanceScreenType.MAKE_BET)
            val balanceId = balance.id
            if (isAdvanceAvailable(betSum, balance.money, advanceInfoStateFlow.value.advanceSum) && !isAdvanceBet) {
                screenEventsFlow.send(ScreenEvent.HideProgress)
                navigationEventsFlow.send(NavigationEvent.ShowAdvanceDialog)
                return@launchJob
            }
            val betInfo = getCurrentBetInfoModelUseCase()
            when (val betResult = makeBet(betInfo, balanceId, betSum, isAdvanceBet, isApprovedBet)) {
                is BetResult.Error -> {
                    logBetError(fastBet, betInfo.groupId, betResult.errorCode, screenName)
                    throw ServerException(betResult.message, betResult.errorCode)
                }

                is BetResult.Success -> {
                    handleSuccessResult(betResult, balanceId, betInfo.groupId, fastBet, isAdvanceBet)
                    // The advance choice is cleared only on success, so an approve after a failure
                    // still retries as an advance.
                    advanceBetChecked.value = false
                    screenEventsFlow.send(ScreenEvent.HideProgress)
                }
            }
        }
    }

    fun getBetResultEvents(): Flow<BetResultEvent> = betResultEventsFlow

    // Only the six listed cyber and esports entry points send the event; all others return early.
    suspend fun sendCyberAnalyticEvent(gameId: Long, entryPointType: AnalyticsEventModel.EntryPointType) {
        if (entryPointType !is AnalyticsEventModel.EntryPointType.CyberGameScreen &&
            entryPointType !is AnalyticsEventModel.EntryPointType.PopularNewEsportsScreen &&
            entryPointType !is AnalyticsEventModel.EntryPointType.PopularClassicEsportsScreen &&
            entryPointType !is AnalyticsEventModel.EntryPointType.CyberScreen &&
            entryPointType !is AnalyticsEventModel.EntryPointType.DisciplineScreen &&
            entryPointType !is AnalyticsEventModel.EntryPointType.ChampionshipScreen
        ) {
            return
        }
        cyberAnalyticUseCase(
            AnalyticsEventModel(gameId.toString(), entryPointType, AnalyticsEventModel.EventType.BET_EVENT)
        )
    }

    fun getNavigationEvents(): Flow<NavigationEvent> = navigationEventsFlow

    fun getPossibleWinState(): StateFlow<PossibleWinContent> = possibleWinStateFlow.asStateFlow()

    // Checks in priority order. A positive hyper bonus shows the hyper-bonus text. Otherwise, with
    // no positive VAT or payout tax, the plain fallback is used; otherwise the tax text is shown.
    // Example: bonus 0, VAT 0 and payout tax 3 show the tax text.
    fun showTaxContent(config: StepInputUiModel, hyperBonusTax: CalculatedTaxModel, taxModel: GetTaxModel) {
        if (hyperBonusTax.hyperBonus.value > 0.0) {
            setTaxContentState(
                TaxContentState.Content(
                    createTaxSpannable(hyperBonusTax, config),
                    getHyperBonusText(hyperBonusTax, config.currencySymbol, resourceManager)
                )
            )
            return
        }
        if (!(hyperBonusTax.vat.value > 0.0) && !(hyperBonusTax.payoutTax.value > 0.0)) {
            updateTaxContent()
            return
        }
        setTaxContentState(
            TaxContentState.Content(
                createTaxSpannable(hyperBonusTax, config),
                getTaxText(taxModel, config.currencySymbol)
            )
        )
    }

    // Maps each stake model to UI state as it is collected.
    fun getStepInputStateStream(): Flow<StepInputState> {
        return stepInputStateFlow.map { config -> createStepInputState(config, resourceManager) }
    }

    companion object {
        /**
         * Key for the stake model in SavedStateHandle, read at construction and written on every
         * accepted stake change.
         */
        private const val SAVED_STATE_STEP_INPUT_KEY = "SAVED_STATE_STEP_INPUT_KEY"
    }
}
