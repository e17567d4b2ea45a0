/*
 * Holds the long-lived dependencies of the betting markets screen and combines them with three
 * per-screen values to produce a BettingMarketsComponent. The 41 constructor values are stored
 * once and never reassigned. Each createMarketsComponent call forwards every one of them unchanged
 * to the factory from DaggerBettingMarketsComponent.factory(), adds screenParams and router as
 * given, and obtains the GameScreenFeature from the passed provider at call time. Repeated calls
 * therefore differ only in their three arguments and in whatever the provider returns.
 */
package app.cyber.betting

import alerts.SuccessBetAlertManager
import appsettings.ApplicationSettingsRepository
import balance.BalanceFeature
import bet.BetInteractor
import dravenor.DraveNorFeature
import betlogger.BetFatmanLogger
import betsettings.BetSettingsRepository
import cachetrack.CacheTrackRepositoryProvider
import coefcoupon.CoefCouponHelper
import coefview.CoefViewPrefsRepositoryProvider
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.user.UserInteractor
import core.ComponentFactory
import coroutines.CoroutinesLib
import coupon.CouponFeature
import couponlogger.CouponFatmanLogger
import cyberanalytics.CyberAnalyticsRepository
import cybergame.BettingFeature
import cybergame.GameScreenFeature
import dialogs.ActionDialogManager
import feed.FeedFeature
import gamesanalytics.GamesAnalytics
import makebetdialogs.MakeBetDialogsManager
import makebetscenario.MakeBetFeatureEnabledScenario
import makebetsheet.MakeBetBottomSheetProvider
import marker.MarkerParser
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.cyber.game.core.betting.presentation.markets.model.BettingMarketsScreenParams
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import payment.BlockPaymentNavigator
import payout.CalculatePossiblePayoutUseCase
import quickbet.QuickBetFeature
import quickbetusecases.MakeQuickBetUseCase
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.NavBarRouter
import router.Router
import network.ServiceGenerator
import snackbar.SnackbarManager
import tax.TaxFeature
import user.UserRepository
import usersettings.UserSettingsInteractor

/**
 * The constructor list must cover every factory parameter except gameScreenFeature, screenParams
 * and router. A dependency added to BettingMarketsComponent.Factory therefore needs a matching
 * field here and an argument in createMarketsComponent. The fields are private and are read only
 * inside createMarketsComponent. The class also implements ComponentFactory but declares no
 * overrides of its own. Its parameter order is independent of the factory's because every argument
 * is passed by name, so reordering either list changes nothing.
 */
class BettingMarketsComponentImpl(
    private val bettingFeature: BettingFeature,
    private val coroutinesLib: CoroutinesLib,
    private val errorHandler: ErrorHandler,
    private val coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
    private val markerParser: MarkerParser,
    private val userInteractor: UserInteractor,
    private val serviceGenerator: ServiceGenerator,
    private val cacheTrackRepositoryProvider: CacheTrackRepositoryProvider,
    private val oneXDatabase: OnexDatabase,
    private val betSettingsRepository: BetSettingsRepository,
    private val navBarRouter: NavBarRouter,
    private val cyberAnalyticsRepository: CyberAnalyticsRepository,
    private val connectionObserver: ConnectionObserver,
    private val gamesAnalytics: GamesAnalytics,
    private val betFatmanLogger: BetFatmanLogger,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val successBetAlertManager: SuccessBetAlertManager,
    private val calculatePossiblePayoutUseCase: CalculatePossiblePayoutUseCase,
    private val betInteractor: BetInteractor,
    private val taxFeature: TaxFeature,
    private val actionDialogManager: ActionDialogManager,
    private val coefCouponHelper: CoefCouponHelper,
    private val balanceFeature: BalanceFeature,
    private val analyticsTracker: AnalyticsTracker,
    private val userSettingsInteractor: UserSettingsInteractor,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val profileInteractor: ProfileInteractor,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val applicationSettingsRepository: ApplicationSettingsRepository,
    private val makeQuickBetUseCase: MakeQuickBetUseCase,
    private val quickBetFeature: QuickBetFeature,
    private val feedFeature: FeedFeature,
    private val userRepository: UserRepository,
    private val couponFeature: CouponFeature,
    private val snackbarManager: SnackbarManager,
    private val resourceManager: ResourceManager,
    private val couponFatmanLogger: CouponFatmanLogger,
    private val draveNorFeature: DraveNorFeature,
    private val makeBetBottomSheetProvider: MakeBetBottomSheetProvider,
    private val makeBetDialogsManager: MakeBetDialogsManager,
    private val makeBetFeatureEnabledScenario: MakeBetFeatureEnabledScenario,
) : ComponentFactory {

    // Combines the stored dependencies with the per-screen arguments.
    fun createMarketsComponent(
        gameScreenFeatureProvider: GameScreenFeature.Provider,
        screenParams: BettingMarketsScreenParams,
        router: Router,
    ): BettingMarketsComponent {
        // Named arguments pair each stored field with the factory parameter of the same name, so
        // two values of the same type cannot be swapped by position. gameScreenFeature is resolved
        // through provideGameScreenFeature() on every call instead of being stored. A provider
        // that returns different features over time therefore yields components bound to the
        // feature current at the moment of the call. screenParams and router are passed through
        // exactly as received, and nothing here checks or transforms them.
        return DaggerBettingMarketsComponent.factory().createBettingMarketsComponent(
            coroutinesLib = coroutinesLib,
            gameScreenFeature = gameScreenFeatureProvider.provideGameScreenFeature(),
            couponFeature = couponFeature,
            bettingFeature = bettingFeature,
            balanceFeature = balanceFeature,
            taxFeature = taxFeature,
            draveNorFeature = draveNorFeature,
            isBettingDisabledUseCase = isBettingDisabledUseCase,
            calculatePossiblePayoutUseCase = calculatePossiblePayoutUseCase,
            betInteractor = betInteractor,
            screenParams = screenParams,
            betFatmanLogger = betFatmanLogger,
            errorHandler = errorHandler,
            coefViewPrefsRepositoryProvider = coefViewPrefsRepositoryProvider,
            markerParser = markerParser,
            userInteractor = userInteractor,
            serviceGenerator = serviceGenerator,
            cacheTrackRepositoryProvider = cacheTrackRepositoryProvider,
            oneXDatabase = oneXDatabase,
            betSettingsRepository = betSettingsRepository,
            navBarRouter = navBarRouter,
            cyberAnalyticsRepository = cyberAnalyticsRepository,
            userSettingsInteractor = userSettingsInteractor,
            connectionObserver = connectionObserver,
            requestParamsDataSource = requestParamsDataSource,
            gamesAnalytics = gamesAnalytics,
            router = router,
            blockPaymentNavigator = blockPaymentNavigator,
            actionDialogManager = actionDialogManager,
            successBetAlertManager = successBetAlertManager,
            coefCouponHelper = coefCouponHelper,
            analyticsTracker = analyticsTracker,
            profileInteractor = profileInteractor,
            applicationSettingsRepository = applicationSettingsRepository,
            makeQuickBetUseCase = makeQuickBetUseCase,
            userRepository = userRepository,
            snackbarManager = snackbarManager,
            resourceManager = resourceManager,
            couponFatmanLogger = couponFatmanLogger,
            makeBetBottomSheetProvider = makeBetBottomSheetProvider,
            makeBetDialogsManager = makeBetDialogsManager,
            makeBetFeatureEnabledScenario = makeBetFeatureEnabledScenario,
            quickBetFeature = quickBetFeature,
            feedFeature = feedFeature
        )
    }
}
