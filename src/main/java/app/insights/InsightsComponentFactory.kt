/*
 * Builds InsightsMarketsComponent instances for the insights markets feature by holding a fixed
 * set of dependencies and combining them with values supplied on each call. The 43 constructor
 * properties are set once. Each createComponent call adds MarketsParams, a Router and a RenbeNo
 * dependencies provider, gets the Dagger factory from DaggerInsightsMarketsComponent, and forwards
 * everything to its create method. The component it returns has an inject method that fills an
 * InsightsMarketsFragment. The held properties are the same references on every call, so all
 * components built by one factory share those objects. Only params, router and the RenbeNo
 * dependencies can differ between them.
 */
package app.insights

import alert.SuccessBetAlertManager
import balance.BalanceFeature
import dravenor.DraveNorFeature
import makebet.MakeBetDialogsManager
import betevent.BetEventRepository
import betting.BetSettingsRepository
import betusecase.MakeQuickBetUseCase
import coefview.CoefViewPrefsRepository
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutinesLib
import di.FeatureFactory
import coupon.CouponFeature
import settings.ApplicationSettingsDataSource
import requestparams.RequestParamsDataSource
import dialogs.ActionDialogManager
import events.EventGroupRepository
import events.EventRepository
import fatman.FatmanFeature
import feed.FeedFeature
import geo.GetGeoIpUseCase
import coef.BetInteractor
import makebet.MakeBetFeature
import network.ServiceGenerator
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.renbeno.markets.api.navigation.MarketsParams
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import parser.MarketParser
import payment.BlockPaymentNavigator
import org.melvorix.coupon.impl.coupon.domain.usecases.CalculatePossiblePayoutUseCase
import coefview.CoefViewPrefsRepositoryProvider
import prefs.PrivateDataSourceProvider
import quickbet.QuickBetFeature
import relatedgames.RelatedGamesFeature
import remoteconfig.RemoteConfigFeature
import resources.ResourceManager
import router.AppScreensProvider
import router.NavBarRouter
import router.Router
import appsettings.ApplicationSettingsRepository
import snackbar.SnackbarManager
import renbeno.core.di.RenbeNoDependencies
import tax.TaxFeature
import testing.TestRepository
import trackcoef.TrackCoefRepositoryProvider
import userdata.UserRepository

/**
 * Implements FeatureFactory and suppresses the LongParameterList warning, which the 43-parameter
 * constructor would otherwise raise. Every property is private and read only inside
 * createComponent, so the class keeps no mutable state between calls. Constructor order does not
 * have to follow the order of create's parameters. Besides these properties, the only inputs the
 * component graph receives are the three createComponent arguments. A dependency the fragment
 * needs that is neither held here nor passed per call cannot reach the graph through this class.
 */
