/*
 * Wires the coupon and single-bet make-bet screens by hand. Long-lived stores are held once per
 * component, through Dagger's DoubleCheck providers or Kotlin lazy, while most use cases and view
 * model factories are built fresh on each call around those stores. The shared state is the event,
 * bet, sum and block repositories plus the single-bet repositories, and nearly every use case
 * reads or writes one of them, so use cases from separate calls still see the same coupon. View
 * models come from ViewModelProvider factories whose initializers run only when a screen first
 * asks. Property initializers run top to bottom at construction, so eagerly read fields must stay
 * below the fields they read, while Provider lambdas and lazy blocks resolve at first use.
 */
package org.melvorix.coupon.impl.di

import android.content.Context
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import analytics.BetAnalytics
import balance.BalanceFeatureImpl
import balance.CanUserChangeBalanceUseCase
import balance.GetPrimaryBalanceUseCase
import balanceusecases.ObserveScreenBalanceUseCase
import coupon.IsLiveGameUseCase
import currency.GetCurrencyByIdUseCase
import hyperbonus.CalculateHyperBonusUseCase
import hyperbonus.GetHyperBonusModelUseCase
import lastbalance.GetLastBalanceStreamUseCase
import logging.BetFatmanLogger
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.analytics.domain.CyberAnalyticUseCase
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.make_bet.domain.usecases.GetDefaultBetSumUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.GetQuickBetSettingsByBalanceIdScenario
import org.melvorix.betting.core.make_bet.domain.usecases.GetToggleQuickBetsEnabledUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.HasDefaultBetSumEnabledUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.IsCouponTypeValidForPossibleWinUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.PossibleWinIsValidUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.UpdateCutCoefficientUseCase
import org.melvorix.betting.core.tax.domain.usecase.GetTaxStatusInitializedStreamUseCase
import org.melvorix.betting.core.tax.domain.usecase.GetTaxStatusModelUseCase
import org.melvorix.betting.core.tax.domain.usecase.IsTaxAllowedUseCase
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.make_bet.impl.domain.scenario.UpdateCouponScenario
import org.melvorix.make_bet.impl.presentation.viewmodel.SimpleBetViewModel
import screenbalance.UpdateMoneyByScreenTypeScenario
import specialeventanalytics.SpecialEventAnalytics
import usersettings.UserSettingsInteractor
import makebet.MakeBetFeature
import org.melvorix.coupon.impl.coupon.presentation.CouponViewModelFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.*
import order.*
import couponrepositories.CouponSumRepository
import betlimits.GetBetLimitsUseCase
import couponsettings.GetCouponSettingsUseCase
import screenbalance.GetScreenBalanceUseCase
import quickbet.QuickBetFeature
import balanceusecases.AddScreenBalanceUseCase
import renbeno.RenbeNoScreenFactory
import betsettings.BetSettingsFeature
import coupongenerator.CouponGeneratorFeature
import appsettings.AppSettingsManager
import org.melvorix.analytics.domain.scope.DepositAnalytics
import betapi.BetService
import sportapi.SportService
import couponanalytics.CouponAnalytics
import balance.BalanceFeature
import app.navbar.RouterHolder
import app.settings2.DebugSettings
import sports.GetSportModelsMapUseCase
import android.content.SharedPreferences
import app.belbera.di.BelbeRaComponentFactory
import app.bets.navigation.BetScreenNavigator
import app.bets.navigation.BetScreenNavigatorImpl
import providers.InstanceProvider
import betting.BetZipSelection
import betting.ZipServiceProvider
import betting.ZipStateHolder
import models.BetSlipState
import org.melvorix.client1.di.app.DisclaimerStoreFactory
import org.melvorix.client1.di.app.DomainProviderFactory
import betconstructoranalytics.BelbeRaAnalytics
import betsettings.BetSettingsInteractor
import com.google.gson.Gson
import dravenor.DraveNorFeature
import feed.FeedFeature
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import makebetsettings.GetMakeBetStepSettingsUseCase
import org.melvorix.analytics.domain.TargetStatsUseCaseImpl
import org.melvorix.client1.di.app.AppModule
import payment.BlockPaymentNavigator
import preferences.GsonRepository
import registration.GetRegistrationTypesUseCase
import successbetalert.RemoteConfigUseCase
import tax.TaxFeature
import taxitem.TaxItemBuilder
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import couponrepositories.CouponBetRepository
import lanvetra.StartEventTimerRepositoryImpl
import org.melvorix.special_event.impl.main.data.starttimer.datasource.local.StartEventTimerLocalDataSource
import starttimerdomain.StartEventTimerRepository
import couponrepositories.CouponBlockRepository
import couponrepositories.CouponEventBlockRepository
import coupon.BetInfoRepository
import coupon.CouponModelRepository
import betting.coupon.usecases.*
import coefview.CoefViewPrefsRepository
import settings.CouponSettings
import settings.SettingsProvider
import org.melvorix.coupon.impl.coupon.domain.usecases.ClearCouponBlockUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponEventMoveUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponTypeUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBlockItemsUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.MoveEventToBlockScenarioFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.MoveEventUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.SetBlocksBetsForMultiSingleUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateEventBlockUseCase
import couponrepositories.CouponEventRepository
import dagger.internal.DoubleCheck
import historyrepository.BetHistoryRepository
import historyrepository.BetHistoryService
import javax.inject.Provider
import network.ServiceGenerator
import org.melvorix.bet_constructor.impl.di.BetConstructorComponent
import org.melvorix.dravenor.di.DraveNorComponent
import org.melvorix.betting.core.make_bet.domain.usecases.MakeSimpleBetUseCase
import androidx.lifecycle.ViewModelProvider
import org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutWitchCouponTypeUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponBetUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponBlockStateUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponBlockSumUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponBlockUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponUseCaseNFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.SetCoefCheckTypeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponEventAddUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetBetEventsUseCase
import org.melvorix.coupon.impl.coupon.presentation.CouponViewModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.AppRouter
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.ConnectionRepository
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.CouponMakeBetViewModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.CouponMakeBetViewModelFactory
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetPromoViewModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetPromoViewModelFactory
import org.melvorix.coupon.impl.make_bet.domain.scenario.PromoBetScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.SetSubscriptionOnBetResultScenario
import org.melvorix.betting.core.make_bet.domain.usecases.PromoBetCreationUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.PromoBetResultUseCase
import org.melvorix.feed.subscriptions.domain.usecases.BetResultSubscriptionService
import org.melvorix.feed.subscriptions.domain.usecases.SetSubscriptionOnBetResultUseCase
import flags.FlagsRepository
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import authorization.GetAuthorizationStateUseCase
import coef.BetInteractor
import errors.ErrorHandlerProvider
import strings.StringsManager
import user.UserManager
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponEventUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponEventUseCaseFactory2
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponSettingsUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponUseCaseEFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponUseCaseFFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponUseCaseGFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponUseCaseJFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponUseCaseLFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponUseCaseMFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponUseCaseOFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponCoefUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.GetCouponSizeUseCase
import org.melvorix.coupon.impl.coupon.domain.usecases.UpdateCouponUseCaseImplFactory
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateBetDataModelScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.GetTaxModelScenario
import org.melvorix.coupon.impl.coupon.domain.usecases.CalculateCoefForTaxUseCaseFactory
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponState
import org.melvorix.coupon.impl.coupon.domain.usecases.CouponUseCasePFactory
import org.melvorix.betting.core.tax.domain.usecase.GetTaxUseCase
import org.melvorix.onexlocalization.LocaleInteractor
import org.melvorix.onexlocalization.LocalizationProvider
import org.melvorix.toto_jackpot.impl.di.TotoJackpotComponent
import org.melvorix.toto_bet.core.di.TotoBetCoreComponent
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import org.welvavan.app.ApplicationLoader
import org.melvorix.client1.di.app.AppGraph
import service.CouponService
import com.melvorix.onexuser.domain.scenarios.GetShortProfileScenario
import com.melvorix.onexuser.domain.usecases.GetUserUseCase
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import coroutines.CoroutinesLib
import dialogs.ActionDialogManager
import dravenor.editevent.dagger.EditEventComponentFactory
import lottie.LottieConfigurator
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import snackbar.SnackbarManager
import wrapper.ResourceWrapper
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetSimpleViewModelFactory
import org.melvorix.coupon.impl.make_bet.domain.scenario.CreateMultiSingleBetDataModelScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.MakeMultiSingleBetScenario
import org.melvorix.coupon.impl.make_bet.domain.scenario.TaxModelScenario
import org.melvorix.betting.core.make_bet.domain.usecases.BetUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetInteractorUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetSubmitUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetValidationUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetRulesUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.BetLimitsUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.CancelAutoBetUseCase as MakeBetCancelAutoBetUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.DeleteOrderUseCase2 as MakeBetDeleteOrderUseCase2
import org.melvorix.betting.core.tax.domain.usecase.TaxRateUseCase
import org.melvorix.betting.core.tax.domain.usecase.TaxCalculationUseCase
import org.melvorix.betting.core.tax.domain.usecase.TaxCheckUseCase
import makebet.EventsRepository as MakeBetEventsRepository
import makebet.MakeBetStateProvider
import makebet.NavigationRouter
import bet.BetOptionsUseCase
import bet.EventStateUseCase
import bet.GameStateUseCase
import balance.EventFormatter
import currency.CurrencyFormatter
import currency.CurrencyProvider
import network.NetworkProvider
import resources.ResourceRepository
import com.melvorix.onexuser.data.repositories.UserSettingsRepository

