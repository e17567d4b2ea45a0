/*
 * Wraps a popular aggregator component built by an injected factory, so other code can construct
 * this class directly from plain constructor arguments. The constructor stores each dependency,
 * and the component property at once passes all of them by name to the factory's create call. Each
 * getter afterwards returns what the inner component returns. Because the inner graph is made
 * during construction, any failure inside create surfaces from this constructor, and each new
 * wrapper builds its own separate graph.
 */
package aggregator.popular.component

import popularaggregatorapi.PopularAggregatorFragmentProvider
import resources.ResourceManager
import aggregatorcore.AggregatorCoreFeature
import dialogs.ActionDialogManager
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import countries.CountryInfoRepository
import datasources.ProfileLocalDataSource
import promotions.PromotionsNewsScreenFactory
import app.settings2.DebugSettings
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import services.GetServiceUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.galtalin.aggregator.popular.dashboard.impl.presentation.delegates.PopularAggregatorDelegate
import coroutines.CoroutineDispatchers
import app.navbar.RouterHolder as AnalyticsService
import snackbar.SnackbarManager
import populardashboard.PopularDashboardFeature
import populardashboard.PopularNavigationFeature
import popularfeatures.PopularFilterFeature
import popularfeatures.PopularGamesFeature
import popularfeatures.PopularScreenFactory

/**
 * Takes the same twenty-one dependencies as PopularAggregatorComponent.Factory.create, plus the
 * factory that builds the inner component, and uses them only to feed that one create call. The
 * call passes them by name, so their order there can differ from this list. Adding a dependency
 * means adding it both here and in the call.
 */
class PopularAggregatorComponentImpl(
    private val aggregatorPopularComponentFactory: PopularAggregatorComponentFactory,
    private val rootRouterHolder: AnalyticsService,
    private val testRepository: DebugSettings,
    private val errorHandler: ErrorHandler,
    private val popularAggregatorDelegate: PopularAggregatorDelegate,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val serviceGenerator: ServiceGenerator,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val iNetworkConnectionUtil: ConnectivityExtension,
    private val userInteractor: UserInteractor,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val balanceFeature: BalanceFeature,
    private val countryInfoRepository: CountryInfoRepository,
    private val getServiceUseCase: GetServiceUseCase,
    private val actionDialogManager: ActionDialogManager,
    private val changeBalanceFeature: ChangeBalanceFeature,
    private val resourceManager: ResourceManager,
    private val profileLocalDataSource: ProfileLocalDataSource,
    private val aggregatorCoreFeature: AggregatorCoreFeature,
    private val promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
    private val snackbarManager: SnackbarManager,
) : PopularAggregatorComponent {

    // Built once on construction; every accessor delegates to it.
    private val component: PopularAggregatorComponent =
        aggregatorPopularComponentFactory.create(
            rootRouterHolder = rootRouterHolder,
            testRepository = testRepository,
            errorHandler = errorHandler,
            popularAggregatorDelegate = popularAggregatorDelegate,
            coroutineDispatchers = coroutineDispatchers,
            serviceGenerator = serviceGenerator,
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            iNetworkConnectionUtil = iNetworkConnectionUtil,
            userInteractor = userInteractor,
            requestParamsDataSource = requestParamsDataSource,
            tokenRefresher = tokenRefresher,
            countryInfoRepository = countryInfoRepository,
            actionDialogManager = actionDialogManager,
            getServiceUseCase = getServiceUseCase,
            resourceManager = resourceManager,
            profileLocalDataSource = profileLocalDataSource,
            aggregatorCoreFeature = aggregatorCoreFeature,
            balanceFeature = balanceFeature,
            changeBalanceFeature = changeBalanceFeature,
            promotionsNewsScreenFactory = promotionsNewsScreenFactory,
            snackbarManager = snackbarManager,
        )

    /**
     * Forwards with no caching or checks, so the dashboard feature is exactly whatever the inner
     * component supplies on each call.
     */
    override fun getPopularDashboardFeature(): PopularDashboardFeature {
        return component.getPopularDashboardFeature()
    }

    /**
     * Returns the fragment provider type, the same interface PopularAggregatorFragmentFactory
     * implements. The inner component decides which implementation comes back.
     */
    override fun getPopularBannerFeature(): PopularAggregatorFragmentProvider {
        return component.getPopularBannerFeature()
    }

    override fun getPopularFilterFeature(): PopularFilterFeature {
        return component.getPopularFilterFeature()
    }

    override fun getPopularGamesFeature(): PopularGamesFeature {
        return component.getPopularGamesFeature()
    }

    override fun getPopularNavigationFeature(): PopularNavigationFeature {
        return component.getPopularNavigationFeature()
    }

    /**
     * Like the other getters, it forwards unchanged. Any accessor later added to
     * AggregatorPopularFeature needs a matching override here, or this non-abstract class stops
     * compiling.
     */
    override fun getPopularScreenFactory(): PopularScreenFactory {
        return component.getPopularScreenFactory()
    }
}
