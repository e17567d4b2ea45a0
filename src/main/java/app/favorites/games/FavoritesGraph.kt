/*
 * Builds the favourites feature and the favourite games screen's factory from the app graph, the
 * settings graph, the aggregator and popular feed components, the local favourites store and a
 * coupon component supplier. Both are lazy, so nothing is built until first read and each is built
 * at most once per graph. Reading the games factory first also builds the favourites feature,
 * which it takes as an input. Some helpers are cached with lazy and shared by both, while others
 * are getters that look the object up again on every read, so the coupon supplier and the
 * aggregator can be called more than once.
 */
package app.favorites.games

import aggregator.component.AggregatorAreaComponent
import android.content.Context
import app.settings.SettingsGraph
import betgames.BetGameRepository
import cachetrack.CacheTrackRepository
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import cybergames.CyberGamesFeature
import database.DataBaseSource
import dialogs.ActionDialogManager
import events.EventGroupRepository
import events.EventRepository
import favoritegamesdata.FavoriteGameRepository
import favorites.FavoritesFeatureImpl
import favoritescore.FavoritesCoreFeature
import favoritesdata.FavoritesRepository
import feed.FeedFeature
import feed.PopularSportFeature
import gamecard.GameCardFeature
import gameevent.GameEventFeature
import games.GetDemoAvailableForGameScenario
import games.GetGameWorkStatusUseCase
import games.GetWorkStatusDelayUseCase
import gamesanalytics.OneXGamesAnalytics
import gamessection.ClearFavoritesUseCase
import gamessection.GamesSectionScreensFactory
import gamessection.GetFavoritesGamesScenario
import gamessection.GetGamesSectionWalletUseCase
import gamessection.RemoveFavoriteScenario
import gameutils.GameUtilsProvider
import ixritia.IxriTiaGamesRepository
import lastactions.SportLastActionsInteractor
import lottie.LottieConfigurator
import org.melvorix.analytics.domain.scope.FavoriteAnalytics
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.RecommendedGamesAnalytics
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.coupon.impl.di.CouponComponent
import org.melvorix.favorites.core.data.datasource.sync.FavoriteLocalDataSource
import org.melvorix.feed.popular.di.PopularFeedComponent
import remoteconfig.RemoteConfigFeature
import resources.ResourcesFeature
import services.GetServiceUseCase
import specialevent.SpecialEventMainFeature
import sports.SportRepository

/**
 * The favourites' part of the app graph: the favourites feature and the favourite games screen's
 * graph factory, from the app's objects (the in-house games' repository of the casino graph, the
 * coupon's edited events and balance change, the user's favourite champs and teams).
 */
