/*
 * Builds the casino promo graph by hand. Callers take the singleton factory, pass ready-made data
 * sources and shared objects into create, and get a new component that wires repositories and
 * scenarios over them. Unlike the casino component, it builds no remote data source of its own:
 * the aggregator, promo and categories remote sources all come from the caller. The jackpot
 * repository is built on first use. An auto-bet feature held by the object itself is shared by
 * every component it makes.
 */
package aggregator.component

import banners.BannerPlacement
import categories.AggregatorCategoriesLocalDataSource
import categories.AggregatorCategoriesRemoteDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import countries.CountryInfoRepository
import datasources.ProfileLocalDataSource
import favoritesdata.FavoritesLocalDataSource
import favoritesdomain.FavoritesRepository
import gamescenarios.GetFavoriteGamesFlowScenario
import network.ServiceGenerator
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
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
import org.galtalin.aggregator.impl.promo.domain.usecases.GetPromoGiftsUseCase
import org.galtalin.aggregator.impl.search.domain.SearchGamesScenario
import org.galtalin.aggregator.impl.tvbet.data.repositories.TvBetJackpotRepositoryImpl
import repositories.PromoRepository
import requestparams.RequestParamsDataSource
import tournaments.TakePartTournamentsScenario
import tournaments.TournamentsListRepository

/**
 * The casino's promo component, kept by hand as Dagger would generate it: its factory takes the
 * casino's data sources and the app's objects, and the component builds the casino's features
 * over them. The repositories are made once per component; the scenarios on each request.
 */
object DaggerAggregatorPromoComponent {
    /**
     * Always the same Factory object; each of its create calls gives an independent component.
     */
    fun factory(): AggregatorPromoComponent.PromoComponentFactory = Factory

    private object Factory : AggregatorPromoComponent.PromoComponentFactory {
        /**
         * Hands its arguments on by position, so their order must match the Component constructor.
         * The tournaments actions API received here becomes the component's take-part tournaments
         * scenario, so its type must also satisfy TakePartTournamentsScenario for this to compile.
         */
        override fun create(
            balanceFeature: balance.BalanceFeature,
            networkConnectionUtil: com.melvorix.onexcore.utils.ext.ConnectivityExtension,
            serviceGenerator: ServiceGenerator,
            aggregatorRemoteDataSource: AggregatorRemoteDataSource,
            favoritesLocalDataSource: FavoritesLocalDataSource,
            tokenRefresher: TokenRefresher,
            coroutineDispatchers: coroutines.CoroutineDispatchers,
            aggregatorGiftsDataSource: AggregatorGiftsDataSource,
            promoRemoteDataSource: PromoRemoteDataSource,
            categoriesLocalDataSource: AggregatorCategoriesLocalDataSource,
            categoriesRemoteDataSource: AggregatorCategoriesRemoteDataSource,
            testRepository: app.settings2.DebugSettings,
            publicPreferencesWrapper: preferences.ApiDependency,
            userInteractor: com.melvorix.onexuser.domain.user.UserInteractor,
            tournamentsActionsApi: tournamentsapi.TournamentsActionsApi,
            countryInfoRepository: CountryInfoRepository,
            aggregatorLocalDataSource: AggregatorLocalDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            getServiceUseCase: appconfig.GetServiceUseCase,
            gson: com.google.gson.Gson,
            profileLocalDataSource: ProfileLocalDataSource,
            resourceManager: resources.ResourceManager,
            getFavoriteGamesFlowScenario: GetFavoriteGamesFlowScenario,
            getAggregatorBannerListByCategoryScenario: BannerPlacement,
            getRemoteConfigUseCase: org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase,
            userRepository: user.SettingsDependency,
            tournamentsListRepository: TournamentsListRepository,
            profileRepository: com.melvorix.onexuser.data.profile.ProfileRepository,
            getFavoriteGamesFlowUseCase: aggregatorshared.GetFavoriteGamesFlowUseCase,
            getCurrentCountryIdUseCase: geo.GetCurrentCountryIdUseCase,
        ): AggregatorPromoComponent = Component(
            serviceGenerator, aggregatorRemoteDataSource, favoritesLocalDataSource, tokenRefresher, aggregatorGiftsDataSource,
            promoRemoteDataSource, categoriesLocalDataSource, categoriesRemoteDataSource, tournamentsActionsApi, countryInfoRepository,
            aggregatorLocalDataSource, requestParamsDataSource, profileLocalDataSource, getFavoriteGamesFlowScenario,
            getAggregatorBannerListByCategoryScenario, tournamentsListRepository,
        )
    }