/**
 * The coupon's graph, kept by hand as a generated component would be: one coupon store for the
 * app, the coupon's use cases made by their factories, the make-bet use cases and the bet history,
 * the toto jackpot and the balances they pay from, all calling the back end through the app's [ServiceGenerator] with the signed-in user's session.
 */
class CouponComponent(
    private val context: Context,
    private val appGraph: AppGraph,
    private val errorHandler: ErrorHandler,
    private val configRepository: () -> ConfigRepository,
) : MakeBetFeature {
    /**
     * Each name maps to one private preferences file of the app. Several builders below open
     * BET_SETTINGS_PREFERENCES and TAX_PREFERENCES on their own, and because they name the same
     * file they read and write the same stored values.
     */
    private fun preferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * These three are getters, not stored fields: each access reads appGraph again, so nothing is
     * cached here and whatever appGraph holds at call time is used.
     */
    private val session get() = appGraph.userSession
    private val serviceGenerator get() = appGraph.serviceGenerator
    private val tokenRefresher get() = appGraph.tokenRefresher

    /**
     * DoubleCheck memoizes the lambda's result. The first get builds the repository, and every
     * later get from any thread returns that same instance, which is what lets every coupon use
     * case made below share one coupon.
     */
    private val repositoryProvider: Provider<CouponEventRepository> = DoubleCheck.provider(Provider { CouponEventRepository() })
    /**
     * Not memoized: every get asks serviceGenerator for the service again, so whether callers
     * share one service object rests on the generator.
     */
    private val couponServiceProvider = Provider { serviceGenerator.getService(CouponService::class) }
    /**
     * Memoized like repositoryProvider. Its lambda runs on first get, after construction, so it
     * can read repositoryProvider and open the bet settings file through preferences.
     */
    private val betRepositoryProvider: Provider<CouponBetRepository> =
        DoubleCheck.provider(Provider { CouponBetRepository(preferences(BET_SETTINGS_PREFERENCES), repositoryProvider.get()) })
    /**
     * Makes a new use case on each get, but every one of them is built over the one memoized event
     * repository.
     */
    private val getCouponCoefProvider = Provider { GetCouponCoefUseCase(repositoryProvider.get()) }
    /**
     * Eager initializers: these run while the object is constructed, so they must stay below
     * repositoryProvider, which they read. They are kept in fields so that later methods and the
     * view model factories reuse the same factory objects.
     */
    private val isBlockedEventsExistFactory = CouponUseCaseFFactory.create(repositoryProvider)
    /**
     * The same kept factory feeds couponEventAddUseCase and getMaxEventsCountUseCase.
     */
    private val getMaxEventsCountFactory = CouponSettingsUseCaseFactory.create(repositoryProvider)

    /**
     * Always the same memoized instance, however often it is read.
     */
    val couponRepository: CouponEventRepository get() = repositoryProvider.get()

    /**
     * Built over the shared repository together with the max-events-count use case taken from the
     * kept factory.
     */
    fun couponEventAddUseCase() = CouponEventAddUseCase(repositoryProvider.get(), getMaxEventsCountFactory.get())
    /**
     * Part of MakeBetFeature. It hands the factory the providers themselves rather than resolved
     * objects, so the factory decides when the repository and coupon service are resolved.
     */
    override fun updateCouponUseCase() = UpdateCouponUseCaseImplFactory.create(repositoryProvider, couponServiceProvider).get()
    fun saveCouponUseCase() = CouponUseCaseGFactory.create(repositoryProvider).get()
    fun saveCouponModelsUseCase() = CouponUseCaseLFactory.create(repositoryProvider).get()
    /**
     * Each of these one-liners makes a new factory over the memoized providers and asks it for its
     * use case, so repeated calls all sit on the same stores.
     */
    fun isCouponEmptyUseCase() = CouponEventUseCaseFactory2.create(repositoryProvider).get()
    fun isCouponExpiredUseCase() = CouponUseCaseJFactory.create(repositoryProvider).get()
    fun setUpdatedTimeUseCase() = CouponEventUseCaseFactory.create(repositoryProvider).get()
    fun getMaxEventsCountUseCase() = getMaxEventsCountFactory.get()
    fun getCouponSizeUseCase() = GetCouponSizeUseCase(repositoryProvider.get())
    fun getCouponCoefUseCase() = getCouponCoefProvider.get()
    fun isBlockedEventsExistUseCase() = isBlockedEventsExistFactory.get()
    /**
     * Combines the kept coefficient provider with the kept blocked-events factory;
     * coefStateUseCase below is built from the same pair.
     */
    fun getCoefChangeTypeUseCase() = CouponUseCaseEFactory.create(getCouponCoefProvider, isBlockedEventsExistFactory).get()
    fun setInputBetUseCase() = CouponUseCaseMFactory.create(repositoryProvider).get()
    fun getMakeBetErrorsUseCase() = CouponUseCaseOFactory.create(repositoryProvider).get()
    /**
     * Overrides of MakeBetFeature build a fresh object on each call. The make-bet view model
     * factories call them through Provider lambdas, so each view model gets its own object over
     * the shared stores.
     */
    override fun createBetDataModelScenario() = CreateBetDataModelScenario(repositoryProvider.get())
    /**
     * Resolves the coupon service at this call through couponServiceProvider, so the use case
     * keeps whichever service the generator gave at that moment.
     */
    override fun makeSimpleBetUseCase() = MakeSimpleBetUseCase(couponServiceProvider.get(), tokenRefresher)
    /**
     * The check-type, view-type and coefficient use cases here all sit on the memoized bet
     * repository, so a check type stored through setCoefCheckTypeUseCase lands in the same
     * repository that getCoefCheckTypeUseCase reads.
     */
    fun getCoefCheckTypeUseCase() = CouponUseCaseNFactory.create(betRepositoryProvider).get()
    fun setCoefCheckTypeUseCase() = SetCoefCheckTypeUseCase(betRepositoryProvider.get())
    fun getCoefViewTypeUseCase() = CouponBlockStateUseCaseFactory.create(betRepositoryProvider).get()
    override fun updateResultCoefUseCase() = CouponBetUseCaseFactory.create(betRepositoryProvider).get()
    override fun updateCoefViewUseCase() = CouponBlockSumUseCaseFactory.create(betRepositoryProvider).get()
    val couponBetRepository: CouponBetRepository get() = betRepositoryProvider.get()
    /**
     * Both payout use cases are built over the event repository. The second one is the one the
     * multi-single stake sheet is given.
     */
    fun calculatePossiblePayoutUseCase() = CalculatePossiblePayoutUseCaseFactory.create(repositoryProvider).get()
    fun calculatePossiblePayoutWithCouponTypeUseCase() = CalculatePossiblePayoutWitchCouponTypeUseCaseFactory.create(repositoryProvider).get()
    override fun coefStateUseCase() = CouponBlockUseCaseFactory.create(getCouponCoefProvider, isBlockedEventsExistFactory).get()
    /**
     * The event repository is handed over as a CouponState here, so CouponEventRepository must
     * keep implementing that type for this line to compile.
     */
    fun hasMultiBetGroupsUseCase() = CouponUseCasePFactory.create(Provider<CouponState> { repositoryProvider.get() }).get()
    /**
     * Also the coef-for-tax input of getTaxModelScenario, which calls this method anew each time.
     */
    fun calculateCoefForTaxUseCase() = CalculateCoefForTaxUseCaseFactory.create(repositoryProvider).get()
    /**
     * Each call builds a fresh tax use case on serviceGenerator plus fresh coefficient use cases.
     * The current country id use case is the app's own, read from appGraph.
     */
    override fun getTaxModelScenario() = GetTaxModelScenario(GetTaxUseCase(serviceGenerator), calculateCoefForTaxUseCase(), getCouponCoefUseCase(),
        appGraph.getCurrentCountryIdUseCase)

    /** Makes the coupon screens' view models: the coupon screen's through the first commit's [CouponViewModelFactory]. */
    fun viewModelFactory(): ViewModelProvider.Factory = ViewModelFactory(mapOf(
        CouponViewModel::class.java to couponViewModelFactory(),
        CouponMakeBetViewModel::class.java to couponMakeBetViewModelFactory(),
        MakeBetPromoViewModel::class.java to makeBetPromoViewModelFactory(),
    ))

    /**
     * The single-outcome make-bet screen's view model factory, on [betInfo] of [game] picked on [entryPointType]: the
     * outcome becomes the screen's one (its pricing of an earlier screen dropped), then priced, placed and paid from the
     * screen's account through the back end; the stake field's settings are the bet settings', the tax status the tax feature's.
     */
    fun simpleBetViewModelFactory(game: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) = viewModelFactory {
        // The block runs when the ViewModelProvider first creates this view model for its owner,
        // not when the factory is made. Its three writes must come before the constructor so the
        // view model starts on the new outcome.
        initializer {
            // Goes first because the view model below is handed observeCouponModelUseCase and
            // getCouponModelUseCase over this same lazy repository. Whatever is left in it would
            // be the first value they read.
            couponModelRepository.clearCouponModel()
            // The save use case is called as a function through its invoke operator. The same
            // betInfoRepository backs getBetInfoUseCase, observeBetInfoUseCase and
            // IsLiveGameUseCase given below.
            saveBetInfoUseCase()(betInfo)
            // Records the game's live flag in betInfoRepository; IsLiveGameUseCase, built on the
            // same repository further down, reads it back.
            setLiveGameUseCase()(game.live)
            // One preferences handle is shared by the step settings, default sum, quick-bet and
            // user settings arguments. taxPreferences likewise feeds the tax allowed, tax status
            // and initialized-stream use cases.
            val betSettings = preferences(BET_SETTINGS_PREFERENCES)
            val taxPreferences = preferences(TAX_PREFERENCES)
            // A single remote config use case serves both the view model and
            // GetHyperBonusModelUseCase. configRepository is a function, called here so the
            // repository is fetched when the view model is created.
            val remoteConfig = GetRemoteConfigUseCase(configRepository())
            // Kept in a local so the same object reaches the view model and UpdateCouponScenario.
            val screenBalance = balanceFeature.getScreenBalanceByTypeScenario()
            // Arguments are positional and must follow the constructor's order.
            // createSavedStateHandle reads the creation extras, so it works only inside
            // initializer and needs an owner that supplies saved state. The application context
            // must be a RouterHolder or the cast throws. ::updateCouponUseCase passes the method
            // itself rather than a built use case.
            SimpleBetViewModel(
                game, errorHandler, CoroutineDispatchers(), BlockPaymentNavigator(), screenBalance, AddScreenBalanceUseCase(balanceFeature),
                (context.applicationContext as RouterHolder).getRouter(),
                GetLastBalanceStreamUseCase(balanceFeature, preferences(BalanceFeatureImpl.PREFERENCES)), GetMakeBetStepSettingsUseCase(betSettings),
                GetCurrencyByIdUseCase(balanceFeature), HasDefaultBetSumEnabledUseCase(betSettings), GetDefaultBetSumUseCase(betSettings),
                UserSettingsInteractor(session, betSettings), ResourceManager(context), makeSimpleBetUseCase(), remoteConfig,
                SetSubscriptionOnBetResultUseCase(serviceGenerator.getService(BetResultSubscriptionService::class), tokenRefresher),
                org.melvorix.make_bet.impl.domain.scenario.CreateBetDataModelScenario(), UpdateCutCoefficientUseCase(betInfoRepository),
                UpdateMoneyByScreenTypeScenario(balanceFeature), appGraph.connectionObserver, GetHyperBonusModelUseCase(remoteConfig),
                CalculateHyperBonusUseCase(), CanUserChangeBalanceUseCase(balanceFeature), GetTaxUseCase(serviceGenerator), IsTaxAllowedUseCase(taxPreferences),
                GetAdvanceBetUseCase({ couponServiceProvider.get() }, tokenRefresher), ObserveScreenBalanceUseCase(balanceFeature),
                GetToggleQuickBetsEnabledUseCase(betSettings), GetQuickBetSettingsByBalanceIdScenario(betSettings), getBetInfoUseCase(),
                saveBetInfoUseCase(), observeBetInfoUseCase(), GetPrimaryBalanceUseCase(balanceFeature), setBetInfoBlockedUseCase(),
                observeCouponModelUseCase(), getCouponModelUseCase(), GetTaxStatusModelUseCase(taxPreferences),
                UpdateCouponScenario(::updateCouponUseCase, betInfoRepository, couponModelRepository, screenBalance), createSavedStateHandle(),
                IsLiveGameUseCase(betInfoRepository), GetTaxStatusInitializedStreamUseCase(taxPreferences), entryPointType, PossibleWinIsValidUseCase(),
                IsCouponTypeValidForPossibleWinUseCase(), appGraph.getCurrentCountryIdUseCase, BetAnalytics(appGraph.analyticsTracker),
                BetFatmanLogger(appGraph.analyticsTracker), SpecialEventAnalytics(appGraph.analyticsTracker), CyberAnalyticUseCase(appGraph.analyticsTracker),
            )
        }
    }

    /**
     * The coupon make-bet sheet's stake view model factory, through the first commit's [MakeBetSimpleViewModelFactory]: the
     * coupon (a multi-single one a bet a block) placed through the back end, each bet subscribed to, the coupon emptied.
     */
    fun makeBetSimpleViewModelFactory() = viewModelFactory {
        // The large factory is built on first use through the lazy field below and then reused.
        // Each view model still gets its own saved state handle from its creation extras.
        initializer { makeBetSimpleFactory.getViewModel(createSavedStateHandle()) }
    }

    /**
     * Lazy, so building the long provider list waits until the first stake view model is created
     * and happens once per component.
     */
    private val makeBetSimpleFactory by lazy {
        // Shared by the one remote config argument; each get still makes a new use case that calls
        // configRepository afresh.
        val remoteConfig = Provider { GetRemoteConfigUseCase(configRepository()) }
        // Providers are positional and their order must match newFactory's parameters. Those that
        // construct, such as Provider { BetUseCase() }, make a new object on every get. Those
        // wrapping repositoryProvider, blockRepositoryProvider or getCouponCoefProvider lead back
        // to the memoized stores. The event repository is offered again here as a
        // CouponRepository.
        MakeBetSimpleViewModelFactory.newFactory(
            Provider { false }, Provider { balanceFeature.getScreenBalanceByTypeScenario() }, Provider { CoroutineDispatchers() },
            Provider { UserManager() }, Provider { (context.applicationContext as RouterHolder).getRouter() }, Provider { ResourceManager(context) },
            Provider { GetLimitsScenario() }, Provider { BetUseCase() }, Provider { ResourceRepository() }, Provider { NavigationRouter() },
            Provider { hasMultiBetGroupsUseCase() }, Provider { hasBlockedBlocksUseCase() }, Provider { makeSimpleBetUseCase() },
            Provider { createBetDataModelScenario() }, Provider { MakeMultiSingleBetScenario(makeSimpleBetUseCase()) },
            Provider { CreateMultiSingleBetDataModelScenario(blockRepositoryProvider.get()) }, Provider { setSubscriptionOnBetResultScenario() },
            Provider { getMakeBetErrorsUseCase() }, Provider { GetBetParamsUseCase() }, Provider { errorHandler }, Provider { BetInteractorUseCase() },
            remoteConfig, Provider { CouponStateUseCase(repositoryProvider.get()) }, getCouponCoefProvider, Provider { appGraph.connectionObserver },
            Provider { calculatePossiblePayoutWithCouponTypeUseCase() }, Provider { CouponEventsUseCase() }, Provider { getTaxModelScenario() },
            Provider { CouponLimitsUseCase() }, Provider { MakeBetCancelAutoBetUseCase() }, Provider { clearBetsUseCase() },
            Provider { analytics.AnalyticsTracker() }, Provider { CoefUseCase() }, Provider { BetTypeUseCase() }, Provider { MaxBetUseCase() },
            Provider { SystemBetUseCase() }, Provider { CouponModeUseCase() }, Provider { GetBlockMaxBetUseCase() },
            Provider { setBlocksBetsForMultiSingleUseCase() }, Provider { setInputBetUseCase() }, Provider { appGraph.userInteractor },
            Provider { UserSettingsRepository() }, Provider<CouponRepository> { repositoryProvider.get() }, Provider { MakeBetStateProvider() },
            Provider { StakeUseCase() }, Provider { StakeLimitUseCase() }, Provider { EventUseCase() }, Provider { BetSubmitUseCase() },
            Provider { BetValidationUseCase() }, Provider { TaxRateUseCase() }, Provider { TaxCalculationUseCase() }, Provider { TaxModelScenario() },
            Provider { MakeBetDeleteOrderUseCase2() }, Provider { CurrencyProvider() }, Provider { CurrencyFormatter() }, Provider { BetCountUseCase() },
            Provider { BetResultUseCase() }, Provider { GetCouponSumUseCase(repositoryProvider.get()) }, Provider { BetOptionsUseCase() },
            Provider { MakeBetEventsRepository() }, Provider { CouponEventsFlowUseCase() }, Provider { CouponSettingsUseCase() },
            Provider { ErrorHandlerProvider() }, Provider { clearEventsAndUpdateCouponUseCase() }, Provider { GameStateUseCase() },
            Provider { EventStateUseCase() }, Provider { NetworkProvider() }, Provider { appGraph.fatmanFeature.live },
            Provider<DebugSettings> { appGraph.testRepository }, Provider { TaxCheckUseCase() }, Provider { AddScreenBalanceUseCase(balanceFeature) },
            Provider { BetInteractor() }, Provider { BetRulesUseCase() }, Provider { BetLimitsUseCase() }, Provider { appGraph.analyticsTracker },
            Provider { EventFormatter() }, Provider { BetSettingsUseCase() }, Provider { CouponBetUseCase() },
            Provider { FlagsRepository(preferences(AppModule.APP_PREFERENCES)) }, Provider { CouponLoaderUseCase() },
        )
    }

    /**
     * Shared by the stake and promo sheets. Each call asks serviceGenerator for the subscription
     * service and wraps a new use case around it.
     */
    private fun setSubscriptionOnBetResultScenario() = SetSubscriptionOnBetResultScenario(
        SetSubscriptionOnBetResultUseCase(serviceGenerator.getService(BetResultSubscriptionService::class), tokenRefresher))

    /** The coupon promo-code sheet's view model factory: the coupon placed through the back end, paid by a promo code. */
    private fun makeBetPromoViewModelFactory(): MakeBetPromoViewModelFactory = MakeBetPromoViewModelFactory.create(
        Provider { CoroutineDispatchers() }, Provider { errorHandler }, Provider { makeSimpleBetUseCase() }, Provider { createBetDataModelScenario() },
        Provider { ResourceManager(context) }, Provider { PromoCouponUseCase() }, Provider { PromoBetSettingsUseCase() }, Provider { ConnectionRepository() },
        Provider { CouponStateUseCase(repositoryProvider.get()) }, Provider { PromoBetScenario(createBetDataModelScenario()) },
        Provider { PromoCouponRepository() }, Provider { PromoErrorHandler() }, Provider { UserManager() },
        Provider { setSubscriptionOnBetResultScenario() },
        Provider { PromoBalanceUseCase(session) }, Provider { PromoNotificationsUseCase() }, Provider { clearEventsAndUpdateCouponUseCase() },
        Provider { PromoCouponStateUseCase() }, Provider { GetVidUseCase() }, Provider { PromoBetCreationUseCase() }, Provider { PromoBetResultUseCase() },
        Provider { appGraph.connectionObserver }, Provider { FlagsRepository(preferences(AppModule.APP_PREFERENCES)) },
    )

    /** The coupon make-bet sheet's view model factory: the coupon priced again through the back end against the picked coefficients. */
    private fun couponMakeBetViewModelFactory(): CouponMakeBetViewModelFactory = CouponMakeBetViewModelFactory.create(
        Provider<CouponRepository> { repositoryProvider.get() }, Provider { UserManager() }, isBlockedEventsExistFactory, Provider { getCoefChangeTypeUseCase() },
        Provider { coefStateUseCase() }, getCouponCoefProvider, Provider { getCoefCheckTypeUseCase() }, Provider { SubscriptionUseCase() },
        Provider { BetSettingsUseCase() }, Provider { ResourceManager(context) }, Provider { BetInteractor() },
        Provider { GetAuthorizationStateUseCase(appGraph.userInteractor) }, Provider { AppRouter() },
        Provider { IsBettingDisabledUseCase(GetRemoteConfigUseCase(configRepository())) }, Provider { GetRemoteConfigUseCase(configRepository()) },
        Provider { ConnectionRepository() }, Provider { CoroutineDispatchers() }, Provider { ClearCouponUseCase() },
        Provider { CouponSyncUseCase(updateCouponUseCase()) }, Provider { StringsManager() }, Provider { ErrorHandlerProvider() },
        Provider { (context.applicationContext as RouterHolder).getRouter() }, Provider { errorHandler }, Provider { BetResultUseCase() },
        Provider { appGraph.appScreensProvider }, Provider { CouponStateUseCase(repositoryProvider.get()) },
        Provider { getCoefViewTypeUseCase() }, Provider { appGraph.fatmanFeature.live },
    )

    /** The coupon screen's view model factory over the coupon's stores, the make-bet steps ([MakeBetFeature]) and the app's services. */
    private fun couponViewModelFactory(): CouponViewModelFactory {
        // Local aliases to the providers, not resolved objects; each Provider below that calls
        // blocks.get() still gets the one memoized block repository.
        val blocks = blockRepositoryProvider
        // Resolves to the block repository too, typed as CouponEventBlockRepository, so the
        // event-block and block arguments share one store.
        val eventBlocks = eventBlockRepositoryProvider
        // One ResourceManager for this whole factory: the provider further down returns this
        // instance on every get. The promo and coupon make-bet factories instead build a new one
        // per get.
        val resourceManager = ResourceManager(context)
        // Providers are positional and must match CouponViewModelFactory.create. couponRepository
        // inside the lambdas is read at get time and gives the memoized event repository.
        // Provider<MakeBetFeature> { this } hands over the component itself, so the coupon view
        // model reaches the make-bet overrides above through it.
        return CouponViewModelFactory.create(
            Provider { GetCouponTypeUseCase(couponRepository) }, Provider { ObserveCouponUseCase() }, Provider { GetBetEventsUseCase(couponRepository) },
            Provider { GetCouponBlocksUseCase(blocks.get()) }, Provider { GetCouponInfoUseCase() }, Provider { GetVidUseCase() },
            Provider { GetOrdersUseCase() }, Provider { GetBetEventCountUseCase() }, Provider { GetSelectedBlockUseCase() },
            Provider { GetMinBetSumUseCase() }, Provider { GetMaxBetSumUseCase() }, Provider { GetBetSumUseCase() },
            Provider { SetBetSumUseCase(couponRepository) }, CouponUseCaseIFactory.create(repositoryProvider), Provider { GetBetLimitsUseCase() },
            Provider { UpdateOrderUseCase() }, Provider { GetBlockBetSumsUseCase() }, Provider { SetBlockBetSumUseCase() },
            getCouponCoefProvider, Provider { buildCouponItemsUseCase() }, updateCouponTypeFactory,
            Provider { errorHandler }, CouponUseCaseHFactory.create(sumRepositoryProvider), Provider { setUpdatedTimeUseCase() },
            Provider { isCouponExpiredUseCase() }, Provider { getMakeBetErrorsUseCase() }, CouponEventOddsUseCaseFactory.create(repositoryProvider),
            Provider { SetBetSystemUseCase(couponRepository) }, Provider { GetBetSystemUseCase(couponRepository) },
            Provider { GetMoveEventToBlockResultUseCase() }, Provider { moveEventToBlockScenario() }, Provider { GetBlockCountUseCase() },
            CanDeleteEventFromBlockUseCaseFactory.create(repositoryProvider, eventBlocks, blocks), Provider { DeleteAllBetEventsUseCase(couponRepository) },
            Provider { RemoveBetEventScenario() }, Provider { RemoveEventFromBlockScenario(couponRepository, blocks.get()) },
            Provider { ReplaceCouponEventsUseCase(couponRepository, blocks.get()) }, Provider { UpdateCouponFromResultScenario() },
            Provider { GetOrderIdUseCase() }, Provider { GetActualBalanceIdScenario() }, Provider { ObserveOrdersUseCase() },
            Provider { ConfigureLastBalanceWithCurrencyScenario() }, Provider { GetCouponBalanceIdUseCase() },
            Provider { GetConfiguredCouponBlockItemsScenario() }, Provider { AddBlockUseCase() }, Provider { GetLastCouponTypeUseCase() },
            Provider { UpdateBetEventsAfterMoveUseCase() }, ClearBlockBetSumsUseCaseFactory.create(repositoryProvider, sumRepositoryProvider, blocks, Provider { SettingsProvider() }), Provider { GetCouponSettingsUseCase() },
            Provider { DeleteOrderUseCase() }, Provider { GetAdvanceBetUseCase({ couponServiceProvider.get() }, tokenRefresher) }, Provider { SetAdvanceBetUseCase() },
            Provider { GetPromoCodeUseCase() }, Provider { SetPromoCodeUseCase() }, AllRemainEventsAreBonusesUseCaseFactory.create(eventBlocks),
            Provider { isCouponEmptyUseCase() }, Provider { getCoefViewTypeUseCase() }, Provider { getCoefCheckTypeUseCase() },
            Provider { setCoefCheckTypeUseCase() }, Provider { appGraph.getProfileUseCase }, UpdateGamesForCouponUseCaseFactory.create(repositoryProvider, eventBlocks),
            Provider<MakeBetFeature> { this }, Provider { GetCouponEventsUseCase() }, Provider { RemoveAllEndEventScenario() },
            Provider { HasBlockedEventsUseCase() }, Provider { ClearCouponUseCase() }, Provider { GetExpressNumberUseCase() },
            Provider { SetExpressNumberUseCase() }, Provider { AddOrderUseCase() }, Provider { GetScreenBalanceUseCase() }, Provider { QuickBetFeature(preferences(QuickBetFeature.PREFERENCES)) },
            Provider { balanceFeature.getScreenBalanceByTypeScenario() }, Provider { AddScreenBalanceUseCase(balanceFeature) },
            Provider { appGraph.userInteractor }, Provider { TaxFeature(preferences(TAX_PREFERENCES)) }, Provider { SnackbarManager() },
            Provider { RenbeNoScreenFactory() }, Provider { BetSettingsFeature() }, Provider { CouponGeneratorFeature() },
            Provider { configRepository() }, Provider { appGraph.fatmanFeature.rules }, Provider { AppSettingsManager() },
            Provider { DepositAnalytics(appGraph.analyticsTracker) }, Provider { BetService() }, Provider { SportService() },
            Provider { CouponAnalytics() }, Provider<BalanceFeature> { balanceFeature }, Provider { appGraph.appScreensProvider },
            Provider { LottieConfigurator() }, Provider { resourceManager }, Provider { errorHandler },
            Provider { (context.applicationContext as RouterHolder).getRouter() }, Provider { appGraph.navBarRouter },
            Provider { COUPON_SCREEN }, Provider { CoroutineDispatchers() }, Provider { appGraph.connectionObserver },
            Provider { GetCouponTimerUseCase() }, Provider<DebugSettings> { appGraph.testRepository }, Provider { GetRemoteConfigUseCase(configRepository()) },
        )
    }

    /** The coupon's rows: its outcomes with their games' events, headed by the express boost where the coupon has one. */
    fun buildCouponItemsUseCase() = CouponBlockScenarioFactory.create(Provider { GetConfiguredCouponEventItemsUseCase() },
        Provider { HasExpressBoostInfoUseCase(couponRepository) }, Provider { HasExpressBoostBonusUseCase(couponRepository) },
        Provider { GetSportModelsMapUseCase(couponRepository) }).get()

    /**
     * Memoized sum store. It is declared above updateCouponTypeFactory, whose eager initializer
     * reads it.
     */
    private val sumRepositoryProvider: Provider<CouponSumRepository> = DoubleCheck.provider(Provider { CouponSumRepository() })

    /**
     * Memoized block store; the event-block provider below returns this same instance.
     */
    private val blockRepositoryProvider: Provider<CouponBlockRepository> = DoubleCheck.provider(Provider { CouponBlockRepository() })

    /** The blocks' outcomes: the block store seen by the game's outcome. */
    private val eventBlockRepositoryProvider = Provider<CouponEventBlockRepository> { blockRepositoryProvider.get() }

    /**
     * Eager: evaluated at construction in declaration order, so it must stay below the sum, block
     * and event-block provider fields it takes, or it would receive null. setCouponScenario and
     * the coupon view model factory reuse this one factory object.
     */
    private val updateCouponTypeFactory = UpdateCouponTypeUseCaseFactory.create(repositoryProvider, sumRepositoryProvider, eventBlockRepositoryProvider,
        blockRepositoryProvider, Provider { CouponSettings(preferences(COUPON_SETTINGS_PREFERENCES)) })

    /**
     * Asks the shared factory on each call. The CouponSettings provider opens the coupon settings
     * file whenever it is asked.
     */
    fun updateCouponTypeUseCase() = updateCouponTypeFactory.get()

    /** Puts a whole set of outcomes (a day express) on the coupon, typed by its outcomes. */
    fun setCouponScenario(): couponscenario.SetCouponScenario = SetCouponScenarioImplFactory.create(
        Provider { CreateBetEventEntitiesUseCase(couponRepository) }, updateCouponTypeFactory, Provider { FirstUseCase() },
        Provider { SecondUseCase() }, Provider { ThirdUseCase() }, Provider { FourthUseCase() }, Provider { FifthUseCase() },
        Provider { UpdateCouponTypeAfterLoadUseCase(couponRepository) }, Provider { SixthUseCase() }, Provider { coupon.SeventhUseCase() },
        Provider { DeleteAllBetEventsUseCase(couponRepository) }, Provider { EighthUseCase() }, Provider { NinthUseCase() },
    ).get()
    /**
     * A new factory per call over the memoized event repository.
     */
    fun saveScoresUseCase() = CouponEventStateUseCaseFactory.create(repositoryProvider).get()
    /**
     * Reads through the memoized bet repository, the same one the coefficient check and view types
     * use.
     */
    fun getCoefByGameIdUseCase() = CouponUseCaseKFactory.create(betRepositoryProvider).get()
    /**
     * Opens the bet settings file afresh for the prefs repository. Its values are shared with the
     * other bet settings readers because the file is the same.
     */
    fun isCoefViewEnabledUseCase() = IsCoefViewEnabledUseCase(CoefViewPrefsRepository(preferences(BET_SETTINGS_PREFERENCES)))
    /**
     * Reads the app's config from appGraph at each call.
     */
    fun isSettingEnabledUseCase() = IsSettingEnabledUseCase(appGraph.appConfig)
    /**
     * Given the event, block and event-block providers, the last two of which lead to the same
     * block instance. The stake and promo sheets both call this method.
     */
    fun clearEventsAndUpdateCouponUseCase() = ClearEventsAndUpdateCouponUseCaseFactory.create(repositoryProvider, blockRepositoryProvider,
        eventBlockRepositoryProvider).get()
    /**
     * Deletions go through the memoized block store and block clearing through the memoized sum
     * store. Their changes are therefore seen by every use case built on those stores.
     */
    fun couponEventDeleteUseCase() = CouponEventDeleteUseCaseFactory.create(blockRepositoryProvider).get()
    fun couponBlockClearUseCase() = CouponBlockClearUseCaseFactory.create(sumRepositoryProvider).get()
    /**
     * Always the memoized sum store.
     */
    val couponSumRepository: CouponSumRepository get() = sumRepositoryProvider.get()

    /** The make-bet screen's one outcome and that outcome as priced, one each for the app. */
    val betInfoRepository by lazy { BetInfoRepository() }
    /**
     * Lazy and synchronized by default: built once on first read. simpleBetViewModelFactory clears
     * it before each new single bet.
     */
    val couponModelRepository by lazy { CouponModelRepository() }

    /**
     * Each method wraps a new use case around one of the two lazy repositories, so any number of
     * use cases observe and change the same single-bet state.
     */
    fun saveBetInfoUseCase() = SaveBetInfoUseCase(betInfoRepository)
    fun observeBetInfoUseCase() = ObserveBetInfoUseCase(betInfoRepository)
    fun getBetInfoUseCase() = GetBetInfoUseCase(betInfoRepository)
    fun hasBetInfoUseCase() = HasBetInfoUseCase(betInfoRepository)
    fun isBetInfoInitializedUseCase() = IsBetInfoInitializedUseCase(betInfoRepository)
    fun isBetInfoLockedUseCase() = IsBetInfoLockedUseCase(betInfoRepository)
    fun setBetInfoBlockedUseCase() = SetBetInfoBlockedUseCase(betInfoRepository)
    fun setLiveGameUseCase() = SetLiveGameUseCase(betInfoRepository)
    fun getCouponModelUseCase() = GetCouponModelUseCase(couponModelRepository)
    fun observeCouponModelUseCase() = ObserveCouponModelUseCase(couponModelRepository)
    /**
     * Works on both single-bet repositories at once; the stake sheet gets it through a provider.
     */
    fun clearBetsUseCase() = ClearBetsUseCase(betInfoRepository, couponModelRepository)
    /**
     * Reads the memoized bet repository through couponBetRepository.
     */
    fun getCoefficientViewUseCase() = GetCoefficientViewUseCase(couponBetRepository)
    /**
     * Combines the app's debug settings store with a remote config use case built at this call.
     */
    fun isTestFeatureEnabledUseCase() = IsTestFeatureEnabledUseCase(appGraph.testRepository, GetRemoteConfigUseCase(configRepository()))

    /** The blocks of a multi-single or condition coupon. */
    fun setBlocksBetsForMultiSingleUseCase() = SetBlocksBetsForMultiSingleUseCaseFactory.create(blockRepositoryProvider).get()
    /**
     * Built over the block store, like the block setter above; the stake sheet receives it as its
     * blocked-blocks provider.
     */
    fun hasBlockedBlocksUseCase() = CouponTypeUseCaseFactory.create(blockRepositoryProvider).get()
    /**
     * Every step resolves blockRepositoryProvider, so all move steps act on one block store.
     * UpdateEventBlockUseCase also gets the event repository, and couponEventAddUseCase is called
     * afresh for each get.
     */
    fun moveEventToBlockScenario() = MoveEventToBlockScenarioFactory.create(
        Provider { MoveEventUseCase(blockRepositoryProvider.get()) }, Provider { GetBlockItemsUseCase(blockRepositoryProvider.get()) },
        Provider { ClearCouponBlockUseCase(blockRepositoryProvider.get()) }, Provider { couponEventAddUseCase() },
        Provider { UpdateEventBlockUseCase(repositoryProvider.get(), blockRepositoryProvider.get()) },
        Provider { CouponEventMoveUseCase(blockRepositoryProvider.get()) },
    ).get()

    /** The special event's start timer, kept in the app's preferences. */
    val startEventTimerRepository: StartEventTimerRepository by lazy {
        // Built on first read and then reused; its timer data lives in the START_TIMER_PREFERENCES
        // file.
        StartEventTimerRepositoryImpl(StartEventTimerLocalDataSource(preferences(START_TIMER_PREFERENCES)))
    }

    /** The bet slip's loaded id list, one for the app. */
    val zipStateHolder: ZipStateHolder by lazy { DisclaimerStoreFactory.create().get() }

    /** The outcome picked, one for the app. */
    val betZipSelection: BetZipSelection by lazy { DomainProviderFactory.create().get() }

    /** Loads the ids of the games offering market group [groupId] in [countryId] into [zipStateHolder]; a failed load leaves it empty. */
    suspend fun loadZipState(refId: Int, groupId: Int, countryId: Int) {
        // Published first, so observers of zipStateHolder can show loading while the request runs.
        zipStateHolder.setState(BetSlipState.Loading)
        // runCatching catches any throwable from building the provider or from the request,
        // cancellation included, and keeps it in the Result instead of throwing here.
        val ids = runCatching { ZipServiceProvider(serviceGenerator).loadZipData(refId, groupId, countryId).data }
        // Success stores the loaded data as Values and any failure stores Empty, so the holder
        // never stays on Loading.
        zipStateHolder.setState(ids.fold({ BetSlipState.Values(it) }, { BetSlipState.Empty }))
        // Rethrows a stored failure after the state is set, so callers still see it. On success it
        // only returns the value, which is unused.
        ids.getOrThrow()
    }

    /**
     * A new repository per call, with a freshly asked history service. draveNor receives this
     * method as a function, so it decides when to make one.
     */
    fun betHistoryRepository() = BetHistoryRepository(serviceGenerator.getService(BetHistoryService::class), tokenRefresher)

    /** The balances that betting screens pay from. */
    val balanceFeature get() = appGraph.balanceFeature

    /** The toto jackpot's graph. */
    val toto by lazy { TotoJackpotComponent(serviceGenerator, tokenRefresher, balanceFeature, totoBet) }

    /** The toto's tax status and test mode. */
    val totoBet by lazy { TotoBetCoreComponent(serviceGenerator, appGraph.requestParams, appGraph.getProfileUseCase, appGraph.testRepository) }

    /** The bet constructor's graph. */
    val betConstructor by lazy {
        // Shares the memoized couponBetRepository, so the constructor and the coupon read the same
        // bet store. It also opens the same bet settings file as the coupon.
        BetConstructorComponent(serviceGenerator, tokenRefresher, session, balanceFeature, preferences(BET_SETTINGS_PREFERENCES),
            appGraph.getCurrentCountryIdUseCase, couponBetRepository)
    }

    /** The bet constructor's sheet graphs, each for the router it is made on. */
    val belbeRaComponentFactory by lazy {
        // One ResourceManager is given both directly and to TaxItemBuilder.
        val resourceManager = ResourceManager(context)
        // Arguments are positional. localDataSource and betSettingsPrefsRepository are read from
        // betConstructor, so building this graph also builds the lazy betConstructor if it is not
        // built yet.
        BelbeRaComponentFactory(
            resourceManager, object : CoroutinesLib { override val coroutineDispatchers = CoroutineDispatchers() }, TaxFeature(preferences(TAX_PREFERENCES)),
            FeedFeature(), serviceGenerator, betConstructor.localDataSource, appGraph.requestParams, BlockPaymentNavigator(), betConstructor,
            BetSettingsInteractor(), appGraph.userInteractor, tokenRefresher, balanceFeature, TaxItemBuilder(resourceManager), Gson(),
            betConstructor.betSettingsPrefsRepository, RemoteConfigUseCase(), ActionDialogManager(context), GetMakeBetStepSettingsUseCase(preferences(BET_SETTINGS_PREFERENCES)),
            errorHandler, TargetStatsUseCaseImpl(), BelbeRaAnalytics(appGraph.analyticsTracker),
            ProfileInteractor(appGraph.profileRepository, tokenRefresher), appGraph.connectionObserver,
            GsonRepository(preferences(AppModule.APP_PREFERENCES)), GetRemoteConfigUseCase(configRepository()), appGraph.fatmanFeature.game, betConstructor,
            GetRegistrationTypesUseCase(), SnackbarManager(), DraveNorFeature(), appGraph.testRepository, appGraph.getCurrentCountryIdUseCase,
        )
    }

    /** Builds the bet screens (open bets, results, history, coupon) for the screens that open them. */
    val betScreenNavigator: InstanceProvider<BetScreenNavigator> = InstanceProvider { BetScreenNavigatorImpl() }

    /** The bet history's graph, reading the same back end with the same session. */
    val draveNor: DraveNorComponent by lazy { DraveNorComponent(
            ResourceManager(context),
            { (context.applicationContext as ApplicationLoader).connectionObserver },
            ::betHistoryRepository,
            serviceGenerator,
            tokenRefresher,
            { balanceFeature },
            { appGraph.appConfig },
            configRepository,
            ::editEventComponentFactory,
        ) }

    /** The edit-event screen's graphs of [history]'s edited coupon, on the app's services. */
    private fun editEventComponentFactory(history: DraveNorComponent) = EditEventComponentFactory(
        object : CoroutinesLib { override val coroutineDispatchers = CoroutineDispatchers() },
        history.editEventFeatures, appGraph.navBarRouter, ResourceManager(context), LottieConfigurator(), history.gameFeature,
        history.editCouponLocalDataSource, history.historyCouponItemLocalDataSource, ActionDialogManager(context),
        history.editEventFeatures, ResourceWrapper(context), history.editEventFeatures, appGraph.analyticsTracker,
        errorHandler, SnackbarManager(), history.editEventFeatures,
        history.editEventFeatures, tokenRefresher, serviceGenerator, GetRemoteConfigUseCase(configRepository()), appGraph.fatmanFeature,
        appGraph.getGeoIpUseCase, GetShortProfileScenario(appGraph.getProfileUseCase, GetUserUseCase(appGraph.userInteractor)),
        appGraph.userInteractor,
    )

    /**
     * Names of the private preferences files opened through preferences. Renaming one makes the
     * code open a different, empty file, so values stored under the old name are no longer read.
     */
    private companion object {
        // Opened by the bet repository, the coef view prefs, the simple bet view model's settings
        // and the bet constructor graphs.
        const val BET_SETTINGS_PREFERENCES = "bet_settings"
        const val START_TIMER_PREFERENCES = "special_event_timer"
        // Used only by the CouponSettings given to the update-coupon-type factory.
        const val COUPON_SETTINGS_PREFERENCES = "coupon_settings"
        // Tax file, shared by the simple bet's tax use cases and by each TaxFeature built here.
        const val TAX_PREFERENCES = "tax"

        /** The screen name the coupon screen is opened under. */
        const val COUPON_SCREEN = "coupon"
    }
}
