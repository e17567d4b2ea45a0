/*
 * Builds the favorites-games dependency component from a fixed set of collaborators. The
 * constructor takes and stores fifty dependencies as public properties, and the class implements
 * ComponentFactory. Each call to createComponent passes every stored property once, plus the
 * router it is given, to PromoCodeInfo.factory().create, and returns the resulting
 * FavoritesGamesComponent. The router is the only value supplied per call, so it must be available
 * when createComponent runs, not when the factory is constructed. Two parameter types come through
 * import aliases, AggregatorFeature and AggregatorFavoritesRepository, so the names used in the
 * constructor differ from the declared types.
 */
package app.favorites.games

import gamecard.GameCardFeature
import remoteconfig.RemoteConfigFeature
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.analytics.domain.scope.FavoriteAnalytics
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.RecommendedGamesAnalytics
import org.melvorix.favorites.core.data.datasource.sync.FavoriteLocalDataSource
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import gamessection.ClearFavoritesUseCase
import games.GetDemoAvailableForGameScenario
import gamessection.GetFavoritesGamesScenario
import games.GetGameWorkStatusUseCase
import gamessection.GetGamesSectionWalletUseCase
import games.GetWorkStatusDelayUseCase
import gamessection.RemoveFavoriteScenario
import router.AppScreensProvider
import router.Router
import feed.FeedFeature
import feed.PopularSportFeature
import specialevent.SpecialEventMainFeature
import favoritesapi.FavoritesFeature
import favoritescore.FavoritesCoreFeature
import aggregator.component.AggregatorAreaComponent as AggregatorFeature
import cybergames.CyberGamesFeature
import favoritesdomain.FavoritesRepository as AggregatorFavoritesRepository
import lottie.LottieConfigurator
import coroutines.CoroutineDispatchers
import network.ServiceGenerator
import app.settings2.DebugSettings
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import lastactions.SportLastActionsInteractor
import gameutils.GameUtilsProvider
import betevent.BetEventRepository
import cachetrack.CacheTrackRepository
import gamesanalytics.OneXGamesAnalytics
import sports.SportRepository
import resources.ResourceManager
import dialogs.ActionDialogManager
import gamessection.GamesSectionScreensFactory
import user.SettingsDependency
import countries.CountryInfoRepository
import services.GetServiceUseCase
import requestparams.RequestParamsDataSource
import coeftrack.CoefTrackFeature
import fatman.FatmanFeature
import resources.ResourcesFeature
import snackbar.SnackbarManager
import di.ComponentFactory

/**
 * Holds the inputs for createComponent and does nothing else with them. Adding, removing or
 * retyping a property here means changing the argument list in createComponent to match. The
 * properties are public vals, so they are fixed after construction and any caller can read them.
 */