    /**
     * Parameters without val are used only to build the favourites and promo repositories at
     * construction. Those with val are kept for the getters and scenario builders that run later.
     */
    private class Component(
        private val serviceGenerator: ServiceGenerator,
        aggregatorRemoteDataSource: AggregatorRemoteDataSource,
        favoritesLocalDataSource: FavoritesLocalDataSource,
        private val tokenRefresher: TokenRefresher,
        aggregatorGiftsDataSource: AggregatorGiftsDataSource,
        promoRemoteDataSource: PromoRemoteDataSource,
        private val categoriesLocalDataSource: AggregatorCategoriesLocalDataSource,
        private val categoriesRemoteDataSource: AggregatorCategoriesRemoteDataSource,
        private val takePartTournamentsScenario: TakePartTournamentsScenario,
        private val countryInfoRepository: CountryInfoRepository,
        aggregatorLocalDataSource: AggregatorLocalDataSource,
        private val requestParamsDataSource: RequestParamsDataSource,
        profileLocalDataSource: ProfileLocalDataSource,
        private val favoriteGamesFlowScenario: GetFavoriteGamesFlowScenario,
        private val bannerPlacement: BannerPlacement,
        private val tournamentsListRepository: TournamentsListRepository,
    ) : AggregatorPromoComponent {
        /**
         * Read each time a scenario calls it, so scenarios get the service generator's current
         * base URL rather than one fixed at construction.
         */
        private val endPoint: () -> String = { serviceGenerator.baseUrl() }

        /**
         * Typed as the FavoritesRepository interface. This one instance answers every games,
         * games-list, provider, domain-API and data getter, and it feeds the categories,
         * favourites and favourite-state scenarios.
         */
        private val favoritesRepository: FavoritesRepository = AggregatorFavoritesRepositoryImpl(
            aggregatorRemoteDataSource, aggregatorLocalDataSource, favoritesLocalDataSource, requestParamsDataSource,
            profileLocalDataSource, tokenRefresher,
        )
        /**
         * Built eagerly here, unlike in the casino component. getSportsBonusFeature,
         * getPromoFeature and getGiftsFeature return this one instance, and each getPromoGifts
         * call wraps it in a new use case.
         */
        private val promoRepository: PromoRepository = PromoRepositoryImpl(promoRemoteDataSource, aggregatorGiftsDataSource, requestParamsDataSource)
        /**
         * Created on the first getJackpotFeature call; Kotlin's default lazy makes that creation
         * happen once even under concurrent first calls.
         */
        private val jackpotRepository by lazy { TvBetJackpotRepositoryImpl(requestParamsDataSource, serviceGenerator) }
        /**
         * One screen factory serves every screen, router and navigation getter below, so they all
         * return the same object.
         */
        private val screenFactory: AggregatorScreenFactory = AggregatorScreenFactoryImpl()

        /**
         * A function, so getGamesCategoryFeature, getCategoriesFeature and getLobbyFeature each
         * get a new scenario. Here it reads from the categories remote source supplied by the
         * caller rather than from the aggregator remote source.
         */
        private fun categoriesScenario() =
            GetCategoriesScenario(categoriesRemoteDataSource, categoriesLocalDataSource, favoritesRepository, requestParamsDataSource, endPoint)

        /**
         * Returns the scenario passed into the factory, the same object on every call, where the
         * casino component builds a new one each time.
         */
        override fun getFavoriteGamesFlowScenario() = favoriteGamesFlowScenario
        /**
         * Builds a new search scenario per call, over the categories remote source and the
         * base-URL lambda.
         */
        override fun getSearchFeature() = SearchGamesScenario(categoriesRemoteDataSource, requestParamsDataSource, endPoint)
        override fun getFavoritesScreen() = screenFactory
        override fun getSearchScreen() = screenFactory
        override fun getTournamentScreenFactory() = screenFactory
        override fun getRouterScreen() = screenFactory
        override fun getGamesCategoryFeature() = categoriesScenario()
        override fun getTournamentRouter() = screenFactory
        /**
         * Returns the country info repository given to the factory.
         */
        override fun getCountryInfoRouter() = countryInfoRepository
        override fun getPromoRouter() = screenFactory
        override fun getFavoriteGamesScreenFactory() = screenFactory
        override fun getBannersScreen() = screenFactory
        /**
         * The auto-bet feature is a property of the enclosing object, not of the component. Every
         * component from this factory therefore returns the same instance, created when the object
         * is first initialised.
         */
        override fun getAutoBetFeature() = autoBetFeature
        override fun getAggregatorGamesProvider() = favoritesRepository
        override fun getGamesFeature() = favoritesRepository
        override fun getAggregatorNavigation() = screenFactory
        override fun getSportsBonusFeature() = promoRepository
        override fun getPromoScreenFactory() = screenFactory
        override fun getGamesListFeature() = favoritesRepository
        override fun getPromoFeature() = promoRepository
        override fun getWinnersScreen() = screenFactory
        override fun getPromoBannerScreen() = screenFactory
        override fun getCategoriesScreen() = screenFactory
        override fun getJackpotFeature(): gb1.TvBetJackpotRepository = jackpotRepository
        override fun getLastActionsScreen() = screenFactory
        override fun getPromoGiftsRouter() = screenFactory
        override fun getGiftsFeature() = promoRepository
        override fun getAggregatorDomainApi() = favoritesRepository
        /**
         * Builds a new use case on each call, combining the shared promo repository with the token
         * refresher.
         */
        override fun getPromoGifts() = GetPromoGiftsUseCase(promoRepository, tokenRefresher)
        override fun getFavoritesScenario() = FavoritesScenario(favoritesRepository)
        override fun getCategoriesFeature() = categoriesScenario()
        override fun getAggregatorDataUseCase() = favoritesRepository
        /**
         * Returns the scenario the factory received as the tournaments actions API.
         */
        override fun getTournamentsFeature() = takePartTournamentsScenario
        override fun getFavoriteStateScenario() = FavoriteStateScenario(favoritesRepository, endPoint)
        override fun getTournamentsListFeature() = tournamentsListRepository
        override fun getLobbyFeature() = categoriesScenario()
        /**
         * Returns the banner placement supplied to the factory; this component builds no banner
         * chain of its own.
         */
        override fun getAggregatorBannersFeature() = bannerPlacement
        override fun getGameRouterFeature() = screenFactory
    }

    /** The casino games' auto bets: no screen of this app takes any of its members. */
    private val autoBetFeature = object : aggregatorautobet.AutoBetFeature {}
}
