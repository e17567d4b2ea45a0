/*
 * Holds the favourite games screen's inputs and turns eight of them into that screen's view model.
 * The constructor takes the whole set of feature and app objects the builder passes. It keeps as
 * properties only the router, the user interactor, the favourites scenarios and use case, the
 * screen factory, the analytics and the error handler; the rest are not kept past construction.
 * The builder's create is a reference to this constructor, which Kotlin invokes only with
 * positional arguments, so the order of the parameter list is part of the contract.
 */
package app.favorites.games

import aggregator.component.AggregatorAreaComponent as AggregatorFeature
import app.settings2.DebugSettings
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import betevent.BetEventRepository
import cachetrack.CacheTrackRepository
import coeftrack.CoefTrackFeature
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import countries.CountryInfoRepository
import cybergames.CyberGamesFeature
import dialogs.ActionDialogManager
import fatman.FatmanFeature
import favoritesapi.FavoritesFeature
import favoritescore.FavoritesCoreFeature
import favoritesdomain.FavoritesRepository as AggregatorFavoritesRepository
import feed.FeedFeature
import feed.PopularSportFeature
import gamecard.GameCardFeature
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
import lastactions.SportLastActionsInteractor
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.melvorix.analytics.domain.scope.FavoriteAnalytics
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics
import org.melvorix.analytics.domain.scope.RecommendedGamesAnalytics
import org.melvorix.favorites.core.data.datasource.sync.FavoriteLocalDataSource
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import remoteconfig.RemoteConfigFeature
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import resources.ResourcesFeature
import router.AppScreensProvider
import router.Router
import services.GetServiceUseCase
import snackbar.SnackbarManager
import specialevent.SpecialEventMainFeature
import sports.SportRepository
import user.SettingsDependency
import androidx.lifecycle.ViewModel
import components.Component
import javax.inject.Provider
import org.melvorix.favorites.impl.presentation.other.OtherFavoritesViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/**
 * The favourite games screen's graph, built by [PromoCodeInfo.factory] from the favourites
 * feature and the app's objects: it makes the screen's view model on the screen's router.
 */
class FavoritesGamesComponent(
    favoritesFeature: FavoritesFeature,
    favoritesCoreFeature: FavoritesCoreFeature,
    popularSportFeature: PopularSportFeature,
    specialEventMainFeature: SpecialEventMainFeature,
    gameCardFeature: GameCardFeature,
    feedFeature: FeedFeature,
    aggregatorFeature: AggregatorFeature,
    remoteConfigFeature: RemoteConfigFeature,
    cyberGamesFeature: CyberGamesFeature,
    fatmanFeature: FatmanFeature,
    resourcesFeature: ResourcesFeature,
    balanceFeature: BalanceFeature,
    changeBalanceFeature: ChangeBalanceFeature,
    coefTrackFeature: CoefTrackFeature,
    private val baseOneXRouter: Router,
    iNetworkConnectionUtil: ConnectivityExtension,
    aggregatorFavoritesRepository: AggregatorFavoritesRepository,
    tokenRefresher: TokenRefresher,
    coroutineDispatcher: CoroutineDispatchers,
    lottieConfigurator: LottieConfigurator,
    private val errorHandler: ErrorHandler,
    serviceGenerator: ServiceGenerator,
    private val userInteractor: UserInteractor,
    favoriteLocalDataSource: FavoriteLocalDataSource,
    testRepository: DebugSettings,
    sportsLastActionsInteractor: SportLastActionsInteractor,
    betEventRepository: BetEventRepository,
    cacheTrackRepository: CacheTrackRepository,
    gameUtilsProvider: GameUtilsProvider,
    private val favouriteAnalytics: FavoriteAnalytics,
    connectionObserver: ConnectionObserver,
    oneXGamesAnalytics: OneXGamesAnalytics,
    sportRepository: SportRepository,
    resourceManager: ResourceManager,
    actionDialogManager: ActionDialogManager,
    appScreensProvider: AppScreensProvider,
    private val removeFavoriteScenario: RemoveFavoriteScenario,
    private val getFavoritesGamesScenario: GetFavoritesGamesScenario,
    private val gamesSectionScreensFactory: GamesSectionScreensFactory,
    private val clearFavoritesUseCase: ClearFavoritesUseCase,
    getGamesSectionWalletUseCase: GetGamesSectionWalletUseCase,
    recommendedGamesAnalytics: RecommendedGamesAnalytics,
    getGameWorkStatusUseCase: GetGameWorkStatusUseCase,
    getWorkStatusDelayUseCase: GetWorkStatusDelayUseCase,
    getDemoAvailableForGameScenario: GetDemoAvailableForGameScenario,
    userRepository: SettingsDependency,
    countryInfoRepository: CountryInfoRepository,
    getServiceUseCase: GetServiceUseCase,
    requestParamsDataSource: RequestParamsDataSource,
    snackbarManager: SnackbarManager,
    myAggregatorAnalytics: MyAggregatorAnalytics,
) : Component {

    /** The screen's view models: the favourite games list. */
    fun viewModelFactory(): ViewModelFactory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<out ViewModel>>(OtherFavoritesViewModel::class.java to Provider {
            // The provider lambda runs on each get(), so every call builds a new
            // OtherFavoritesViewModel. viewModelFactory() also builds a new map and factory on
            // each call, so nothing here is cached between screens. Arguments go by position and
            // must follow the view model's constructor order: router, user interactor, get
            // scenario, remove scenario, clear use case, screen factory, analytics, error handler.
            OtherFavoritesViewModel(baseOneXRouter, userInteractor, getFavoritesGamesScenario, removeFavoriteScenario,
                clearFavoritesUseCase, gamesSectionScreensFactory, favouriteAnalytics, errorHandler)
        }),
    )
}