@Suppress("LongParameterList")
class InsightsComponentFactory(
    private val coroutinesLib: CoroutinesLib,
    private val snackbarManager: SnackbarManager,
    private val successBetAlertManager: SuccessBetAlertManager,
    private val relatedGamesFeature: RelatedGamesFeature,
    private val couponFeature: CouponFeature,
    private val makeBetDialogsManager: MakeBetDialogsManager,
    private val connectionObserver: ConnectionObserver,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val userRepository: UserRepository,
    private val tokenRefresher: TokenRefresher,
    private val profileRepository: ProfileRepository,
    private val testRepository: TestRepository,
    private val betEventRepository: BetEventRepository,
    private val trackCoefRepositoryProvider: TrackCoefRepositoryProvider,
    private val quickBetFeature: QuickBetFeature,
    private val actionDialogManager: ActionDialogManager,
    private val coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
    private val eventGroupRepository: EventGroupRepository,
    private val eventRepository: EventRepository,
    private val marketParser: MarketParser,
    private val applicationSettingsDataSource: ApplicationSettingsDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val serviceGenerator: ServiceGenerator,
    private val appScreensProvider: AppScreensProvider,
    private val makeQuickBetUseCase: MakeQuickBetUseCase,
    private val feedFeature: FeedFeature,
    private val remoteConfigFeature: RemoteConfigFeature,
    private val draveNorFeature: DraveNorFeature,
    private val fatmanFeature: FatmanFeature,
    private val calculatePossiblePayoutUseCase: CalculatePossiblePayoutUseCase,
    private val betInteractor: BetInteractor,
    private val taxFeature: TaxFeature,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val makeBetFeature: MakeBetFeature,
    private val analyticsTracker: AnalyticsTracker,
    private val applicationSettingsRepository: ApplicationSettingsRepository,
    private val balanceFeature: BalanceFeature,
    private val privateDataSourceProvider: PrivateDataSourceProvider,
    private val betSettingsRepository: BetSettingsRepository,
    private val navBarRouter: NavBarRouter,
    private val coefViewPrefsRepository: CoefViewPrefsRepository,
    private val getGeoIpUseCase: GetGeoIpUseCase,
) : FeatureFactory {
    // Returns a new component on every call and caches nothing, so a caller that wants one graph
    // per fragment must keep the result itself. The dependencies property of
    // renbeNoCoreLibProvider is read once per call, and that value, not the provider, goes into
    // the graph. params and baseOneXRouter pass through unchanged. For example, two calls for two
    // market screens yield two distinct InsightsMarketsComponent objects that differ in params but
    // receive the same couponFeature object.
    fun createComponent(
        params: MarketsParams,
        baseOneXRouter: Router,
        renbeNoCoreLibProvider: RenbeNoDependencies.DependenciesProvider,
    ): InsightsMarketsComponent =
        DaggerInsightsMarketsComponent.factory()
            .create(
                coroutinesLib = coroutinesLib,
                renbeNoCoreLib = renbeNoCoreLibProvider.dependencies,
                couponFeature = couponFeature,
                quickBetFeature = quickBetFeature,
                feedFeature = feedFeature,
                remoteConfigFeature = remoteConfigFeature,
                draveNorFeature = draveNorFeature,
                balanceFeature = balanceFeature,
                fatmanFeature = fatmanFeature,
                makeBetFeature = makeBetFeature,
                relatedGamesFeature = relatedGamesFeature,
                taxFeature = taxFeature,
                baseOneXRouter = baseOneXRouter,
                params = params,
                snackbarManager = snackbarManager,
                successBetAlertManager = successBetAlertManager,
                makeBetDialogsManager = makeBetDialogsManager,
                connectionObserver = connectionObserver,
                errorHandler = errorHandler,
                resourceManager = resourceManager,
                userRepository = userRepository,
                tokenRefresher = tokenRefresher,
                profileRepository = profileRepository,
                testRepository = testRepository,
                betEventRepository = betEventRepository,
                trackCoefRepositoryProvider = trackCoefRepositoryProvider,
                actionDialogManager = actionDialogManager,
                coefViewPrefsRepositoryProvider = coefViewPrefsRepositoryProvider,
                eventGroupRepository = eventGroupRepository,
                eventRepository = eventRepository,
                marketParser = marketParser,
                applicationSettingsDataSource = applicationSettingsDataSource,
                requestParamsDataSource = requestParamsDataSource,
                serviceGenerator = serviceGenerator,
                appScreensProvider = appScreensProvider,
                makeQuickBetUseCase = makeQuickBetUseCase,
                calculatePossiblePayoutUseCase = calculatePossiblePayoutUseCase,
                betInteractor = betInteractor,
                blockPaymentNavigator = blockPaymentNavigator,
                analyticsTracker = analyticsTracker,
                applicationSettingsRepository = applicationSettingsRepository,
                privateDataSourceProvider = privateDataSourceProvider,
                betSettingsRepository = betSettingsRepository,
                navBarRouter = navBarRouter,
                coefViewPrefsRepository = coefViewPrefsRepository,
                getGeoIpUseCase = getGeoIpUseCase,
            )
}
