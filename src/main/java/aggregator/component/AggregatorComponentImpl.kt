/*
 * Implements AggregatorCoreFeature by building one AggregatorScreensComponent at construction and
 * forwarding every shown getter to it. The 24 constructor dependencies are stored only to be
 * handed straight to AggregatorScreensComponentProvider.factory().create, so the class holds no
 * logic beyond that wiring. The inner component is created in a property initializer. Any failure
 * while building it therefore surfaces when AggregatorComponentImpl is constructed, not on first
 * use, and every later getter call reaches that same instance.
 */
package aggregator.component

import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import app.settings2.DebugSettings
import appanalytics.AnalyticsService
import router.AppScreensProvider
import coroutines.CoroutinesLib
import balance.BalanceFeature
import network.ServiceGenerator
import favoritesdata.FavoritesLocalDataSource
import resources.ResourceManager
import requestparams.RequestParamsDataSource
import appconfig.GetServiceUseCase
import datasources.ProfileLocalDataSource
import promotions.PromotionsNewsScreenFactory
import banners.BannerPlacement
import geo.GetCurrentCountryIdUseCase
import aggregatorcore.AggregatorCoreFeature
import aggregator.AggregatorScreenProvider
import lastactions.AddAggregatorLastActionUseCase

/**
 * The constructor lists its parameters in a different order from
 * AggregatorScreensComponent.ComponentFactory.create, for example networkConnectionUtil comes
 * first here. The mapping to the factory's order happens in the initializer of component below,
 * not here.
 */
class AggregatorComponentImpl(
    private val networkConnectionUtil: ConnectivityExtension,
    private val coroutinesLib: CoroutinesLib,
    private val serviceGenerator: ServiceGenerator,
    private val rootRouterHolder: AnalyticsService,
    private val tokenRefresher: TokenRefresher,
    private val aggregatorFavoriteLocalDataSource: FavoritesLocalDataSource,
    private val resourceManager: ResourceManager,
    private val aggregatorLocalDataSource: AggregatorLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val userInteractor: UserInteractor,
    private val getServiceUseCase: GetServiceUseCase,
    private val testRepository: DebugSettings,
    private val balanceFeature: BalanceFeature,
    private val profileLocalDataSource: ProfileLocalDataSource,
    private val aggregatorScreenProvider: AggregatorScreenProvider,
    private val promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
    private val addAggregatorLastActionUseCase: AddAggregatorLastActionUseCase,
    private val connectionObserver: ConnectionObserver,
    private val appScreensProvider: AppScreensProvider,
    private val aggregatorCategoriesLocalDataSource: categories.AggregatorCategoriesLocalDataSource,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val profileInteractor: ProfileInteractor,
    private val getAggregatorBannerListByCategoryScenario: BannerPlacement,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase
) : AggregatorCoreFeature {

    // Arguments are passed positionally in the factory's declared order, starting with
    // coroutinesLib. When the factory gains a parameter, it has to be inserted at the matching
    // position in this call and also threaded through this constructor. Each factory parameter has
    // a distinct type, so a misplaced argument fails to compile rather than silently swapping
    // dependencies.
    private val component: AggregatorScreensComponent = AggregatorScreensComponentProvider
        .factory()
        .create(
            coroutinesLib,
            balanceFeature,
            serviceGenerator,
            networkConnectionUtil,
            rootRouterHolder,
            tokenRefresher,
            aggregatorFavoriteLocalDataSource,
            resourceManager,
            aggregatorLocalDataSource,
            requestParamsDataSource,
            userInteractor,
            getServiceUseCase,
            testRepository,
            profileLocalDataSource,
            aggregatorScreenProvider,
            promotionsNewsScreenFactory,
            addAggregatorLastActionUseCase,
            connectionObserver,
            appScreensProvider,
            aggregatorCategoriesLocalDataSource,
            getRemoteConfigUseCase,
            profileInteractor,
            getAggregatorBannerListByCategoryScenario,
            getCurrentCountryIdUseCase
        )

    // Like the other overrides, this one forwards directly to the inner component. Repeated calls
    // return whatever that component returns, and nothing is cached or wrapped at this level.
    override fun getFavoriteGamesFlowUseCase(): aggregatorshared.GetFavoriteGamesFlowUseCase =
        component.getFavoriteGamesFlowUseCase()

    override fun getTournamentsScreenProvider(): aggregatortournaments.TournamentsScreenProvider =
        component.getTournamentsScreenProvider()

    override fun getFavoritesScreen(): aggregatorshared.FavoritesScreen = component.getFavoritesScreen()

    override fun getSearchScreen(): aggregatorsearch.SearchScreen = component.getSearchScreen()

    override fun getAggregatorNavigator(): org.galtalin.aggregator.api.navigation.AggregatorNavigator =
        component.getAggregatorNavigator()

    override fun getAggregatorGameHandler(): aggregatorshared.AggregatorGameHandler =
        component.getAggregatorGameHandler()

    override fun getAggregatorStateProvider(): aggregatorshared.AggregatorStateProvider =
        component.getAggregatorStateProvider()

    override fun getFavoritesUpdater(): aggregatorshared.FavoritesUpdater = component.getFavoritesUpdater()

    override fun getAggregatorEventsProvider(): aggregatorshared.AggregatorEventsProvider =
        component.getAggregatorEventsProvider()

    // aggregatorfavorites.AggregatorNavigation is also the return type of
    // AggregatorProviders.getAggregatorNavigation, so the core and promo component families expose
    // the same navigation type.
    override fun getAggregatorNavigation(): aggregatorfavorites.AggregatorNavigation =
        component.getAggregatorNavigation()

    // No return type is written, so it is inferred from the inner component's
    // clearFavoritesCacheUseCase. Changing that type there silently changes this override's
    // signature too.
    override fun clearFavoritesCacheUseCase() = component.clearFavoritesCacheUseCase()
}
