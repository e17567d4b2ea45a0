/*
 * Builds the casino feature's object graph by hand. A caller takes the singleton factory and
 * passes the app's shared objects to create. It gets back a new component that wires repositories,
 * scenarios and one screen factory over those objects. The component builds one remote data source
 * from the service generator and shares it between the favourites repository and every categories
 * scenario. Each scenario that needs the endpoint gets a lambda that asks the service generator
 * for its base URL each time it is used.
 */
package aggregator.component

import bannerdatasources.BannerLocalDataSource
import bannerdatasources.BannersRemoteDataSource
import categories.AggregatorCategoriesLocalDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import countries.CountryInfoRepository
import datasources.ProfileLocalDataSource
import favoritesdata.FavoritesLocalDataSource
import gamescenarios.GetFavoriteGamesFlowScenario
import network.ServiceGenerator
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorRemoteDataSource
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenFactoryImpl
import org.galtalin.aggregator.impl.favorite.data.repositories.AggregatorFavoritesRepositoryImpl
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoriteStateScenario
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario
import org.galtalin.aggregator.impl.promo.data.datasources.AggregatorGiftsDataSource
import org.galtalin.aggregator.impl.promo.data.datasources.PromoRemoteDataSource
import org.galtalin.aggregator.impl.promo.data.repositories.PromoRepositoryImpl
import org.galtalin.aggregator.impl.tvbet.data.repositories.TvBetJackpotRepositoryImpl
import org.galtalin.banners.impl.data.repository.BannersRepositoryImpl
import org.galtalin.banners.impl.domain.scenarios.GetAggregatorBannerListByCategoryScenarioImpl
import org.galtalin.banners.impl.domain.usecases.GetAggregatorBannerListUseCase
import org.melvorix.client1.di.app.ContextApiServiceFactory
import requestparams.RequestParamsDataSource
import tournaments.TournamentActionsRepository
import tournaments.TournamentsListRepository

/**
 * The casino feature's component, kept by hand as Dagger would generate it: over the casino graph's
 * favourite-game and category stores and the app's objects, it builds the casino's features. Its
 * repositories (games, bonuses, jackpot, banners) are made once per component; scenarios on each request.
 */
object DaggerAggregatorComponent {
    /**
     * Always returns the same Factory object; the graph's state lives in the components its create
     * calls build, not in the factory.
     */
    fun factory(): AggregatorComponent.ComponentFactory = Factory