class FavoritesGamesFactory(
    val specialEventMainFeature: SpecialEventMainFeature,
    val popularSportFeature: PopularSportFeature,
    val favoritesFeature: FavoritesFeature,
    val favoritesCoreFeature: FavoritesCoreFeature,
    val gameCardFeature: GameCardFeature,
    val feedFeature: FeedFeature,
    val aggregatorFeature: AggregatorFeature,
    val remoteConfigFeature: RemoteConfigFeature,
    val cyberGamesFeature: CyberGamesFeature,
    val iNetworkConnectionUtil: ConnectivityExtension,
    val aggregatorFavoritesRepository: AggregatorFavoritesRepository,
    val tokenRefresher: TokenRefresher,
    val lottieConfigurator: LottieConfigurator,
    val coroutineDispatcher: CoroutineDispatchers,
    val errorHandler: ErrorHandler,
    val serviceGenerator: ServiceGenerator,
    val userInteractor: UserInteractor,
    val testRepository: DebugSettings,
    val balanceFeature: BalanceFeature,
    val sportsLastActionsInteractor: SportLastActionsInteractor,
    val changeBalanceFeature: ChangeBalanceFeature,
    val gameUtilsProvider: GameUtilsProvider,
    val favouriteAnalytics: FavoriteAnalytics,
    val betEventRepository: BetEventRepository,
    val cacheTrackRepository: CacheTrackRepository,
    val connectionObserver: ConnectionObserver,
    val oneXGamesAnalytics: OneXGamesAnalytics,
    val sportRepository: SportRepository,
    val resourceManager: ResourceManager,
    val actionDialogManager: ActionDialogManager,
    val appScreensProvider: AppScreensProvider,
    val removeFavoriteScenario: RemoveFavoriteScenario,
    val getFavoritesGamesScenario: GetFavoritesGamesScenario,
    val gamesSectionScreensFactory: GamesSectionScreensFactory,
    val clearFavoritesUseCase: ClearFavoritesUseCase,
    val getGamesSectionWalletUseCase: GetGamesSectionWalletUseCase,
    val recommendedGamesAnalytics: RecommendedGamesAnalytics,
    val getGameWorkStatusUseCase: GetGameWorkStatusUseCase,
    val favoriteLocalDataSource: FavoriteLocalDataSource,
    val getWorkStatusDelayUseCase: GetWorkStatusDelayUseCase,
    val getDemoAvailableForGameScenario: GetDemoAvailableForGameScenario,
    val userRepository: SettingsDependency,
    val countryInfoRepository: CountryInfoRepository,
    val getServiceUseCase: GetServiceUseCase,
    val requestParamsDataSource: RequestParamsDataSource,
    val coefTrackFeature: CoefTrackFeature,
    val fatmanFeature: FatmanFeature,
    val resourcesFeature: ResourcesFeature,
    val snackbarManager: SnackbarManager,
    val myAggregatorAnalytics: MyAggregatorAnalytics,
) : ComponentFactory {
    // Takes the router per call and does not store it, so one factory instance can build
    // components bound to different routers. Every other dependency comes from the constructor
    // properties, which means each component built by the same instance gets the same collaborator
    // objects.
    fun createComponent(baseOneXRouter: Router): FavoritesGamesComponent {
        // The fifty-one arguments are positional, so their order must match the parameter list of
        // create, not the order of this class's constructor. They follow that list, which is why
        // the order differs from the constructor. The feature dependencies come first, with
        // fatmanFeature, resourcesFeature, balanceFeature, changeBalanceFeature and
        // coefTrackFeature moved up among them, followed by baseOneXRouter and then the remaining
        // repositories, use cases and analytics. Some neighbours also trade places, such as
        // coroutineDispatcher before lottieConfigurator, and favoriteLocalDataSource is moved up
        // next to userInteractor. When you edit the list, check the position against create's
        // declaration rather than against the constructor.
        return PromoCodeInfo.factory().create(
            favoritesFeature,
            favoritesCoreFeature,
            popularSportFeature,
            specialEventMainFeature,
            gameCardFeature,
            feedFeature,
            aggregatorFeature,
            remoteConfigFeature,
            cyberGamesFeature,
            fatmanFeature,
            resourcesFeature,
            balanceFeature,
            changeBalanceFeature,
            coefTrackFeature,
            baseOneXRouter,
            iNetworkConnectionUtil,
            aggregatorFavoritesRepository,
            tokenRefresher,
            coroutineDispatcher,
            lottieConfigurator,
            errorHandler,
            serviceGenerator,
            userInteractor,
            favoriteLocalDataSource,
            testRepository,
            sportsLastActionsInteractor,
            betEventRepository,
            cacheTrackRepository,
            gameUtilsProvider,
            favouriteAnalytics,
            connectionObserver,
            oneXGamesAnalytics,
            sportRepository,
            resourceManager,
            actionDialogManager,
            appScreensProvider,
            removeFavoriteScenario,
            getFavoritesGamesScenario,
            gamesSectionScreensFactory,
            clearFavoritesUseCase,
            getGamesSectionWalletUseCase,
            recommendedGamesAnalytics,
            getGameWorkStatusUseCase,
            getWorkStatusDelayUseCase,
            getDemoAvailableForGameScenario,
            userRepository,
            countryInfoRepository,
            getServiceUseCase,
            requestParamsDataSource,
            snackbarManager,
            myAggregatorAnalytics,
        )
    }
}