internal class FavoritesGraph(
    private val context: Context,
    private val graph: AppGraph,
    private val settingsGraph: SettingsGraph,
    private val aggregatorComponent: AggregatorAreaComponent,
    private val popularFeedComponent: PopularFeedComponent,
    private val favoriteLocalDataSource: FavoriteLocalDataSource,
    private val couponComponent: () -> CouponComponent,
) {
    /**
     * This is a getter, not a cache: each read asks the settings graph again, so each builder
     * below gets whatever the settings graph returns at that moment.
     */
    private val coefTrackFeature get() = settingsGraph.coefTrackFeature
    /**
     * One core feature per graph, made on first use; the favourites feature and the games factory
     * both receive this same instance.
     */
    private val favoritesCoreFeature by lazy { FavoritesCoreFeature() }
    /**
     * Shared the same way: the favourites feature and the games factory's network connection input
     * get one connectivity helper on this context.
     */
    private val connectivity by lazy { ConnectivityExtension(context) }
    /**
     * Each read calls the coupon supplier again. The favourites feature reads this twice and the
     * games factory once more as its bet event repository, so the supplier runs three times
     * through this getter, plus once directly for the games factory's balance change feature.
     */
    private val editEventFeatures get() = couponComponent().draveNor.editEventFeatures
    /**
     * Re-read on each access. The remove, get and clear scenarios and the wallet use case each
     * call gameView() separately, so whether they share one repository depends on what the
     * aggregator returns.
     */
    private val gamesRepository get() = aggregatorComponent.gameDependencies.gameView()

    val favoritesFeature by lazy {
        // Arguments go by position in the feature's constructor order, with the edit-event
        // features passed at two positions. The network provider and the event, game, database and
        // other repositories made inline here are created for this feature alone and are not
        // shared with the games factory.
        FavoritesFeatureImpl(
            coefTrackFeature, favoritesCoreFeature, editEventFeatures, org.melvorix.client1.di.app.NetworkProviderFactory.create().get(), connectivity, graph.requestParams,
            graph.tokenRefresher, graph.serviceGenerator, settingsGraph.dispatchers, EventGroupRepository(), graph.profileRepository,
            graph.userInteractor, editEventFeatures, EventRepository(), graph.testRepository, FavoriteGameRepository(),
            favoriteLocalDataSource, FavoritesRepository(), settingsGraph.errorHandler, DataBaseSource(), IxriTiaGamesRepository(),
            BetGameRepository(), graph.getGeoIpUseCase, graph.getCurrentCountryIdUseCase, GameEventFeature(),
        )
    }

    /** The favourite games screen's graph factory. */
    val favoritesGamesFactory by lazy {
        // Named arguments, so their order does not matter here. The three analytics objects each
        // wrap the same app tracker, and userRepository gets the same user interactor as
        // userInteractor. The last-actions interactor opens the viewed games preferences in
        // private mode. The game card, feed, cyber games and other features built inline are new
        // for this factory.
        FavoritesGamesFactory(
            specialEventMainFeature = SpecialEventMainFeature(),
            popularSportFeature = PopularSportFeature { popularFeedComponent.popularSportsScreen() },
            favoritesFeature = favoritesFeature,
            favoritesCoreFeature = favoritesCoreFeature,
            gameCardFeature = GameCardFeature(),
            feedFeature = FeedFeature(),
            aggregatorFeature = aggregatorComponent,
            remoteConfigFeature = RemoteConfigFeature(settingsGraph.configRepository),
            cyberGamesFeature = CyberGamesFeature(),
            iNetworkConnectionUtil = connectivity,
            aggregatorFavoritesRepository = aggregatorComponent.favoritesRepository,
            tokenRefresher = graph.tokenRefresher,
            lottieConfigurator = LottieConfigurator(),
            coroutineDispatcher = settingsGraph.dispatchers,
            errorHandler = settingsGraph.errorHandler,
            serviceGenerator = graph.serviceGenerator,
            userInteractor = graph.userInteractor,
            testRepository = graph.testRepository,
            balanceFeature = graph.balanceFeature,
            sportsLastActionsInteractor = SportLastActionsInteractor(context.getSharedPreferences(VIEWED_GAMES, Context.MODE_PRIVATE)),
            changeBalanceFeature = couponComponent().betConstructor,
            gameUtilsProvider = GameUtilsProvider(),
            favouriteAnalytics = FavoriteAnalytics(graph.analyticsTracker),
            betEventRepository = editEventFeatures,
            cacheTrackRepository = CacheTrackRepository(),
            connectionObserver = graph.connectionObserver,
            oneXGamesAnalytics = OneXGamesAnalytics(),
            sportRepository = SportRepository(),
            resourceManager = settingsGraph.resourceManager,
            actionDialogManager = ActionDialogManager(context),
            appScreensProvider = graph.appScreensProvider,
            removeFavoriteScenario = RemoveFavoriteScenario(gamesRepository),
            getFavoritesGamesScenario = GetFavoritesGamesScenario(gamesRepository),
            gamesSectionScreensFactory = GamesSectionScreensFactory(),
            clearFavoritesUseCase = ClearFavoritesUseCase(gamesRepository),
            getGamesSectionWalletUseCase = GetGamesSectionWalletUseCase(gamesRepository),
            recommendedGamesAnalytics = RecommendedGamesAnalytics(graph.analyticsTracker),
            getGameWorkStatusUseCase = GetGameWorkStatusUseCase(),
            favoriteLocalDataSource = favoriteLocalDataSource,
            getWorkStatusDelayUseCase = GetWorkStatusDelayUseCase(),
            getDemoAvailableForGameScenario = GetDemoAvailableForGameScenario(),
            userRepository = graph.userInteractor,
            countryInfoRepository = graph.countryInfoRepository,
            getServiceUseCase = GetServiceUseCase(),
            requestParamsDataSource = graph.requestParams,
            coefTrackFeature = coefTrackFeature,
            fatmanFeature = graph.fatmanFeature,
            resourcesFeature = ResourcesFeature(),
            snackbarManager = settingsGraph.snackbarManager,
            myAggregatorAnalytics = MyAggregatorAnalytics(graph.analyticsTracker),
        )
    }

    /**
     * Renaming the constant makes the interactor open a different preferences file, so last
     * actions stored under the old name are no longer read.
     */
    private companion object {
        /** The viewed games' store, the one the game screens keep their last actions in. */
        const val VIEWED_GAMES = "viewed_games"
    }
}
