/*
 * Builds the casino screens' component through a stateless factory that forwards the service
 * generator, token refresher, data sources, user interactor and screen provider into a private
 * Component. Inside Component, one favourites repository, one screen factory and one base-URL
 * lambda are created at construction. The getters either return these shared objects directly or
 * wrap them in a new scenario or use case on each call. Objects handed out by one component
 * therefore share a single repository and screen factory.
 */
package aggregator.component

import aggregatorcache.ClearFavoritesCacheUseCase
import authorization.GetAuthorizationStateUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import datasources.ProfileLocalDataSource
import favoritesdata.FavoritesLocalDataSource
import gamescenarios.GetFavoriteGamesFlowScenario
import gamescenarios.GetGameToOpenScenario
import network.ServiceGenerator
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenFactoryImpl
import org.galtalin.aggregator.impl.favorite.data.repositories.AggregatorFavoritesRepositoryImpl
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario
import requestparams.RequestParamsDataSource

/**
 * The casino screens' component, kept by hand as Dagger would generate it: over the casino graph's
 * favourite-game stores and the app's screen provider, it hands out the casino core's screens,
 * navigation and favourites. The games repository is made once per component.
 */
object AggregatorScreensComponentProvider {
    /**
     * Every call returns the same Factory object, but each create call on it builds a new
     * Component with its own repository.
     */
    fun factory(): AggregatorScreensComponent.ComponentFactory = Factory

    private object Factory : AggregatorScreensComponent.ComponentFactory {
        /**
         * Only eight of the received arguments reach the Component constructor; everything the
         * component hands out is built from those.
         */
        override fun create(
            coroutinesLib: coroutines.CoroutinesLib,
            balanceFeature: balance.BalanceFeature,
            serviceGenerator: ServiceGenerator,
            networkConnectionUtil: com.melvorix.onexcore.utils.ext.ConnectivityExtension,
            rootRouterHolder: appanalytics.AnalyticsService,
            tokenRefresher: TokenRefresher,
            aggregatorFavoriteLocalDataSource: FavoritesLocalDataSource,
            resourceManager: resources.ResourceManager,
            aggregatorLocalDataSource: AggregatorLocalDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            userInteractor: UserInteractor,
            getServiceUseCase: appconfig.GetServiceUseCase,
            testRepository: app.settings2.DebugSettings,
            profileLocalDataSource: ProfileLocalDataSource,
            aggregatorScreenProvider: aggregator.AggregatorScreenProvider,
            promotionsNewsScreenFactory: promotions.PromotionsNewsScreenFactory,
            addAggregatorLastActionUseCase: lastactions.AddAggregatorLastActionUseCase,
            connectionObserver: org.melvorix.ui_common.utils.internet.ConnectionObserver,
            appScreensProvider: router.AppScreensProvider,
            aggregatorCategoriesLocalDataSource: categories.AggregatorCategoriesLocalDataSource,
            getRemoteConfigUseCase: org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase,
            profileInteractor: com.melvorix.onexuser.domain.profile.ProfileInteractor,
            getAggregatorBannerListByCategoryScenario: banners.BannerPlacement,
            getCurrentCountryIdUseCase: geo.GetCurrentCountryIdUseCase,
        ): AggregatorScreensComponent = Component(
            serviceGenerator, tokenRefresher, aggregatorFavoriteLocalDataSource, aggregatorLocalDataSource, requestParamsDataSource,
            userInteractor, profileLocalDataSource, aggregatorScreenProvider,
        )
    }

    /**
     * Constructor parameters without val are used only while the fields below are initialised. The
     * three private vals are kept because the getters return or wrap them later.
     */
    private class Component(
        serviceGenerator: ServiceGenerator,
        tokenRefresher: TokenRefresher,
        private val favoritesLocalDataSource: FavoritesLocalDataSource,
        aggregatorLocalDataSource: AggregatorLocalDataSource,
        requestParamsDataSource: RequestParamsDataSource,
        private val userInteractor: UserInteractor,
        profileLocalDataSource: ProfileLocalDataSource,
        private val aggregatorScreenProvider: aggregator.AggregatorScreenProvider,
    ) : AggregatorScreensComponent {
        /**
         * The lambda calls baseUrl() each time it is invoked rather than once here. Scenarios
         * given this lambda therefore read the service generator's base URL at the moment they use
         * it.
         */
        private val endPoint: () -> String = { serviceGenerator.baseUrl() }
        /**
         * getTournamentsScreenProvider, getFavoritesScreen, getSearchScreen and
         * getAggregatorNavigation all return this one instance.
         */
        private val screenFactory = AggregatorScreenFactoryImpl()
        /**
         * The game scenario, the favourite-games flow scenario and the favourites updater are all
         * built over this single instance. Whatever state the repository holds is shared among
         * them for the component's lifetime.
         */
        private val favoritesRepository = AggregatorFavoritesRepositoryImpl(
            AggregatorRemoteDataSource(serviceGenerator), aggregatorLocalDataSource, favoritesLocalDataSource, requestParamsDataSource,
            profileLocalDataSource, tokenRefresher,
        )

        /**
         * A new scenario object is created on each call, but every one is backed by the same
         * repository and endpoint lambda.
         */
        override fun getFavoriteGamesFlowUseCase() = GetFavoriteGamesFlowScenario(favoritesRepository, endPoint)
        override fun getTournamentsScreenProvider() = screenFactory
        override fun getFavoritesScreen() = screenFactory
        override fun getSearchScreen() = screenFactory
        /**
         * Returns the injected provider itself, not a wrapper around it.
         */
        override fun getAggregatorNavigator() = aggregatorScreenProvider
        override fun getAggregatorGameHandler() = GetGameToOpenScenario(favoritesRepository, endPoint)
        override fun getAggregatorStateProvider() = GetAuthorizationStateUseCase(userInteractor)
        override fun getFavoritesUpdater() = FavoritesScenario(favoritesRepository)
        /**
         * The same local store is passed to the favourites repository and to
         * ClearFavoritesCacheUseCase. Callers reading events therefore observe the object those
         * two work with.
         */
        override fun getAggregatorEventsProvider() = favoritesLocalDataSource
        override fun getAggregatorNavigation() = screenFactory
        /**
         * Each call builds a new use case, all over the one favourites local data source this
         * component holds.
         */
        override fun clearFavoritesCacheUseCase() = ClearFavoritesCacheUseCase(favoritesLocalDataSource)
    }
}
