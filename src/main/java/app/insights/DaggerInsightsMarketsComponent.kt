/*
 * Wires the insights markets page. The factory receives the full set of feature and app objects,
 * keeps the markets params, router, service generator, request params and coroutine library, and
 * builds the component from them. The component holds one view model provider, created along with
 * the component, and inject hands that provider and the router to the fragment. The provider's
 * lambda reads the service generator, the module's use case, the request params and the library's
 * dispatchers when a view model is made, not when the component is built.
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
import org.melvorix.renbeno.markets.impl.presentation.insights.InsightsMarketsFragment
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
import org.melvorix.renbeno.markets.impl.data.repositories.InsightsRepositoryImpl
import org.melvorix.renbeno.markets.impl.presentation.insights.InsightsMarketsViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelProvider

/**
 * The insights page's graph, kept by hand as a generated component would be: the module's
 * repository binding and use case, and the page's view model on them; the fragment gets the view
 * model's provider and the router. The factory's other inputs have no user in the page.
 */
class DaggerInsightsMarketsComponent private constructor(
    private val params: MarketsParams,
    private val baseOneXRouter: Router,
    private val serviceGenerator: ServiceGenerator,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val coroutinesLib: CoroutinesLib,
) : InsightsMarketsComponent {

    /**
     * One provider per component, so every fragment injected from the same component gets this
     * same instance. Each run of its lambda makes a new view model with its own repository over
     * the service generator.
     */
    private val viewModelProvider = ViewModelProvider {
        // The module's provideUseCase() is called again for each view model made, and the
        // dispatchers are read from the coroutine library at that same moment.
        InsightsMarketsViewModel(params, InsightsRepositoryImpl(serviceGenerator), InsightsMarketsModule.provideUseCase(),
            requestParamsDataSource, coroutinesLib.coroutineDispatchers)
    }

    /**
     * Both fields are set here before the fragment uses them; a fragment injected twice just
     * receives the same provider and router again.
     */
    override fun inject(fragment: InsightsMarketsFragment) {
        fragment.viewModelProvider = viewModelProvider
        fragment.router = baseOneXRouter
    }

    /**
     * Declared as an object rather than a class, so factory() returns this one stateless instance
     * on every call, while each create builds a separate component with its own provider.
     */
    private object Factory : InsightsMarketsComponent.Factory {
        /**
         * The five kept inputs reach the constructor in its own order (params, router, service
         * generator, request params, coroutine library), which differs from the parameter order
         * here; their distinct types keep a swap from compiling.
         */
        override fun create(
            coroutinesLib: CoroutinesLib,
            renbeNoCoreLib: RenbeNoDependencies,
            couponFeature: CouponFeature,
            quickBetFeature: QuickBetFeature,
            feedFeature: FeedFeature,
            remoteConfigFeature: RemoteConfigFeature,
            draveNorFeature: DraveNorFeature,
            balanceFeature: BalanceFeature,
            fatmanFeature: FatmanFeature,
            makeBetFeature: MakeBetFeature,
            relatedGamesFeature: RelatedGamesFeature,
            taxFeature: TaxFeature,
            baseOneXRouter: Router,
            params: MarketsParams,
            snackbarManager: SnackbarManager,
            successBetAlertManager: SuccessBetAlertManager,
            makeBetDialogsManager: MakeBetDialogsManager,
            connectionObserver: ConnectionObserver,
            errorHandler: ErrorHandler,
            resourceManager: ResourceManager,
            userRepository: UserRepository,
            tokenRefresher: TokenRefresher,
            profileRepository: ProfileRepository,
            testRepository: TestRepository,
            betEventRepository: BetEventRepository,
            trackCoefRepositoryProvider: TrackCoefRepositoryProvider,
            actionDialogManager: ActionDialogManager,
            coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
            eventGroupRepository: EventGroupRepository,
            eventRepository: EventRepository,
            marketParser: MarketParser,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            serviceGenerator: ServiceGenerator,
            appScreensProvider: AppScreensProvider,
            makeQuickBetUseCase: MakeQuickBetUseCase,
            calculatePossiblePayoutUseCase: CalculatePossiblePayoutUseCase,
            betInteractor: BetInteractor,
            blockPaymentNavigator: BlockPaymentNavigator,
            analyticsTracker: AnalyticsTracker,
            applicationSettingsRepository: ApplicationSettingsRepository,
            privateDataSourceProvider: PrivateDataSourceProvider,
            betSettingsRepository: BetSettingsRepository,
            navBarRouter: NavBarRouter,
            coefViewPrefsRepository: CoefViewPrefsRepository,
            getGeoIpUseCase: GetGeoIpUseCase,
        ): InsightsMarketsComponent =
            DaggerInsightsMarketsComponent(params, baseOneXRouter, serviceGenerator, requestParamsDataSource, coroutinesLib)
    }

    companion object {
        @JvmStatic
        fun factory(): InsightsMarketsComponent.Factory = Factory
    }
}
