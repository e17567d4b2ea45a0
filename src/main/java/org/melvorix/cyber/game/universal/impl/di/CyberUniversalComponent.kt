/*
 * Builds the objects behind one cyber game screen and hands them to its fragment as a view model
 * factory. The repository, the game state source and the navigator are lazy, so each is made once
 * per component on first use and then shared by everything the factory builds. The launch scenario
 * writes each loaded game state into the shared state source. The common-state use case and the
 * toolbar, championship and match-line delegates read it back, the delegates through
 * gameDetails(). Navigation goes out through the router or the navigator to the screen lambdas
 * passed in.
 */
package org.melvorix.cyber.game.universal.impl.di

import androidx.lifecycle.SavedStateHandle
import com.github.terrakok.cicerone.Screen
import com.google.gson.Gson
import gamestate.CyberGameStateLocalDataSource
import gamestate.GetGameCommonStateStreamUseCase
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import lottie.LottieConfigurator
import navigation.CyberGamesNavigator
import org.melvorix.cyber.game.core.data.sport.CyberSportRepository
import org.melvorix.cyber.game.core.domain.usecases.LoadTypefaceUseCase
import org.melvorix.cyber.game.core.domain.usecases.PreloadImagesUseCase
import org.melvorix.cyber.game.core.presentation.champinfo.CyberChampInfoViewModelDelegate
import org.melvorix.cyber.game.core.presentation.gamebackground.CyberGameBackgroundViewModelImpl
import org.melvorix.cyber.game.core.presentation.matchinfo.delegate.CyberMatchInfoViewModelDelegate
import org.melvorix.cyber.game.core.presentation.state.CyberGameScenarioStateViewModelDelegate
import org.melvorix.cyber.game.core.presentation.toolbar.CyberToolbarViewModelDelegate
import org.melvorix.cyber.game.core.presentation.video.CyberVideoViewModelDelegate
import org.melvorix.cyber.game.universal.api.CyberUniversalScreenParams
import org.melvorix.cyber.game.universal.impl.data.CyberUniversalRepositoryImpl
import org.melvorix.cyber.game.universal.impl.data.source.CyberUniversalLocalDataSource
import org.melvorix.cyber.game.universal.impl.data.source.CyberUniversalRemoteDataSource
import org.melvorix.cyber.game.universal.impl.domain.LaunchUniversalGameScenario
import org.melvorix.cyber.game.universal.impl.presentation.CyberUniversalFragment
import org.melvorix.cyber.game.universal.impl.presentation.CyberUniversalViewModel
import org.melvorix.sports.di.SportsDependencies
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import tablet.GetTabletFlagUseCase
import universalstream.GetCyberUniversalStreamUseCase

/**
 * The graph of one cyber game screen (game [params]): its statistic repository on the back end's
 * service, its game state, and the view model with its delegates. [CyberUniversalComponentHolder]
 * keeps it under [componentName] until the screen's view model is cleared.
 */