    private object Factory : AggregatorComponent.ComponentFactory {
        /**
         * Each call builds a new Component, so two calls give two sets of repositories, lazy
         * values and screen factories, and only the objects passed in are common to both. The
         * arguments are handed on by position, so their order must match the Component
         * constructor's parameters.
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
            countryInfoRepository: CountryInfoRepository,
            aggregatorLocalDataSource: AggregatorLocalDataSource,
            publicPreferencesWrapper: preferences.ApiDependency,
            requestParamsDataSource: RequestParamsDataSource,
            userInteractor: com.melvorix.onexuser.domain.user.UserInteractor,
            userRepository: user.SettingsDependency,
            getServiceUseCase: appconfig.GetServiceUseCase,
            testRepository: app.settings2.DebugSettings,
            profileLocalDataSource: ProfileLocalDataSource,
            getThemeUseCase: themeusecase.GetThemeUseCase,
            aggregatorCategoriesLocalDataSource: AggregatorCategoriesLocalDataSource,
            getRemoteConfigUseCase: org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase,
            tournamentsListRepository: TournamentsListRepository,
            profileRepository: com.melvorix.onexuser.data.profile.ProfileRepository,
            tournamentActionsRepository: TournamentActionsRepository,
            getCurrentCountryIdUseCase: geo.GetCurrentCountryIdUseCase,
            bannerLocalDataSource: BannerLocalDataSource,
        ): AggregatorComponent = Component(
            coroutinesLib, serviceGenerator, networkConnectionUtil, tokenRefresher, aggregatorFavoriteLocalDataSource,
            aggregatorLocalDataSource, requestParamsDataSource, testRepository, profileLocalDataSource, aggregatorCategoriesLocalDataSource,
            tournamentsListRepository, tournamentActionsRepository, getCurrentCountryIdUseCase, getRemoteConfigUseCase, bannerLocalDataSource,
        )
    }

    /**
     * Parameters declared with val are kept for the getters. Parameters without val are read only
     * in property initialisers, and the lazy banner initialiser captures the ones it uses until it
     * first runs.
     */
    private class Component(
        coroutinesLib: coroutines.CoroutinesLib,
        private val serviceGenerator: ServiceGenerator,
        networkConnectionUtil: com.melvorix.onexcore.utils.ext.ConnectivityExtension,
        tokenRefresher: TokenRefresher,
        private val favoritesLocalDataSource: FavoritesLocalDataSource,
        aggregatorLocalDataSource: AggregatorLocalDataSource,
        private val requestParamsDataSource: RequestParamsDataSource,
        testRepository: app.settings2.DebugSettings,
        profileLocalDataSource: ProfileLocalDataSource,
        private val categoriesLocalDataSource: AggregatorCategoriesLocalDataSource,
        private val tournamentsListRepository: TournamentsListRepository,
        private val tournamentActionsRepository: TournamentActionsRepository,
        getCurrentCountryIdUseCase: geo.GetCurrentCountryIdUseCase,
        getRemoteConfigUseCase: org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase,
        bannerLocalDataSource: BannerLocalDataSource,
    ) : AggregatorComponent {
        /**
         * A function rather than a string: each scenario that gets it asks the service generator
         * for the base URL when it runs, not once when the component is built.
         */
        private val endPoint: () -> String = { serviceGenerator.baseUrl() }
        /**
         * One screen factory instance answers every navigation, router and screen getter below
         * except getNavigationApi, so those getters return the identical object.
         */
        private val screenFactory = AggregatorScreenFactoryImpl()
        /**
         * Shared by the favourites repository and each categories scenario, so both reach the back
         * end through one data source built from the service generator.
         */
        private val remoteDataSource = AggregatorRemoteDataSource(serviceGenerator)
        /**
         * Built eagerly with the component. The same instance is returned by every games,
         * game-details, casino, domain-API and aggregator-data getter, and it is fed to each
         * favourites, favourite-state, flow and categories scenario.
         */
        private val favoritesRepository = AggregatorFavoritesRepositoryImpl(
            remoteDataSource, aggregatorLocalDataSource, favoritesLocalDataSource, requestParamsDataSource, profileLocalDataSource, tokenRefresher,
        )
        /**
         * Built on the first getBonusFeature call and then kept. Kotlin's default lazy is
         * synchronised, so concurrent first calls still create one repository. Its gifts data
         * source is created here and belongs to this repository alone.
         */
        private val promoRepository by lazy {
            PromoRepositoryImpl(PromoRemoteDataSource(serviceGenerator), AggregatorGiftsDataSource(), requestParamsDataSource)
        }
        /**
         * Built on the first getJackpotFeature call and returned unchanged afterwards.
         */
        private val jackpotRepository by lazy { TvBetJackpotRepositoryImpl(requestParamsDataSource, serviceGenerator) }

        /** A partition's banners, from the banners' back end (the app's settings give the banners' app id), kept in the app's banner cache. */
        private val bannerPlacement by lazy {
            // The settings service is created only on the first banner request, from a lambda that
            // supplies the connectivity helper's context.
            val settings = ContextApiServiceFactory.create { networkConnectionUtil.context }.get()
            val repository = BannersRepositoryImpl(BannersRemoteDataSource(serviceGenerator), bannerLocalDataSource, requestParamsDataSource, settings)
            // Combines the banner list use case, which is given the debug settings and the
            // base-URL lambda, with the current country, remote config and coroutine dispatchers.
            // The whole chain is built once and shared by every getAggregatorBannersFeature call.
            GetAggregatorBannerListByCategoryScenarioImpl(
                GetAggregatorBannerListUseCase(repository, testRepository, endPoint), getCurrentCountryIdUseCase, getRemoteConfigUseCase,
                coroutinesLib.coroutineDispatchers,
            )
        }

        /**
         * A function, not a property: getCategoriesFeature and getLobbyFeature each get a fresh
         * scenario on every call. All those scenarios still share the one remote data source and
         * favourites repository.
         */
        private fun categoriesScenario() =
            GetCategoriesScenario(remoteDataSource, categoriesLocalDataSource, favoritesRepository, requestParamsDataSource, endPoint)

        /**
         * Returns the favourites local data source passed to the factory, not an object built
         * here.
         */
        override fun getNotificationsFeature() = favoritesLocalDataSource
        override fun getFavoritesScenario() = FavoritesScenario(favoritesRepository)
        override fun getPromoScreenFactory() = screenFactory
        override fun getCategoriesFeature() = categoriesScenario()
        override fun getAggregatorDataUseCase() = favoritesRepository
        override fun getJackpotFeature(): gb1.TvBetJackpotRepository = jackpotRepository
        /**
         * Builds a new scenario on each call. getFavoriteGamesFlowUseCase below builds another of
         * the same type, so the two getters never return the same instance.
         */
        override fun getFavoriteGamesFlowScenario() = GetFavoriteGamesFlowScenario(favoritesRepository, endPoint)
        override fun getPromoGiftsRouter() = screenFactory
        /**
         * This getter and getTournamentsActionsFeature both return the tournament actions
         * repository passed in.
         */
        override fun getTournamentsFeature() = tournamentActionsRepository
        override fun getFavoriteStateScenario() = FavoriteStateScenario(favoritesRepository, endPoint)
        override fun getTournamentsListFeature() = tournamentsListRepository
        override fun getPromoRouter() = screenFactory
        override fun getLobbyFeature() = categoriesScenario()
        override fun getCategoriesScreen() = screenFactory
        override fun getAggregatorBannersFeature(): banners.BannerPlacement = bannerPlacement
        override fun getGamesFeature() = favoritesRepository
        override fun getGameRouterFeature() = screenFactory
        override fun getFavoriteGamesFlowUseCase() = GetFavoriteGamesFlowScenario(favoritesRepository, endPoint)
        override fun getTournamentScreenFactory() = screenFactory
        override fun getTournamentsActionsFeature() = tournamentActionsRepository
        override fun getBannerRouterFeature() = screenFactory
        /**
         * Unlike the other navigation getters, this one builds a new screen provider on every call
         * instead of returning the shared screen factory.
         */
        override fun getNavigationApi(): org.galtalin.aggregator.api.navigation.NavigationApi =
            org.melvorix.client1.providers.navigator.AggregatorScreenProviderImpl()
        override fun getGameDetailsFeature() = favoritesRepository
        override fun getGameRepository() = favoritesRepository
        override fun getCasinoFeature() = favoritesRepository
        override fun getLastActionsScreen() = screenFactory
        override fun getAggregatorDomainApi() = favoritesRepository
        override fun getPromoBannerFeature() = screenFactory
        override fun getBonusFeature() = promoRepository
        override fun getGamesListFeature() = favoritesRepository
        override fun getTournamentsRouterFeature() = screenFactory
        override fun getWinnersScreen() = screenFactory
    }
}