class CyberUniversalComponent(
    private val dependencies: SportsDependencies,
    private val params: CyberUniversalScreenParams,
    private val componentName: String,
    private val router: router.Router,
    private val cyberSportRepository: CyberSportRepository,
    private val teamScreen: (subSportId: Long, teamName: String) -> Screen,
    private val statisticsScreen: (statisticsId: String, sportId: Long, subSportId: Long) -> Screen,
    private val cyberGamesScreen: (sportId: Long, live: Boolean) -> Screen,
    private val champScreen: (sportId: Long, champId: Long) -> Screen,
    private val gameStatisticScreen: (gameId: Long, sportId: Long, subSportId: Long) -> Screen,
) {
    /**
     * One repository per component: the launch scenario and the stream use case get this same
     * instance, so what the scenario loads is what the stream serves.
     */
    private val repository by lazy {
        // The remote source and the repository each get their own Gson instance.
        CyberUniversalRepositoryImpl(
            CyberUniversalLocalDataSource(),
            CyberUniversalRemoteDataSource(dependencies.serviceGenerator, Gson()),
            dependencies.requestParams,
            Gson(),
        )
    }

    /**
     * The one state source both written by the launch scenario and read by the common-state use
     * case and gameDetails(); replacing it per use would cut the delegates off from the loaded
     * game.
     */
    private val stateLocalDataSource by lazy { CyberGameStateLocalDataSource() }

    /** The screen's game while it is on (the last Active state's game). */
    private fun gameDetails(): Flow<gamemodel.CyberGameDetailsModel> =
        stateLocalDataSource.getState().filterIsInstance<gamemodel.CyberGameStateModel.Active>().map { it.game }

    /**
     * Built on first use, either from the team click in the match line or when the view model is
     * built.
     */
    private val navigator by lazy {
        // Team and game-list screens plus the statistics screen are the lambdas this component was
        // given.
        CyberGamesNavigator(dependencies.appContext, router, teamScreen, cyberGamesScreen, statisticsScreen)
    }

    /** Gives [fragment] the factory of the screen's view model. */
    fun inject(fragment: CyberUniversalFragment) {
        // Nothing is built when inject runs; the view model and its delegates are created only
        // when the Provider is invoked.
        fragment.viewModelFactory = ViewModelFactory(mapOf(CyberUniversalViewModel::class.java to Provider {
            // Each delegate that needs the game gets its own gameDetails() flow over the shared
            // state source. The championship lambda drops its third argument, and team clicks pass
            // 0L as the navigator's second argument. SavedStateHandle() is made empty here, so the
            // view model starts without saved values.
            CyberUniversalViewModel(
                savedStateHandle = SavedStateHandle(),
                screenParams = params,
                launchUniversalGameScenario = LaunchUniversalGameScenario(params.gameId, params.champId, repository, stateLocalDataSource),
                getCyberUniversalStreamUseCase = GetCyberUniversalStreamUseCase(repository),
                getGameCommonStateStreamUseCase = GetGameCommonStateStreamUseCase(stateLocalDataSource),
                getTabletFlagUseCase = GetTabletFlagUseCase(dependencies.appContext),
                cyberToolbarViewModelDelegate = CyberToolbarViewModelDelegate(gameDetails(), router),
                cyberChampInfoViewModelDelegate = CyberChampInfoViewModelDelegate(gameDetails()) { sportId, champId, _ ->
                    router.navigateTo(champScreen(sportId, champId))
                },
                cyberVideoViewModelDelegate = CyberVideoViewModelDelegate(params.forceVideoPlayback),
                cyberBackgroundViewModelDelegate = CyberGameBackgroundViewModelImpl(params.sportId, params.subSportId, cyberSportRepository, dependencies.errorHandler),
                cyberGameScenarioStateViewModelDelegate = CyberGameScenarioStateViewModelDelegate(),
                matchInfoViewModelDelegate = CyberMatchInfoViewModelDelegate(
                    gameDetails(),
                    openTeam = { subSportId, teamName -> navigator.openTeam(subSportId, 0L, teamName) },
                    openStatistic = { gameId, sportId, subSportId -> router.navigateTo(gameStatisticScreen(gameId, sportId, subSportId)) },
                ),
                dispatchers = dependencies.dispatchers,
                componentName = componentName,
                connectionObserver = dependencies.connectionObserver,
                resourceManager = dependencies.resourceManager,
                lottieConfigurator = LottieConfigurator(),
                cyberGamesNavigator = navigator,
                preloadImagesUseCase = PreloadImagesUseCase(dependencies.appContext, dependencies.serviceGenerator::baseUrl),
                testRepository = dependencies.testRepository,
                loadTypefaceUseCase = LoadTypefaceUseCase(dependencies.appContext.filesDir, dependencies.serviceGenerator, dependencies.dispatchers),
            )
        }))
    }
}
