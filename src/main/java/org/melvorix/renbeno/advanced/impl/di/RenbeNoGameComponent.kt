package org.melvorix.renbeno.advanced.impl.di

import analytics.GamesScreenAnalyticsTracker
import android.content.Context
import broadcasting.GameBroadcastingServiceFactory
import endpoints.ApiEndPoint
import favoriteerrors.FavoritesErrorHandler
import favoriteteams.UpdateFavoriteTeamScenario
import gameusecases.HandleLaunchSubGameResultScenario
import gameusecases.LaunchSubGameScenario
import org.melvorix.renbeno.classic.impl.presentation.RenbeNoClassicFragment
import org.melvorix.renbeno.classic.impl.presentation.RenbeNoClassicViewModel
import org.melvorix.renbeno.classic.impl.presentation.toolbar.GameToolbarViewModelDelegate
import org.melvorix.renbeno.core.presentation.state.GameScenarioDispatchers
import org.melvorix.renbeno.core.presentation.state.GameScenarioStateViewModelDelegateFactory
import uimodels.GameScreenInitParams
import app.matchinfo.MatchInfoSource
import app.matchinfo.MatchInfoWriter
import app.renbeno.model.MatchInfoHolder
import app.renbeno.model.MatchInfoModel
import androidx.lifecycle.SavedStateHandle
import broadcasting.BroadcastingServiceState
import broadcasting.GetBroadcastingServiceEventStreamUseCase
import broadcasting.GetBroadcastingServiceRunningStreamUseCase
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import config.ConfigRepository
import di.ComponentReleaser
import favoriteteams.GetFavoriteTeamsStreamsUseCase
import gameusecases.CachePenaltyModelStreamUseCase
import gameusecases.CacheScoreModelStreamUseCase
import gameusecases.CardSectionModelStreamUseCase
import gameusecases.CountTimerUseCase
import gameusecases.CurrentSubGameModelStreamUseCase
import gameusecases.GameBroadcastModelStreamUseCase
import gameusecases.GameCommonStateStreamUseCase
import gameusecases.GameDetailsModelStreamUseCase
import gameusecases.GetTimerModelStreamUseCase
import gameusecases.HandleLaunchGameResultScenario
import gameusecases.LaunchLineGameStreamUseCase
import gameusecases.LaunchLiveGameStreamUseCase
import gameusecases.LaunchTransferGameStreamUseCase
import gameusecases.MarketsStateModelStreamUseCase
import gameusecases.SaveLaunchGameErrorTypeUseCase
import gameusecases.SubGamesStreamUseCase
import gameusecases.UpdateCurrentSubGameModelUseCase
import gameusecases.UpdateGameCommonStateUseCase
import gameusecases.ZoneConfigUseCase
import lastactions.SportLastActionsInteractor
import lottie.LottieConfigurator
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.feed.popular.di.PopularFeedComponent
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexViewModel
import org.melvorix.renbeno.core.data.GameScreenRepository
import org.melvorix.renbeno.core.data.datasource.local.SubGameFiltersLocalDataSource
import org.melvorix.renbeno.core.data.datasource.remote.TransitionToLiveRemoteDataSource
import org.melvorix.renbeno.core.data.repositories.SubGameFiltersRepositoryFactory
import org.melvorix.renbeno.core.data.repositories.TransitionToLiveRepositoryFactory
import org.melvorix.renbeno.core.domain.scenarios.LaunchGameScenarioImpl
import org.melvorix.renbeno.subgames.impl.presentation.SubGamesViewModel
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.sports.di.SportsDependencies
import quickbet.QuickBetSettings
import quickbet.RegistrationAnalytics
import quickbet.RegistrationConfig
import quickbet.RegistrationRouter
import relatedscreen.RelatedScreenFactory
import router.Router
import specialevent.GetSpecialEventInfoUseCase
import statistic.StatisticAvailableUseCase
import statistic.tabs.header.di.StatisticHeaderComponent
import statisticscreen.StatisticScreenFactory
import themeusecase.GetThemeStreamUseCase
import themeusecase.GetThemeUseCase
import subgamefilters.SubGameFiltersStateSource as FiltersSource

/**
 * The sport game screens' graph, kept by hand like a generated component: what all game screens
 * share, and one [GameGraph] per open screen, kept under the screen's key until its view model
 * is cleared.
 */
class RenbeNoGameComponent(
    private val context: Context,
    private val dependencies: SportsDependencies,
    private val appGraph: AppGraph,
    private val router: Router,
    private val configRepository: () -> ConfigRepository,
    private val themePreferences: android.content.SharedPreferences,
) {
    private fun preferences(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val getRemoteConfigUseCase by lazy { GetRemoteConfigUseCase(configRepository()) }
    private val getThemeUseCase by lazy { GetThemeUseCase(context, themePreferences) }
    private val broadcastingServiceState = BroadcastingServiceState()
    private val quickBetSettings by lazy { QuickBetSettings(preferences(QUICK_BET)) }
    private val sportLastActionsInteractor by lazy { SportLastActionsInteractor(preferences(VIEWED_GAMES)) }
    private val favoriteTeams by lazy { GetFavoriteTeamsStreamsUseCase(preferences(FAVORITE_TEAMS)) }

    /** One open game screen's graph. */
    inner class GameGraph(val key: String, params: RenbeNoAdvancedScreenParams) {
        private val matchInfoHolder = MatchInfoHolder(MatchInfoModel(params.gameId, params.live, "", "", 0L))
        val matchInfoSource = MatchInfoSource(matchInfoHolder)
        val repository = GameScreenRepository(dependencies.serviceGenerator, dependencies.requestParams,
            dependencies.dispatchers, dependencies.resourceManager::is24HourFormat, MatchInfoWriter(matchInfoHolder))
        private val subGameFiltersRepository = SubGameFiltersRepositoryFactory.newInstance(SubGameFiltersLocalDataSource())
        private val transitionToLiveRepository = TransitionToLiveRepositoryFactory.newInstance(
            TransitionToLiveRemoteDataSource(dependencies.serviceGenerator), dependencies.dispatchers,
        )
        val subGamesStreamUseCase = SubGamesStreamUseCase(repository, subGameFiltersRepository)
        val currentSubGameModelStreamUseCase = CurrentSubGameModelStreamUseCase(repository, subGamesStreamUseCase)
        val marketsStateModelStreamUseCase = MarketsStateModelStreamUseCase(repository)
        val filtersStateSource = FiltersSource(repository.subGames, subGameFiltersRepository)

        fun evdeDexViewModel(savedStateHandle: SavedStateHandle, params: RenbeNoAdvancedScreenParams) = EvdeDexViewModel(
            savedStateHandle, params, dependencies.dispatchers, router, key,
            GameCommonStateStreamUseCase(repository), GameDetailsModelStreamUseCase(repository), marketsStateModelStreamUseCase,
            RegistrationConfig(quickBetSettings), RegistrationAnalytics(quickBetSettings), RegistrationRouter(quickBetSettings),
            currentSubGameModelStreamUseCase, GetThemeStreamUseCase(getThemeUseCase, themePreferences),
            GetTimerModelStreamUseCase(repository), CountTimerUseCase(), GameBroadcastModelStreamUseCase(repository),
            CardSectionModelStreamUseCase(repository), CacheScoreModelStreamUseCase(repository),
            CachePenaltyModelStreamUseCase(repository), favoriteTeams,
            GetBroadcastingServiceEventStreamUseCase(broadcastingServiceState),
            GetBroadcastingServiceRunningStreamUseCase(broadcastingServiceState), dependencies.connectionObserver,
            launchGameScenario(),
            HandleLaunchGameResultScenario(repository), ZoneConfigUseCase(repository),
            GetSpecialEventInfoUseCase(getRemoteConfigUseCase::invoke), dependencies.resourceManager,
            StatisticAvailableUseCase { repository.details.value },
            statisticScreenFactory(), relatedScreenFactory,
            subGamesStreamUseCase, getRemoteConfigUseCase, IsBettingDisabledUseCase(getRemoteConfigUseCase), getThemeUseCase,
        )

        val relatedScreenFactory = RelatedScreenFactory(PopularFeedComponent.from(context)::popularSportsScreen)

        /** The teams the user follows. */
        fun followedTeams() = favoriteTeams()

        /** The classic screen's view model, for the screen opened with [initParams]. */
        fun classicViewModel(savedStateHandle: SavedStateHandle, initParams: GameScreenInitParams) = RenbeNoClassicViewModel(
            savedStateHandle, GetSpecialEventInfoUseCase(getRemoteConfigUseCase::invoke), getThemeUseCase,
            GetThemeStreamUseCase(getThemeUseCase, themePreferences), launchGameScenario(),
            HandleLaunchGameResultScenario(repository),
            UpdateFavoriteTeamScenario(preferences(FAVORITE_TEAMS)) { teamId ->
                repository.details.value?.let { if (it.teamOneId == teamId) it.teamOneName else if (it.teamTwoId == teamId) it.teamTwoName else null }
            },
            IsBettingDisabledUseCase(getRemoteConfigUseCase), dependencies.resourceManager, router, initParams,
            statisticScreenFactory(), relatedScreenFactory, dependencies.errorHandler, GameBroadcastingServiceFactory(context),
            dependencies.dispatchers, dependencies.connectionObserver, ApiEndPoint { dependencies.serviceGenerator.baseUrl() },
            CacheScoreModelStreamUseCase(repository), CardSectionModelStreamUseCase(repository),
            GameScenarioStateViewModelDelegateFactory.newInstance(
                GameCommonStateStreamUseCase(repository), dependencies.dispatchers, GameScenarioDispatchers(),
            ),
            GameToolbarViewModelDelegate(GameDetailsModelStreamUseCase(repository), router), FavoritesErrorHandler(), favoriteTeams,
            GetBroadcastingServiceEventStreamUseCase(broadcastingServiceState),
            GetBroadcastingServiceRunningStreamUseCase(broadcastingServiceState), StatisticAvailableUseCase { repository.details.value },
            GameBroadcastModelStreamUseCase(repository), GetTimerModelStreamUseCase(repository),
            CachePenaltyModelStreamUseCase(repository), GamesScreenAnalyticsTracker(appGraph.analyticsTracker), getRemoteConfigUseCase,
            ZoneConfigUseCase(repository), CountTimerUseCase(), currentSubGameModelStreamUseCase,
            LaunchSubGameScenario(repository, appGraph.userInteractor, appGraph.getCurrentCountryIdUseCase),
            HandleLaunchSubGameResultScenario(repository),
        )

        private fun launchGameScenario() = LaunchGameScenarioImpl(
            LaunchLineGameStreamUseCase(repository), LaunchLiveGameStreamUseCase(repository),
            LaunchTransferGameStreamUseCase(transitionToLiveRepository), appGraph.userInteractor, appGraph.getCurrentCountryIdUseCase,
            sportLastActionsInteractor, SaveLaunchGameErrorTypeUseCase(repository), UpdateGameCommonStateUseCase(repository),
        )

        private fun statisticScreenFactory() = StatisticHeaderComponent.from(context).let { statistic ->
            // no player screen of its own yet: a player opens within the game's statistic
            StatisticScreenFactory(statistic::headerScreen) { gameId, _ -> statistic.headerScreen(gameId) }
        }

        /** Opens player [playerId]'s screen within the game's statistic. */
        fun openPlayer(playerId: String) {
            val details = repository.details.value ?: return
            router.navigateTo(statisticScreenFactory().getPlayerScreen(details.statGameId, details.sportId, playerId))
        }

        fun subGamesViewModel() = SubGamesViewModel(
            subGamesStreamUseCase, currentSubGameModelStreamUseCase, marketsStateModelStreamUseCase,
            UpdateCurrentSubGameModelUseCase(repository),
        )

        val dispatchers get() = dependencies.dispatchers
        val lottieConfigurator = LottieConfigurator()
    }

    /** The graph of the screen kept under [key], made on first use for game [params]. */
    fun game(key: String, params: RenbeNoAdvancedScreenParams): GameGraph = ComponentReleaser.getOrCreate(key) { GameGraph(key, params) }

    /** The graph kept under [key]; the screen that made it is open. */
    fun game(key: String): GameGraph = ComponentReleaser.getOrCreate<GameGraph>(key) { error("No game screen $key") }

    /** A sport game's screen: the classic one when the remote config asks for it. */
    fun gameScreen(params: RenbeNoAdvancedScreenParams): Screen = FragmentScreen {
        if (getRemoteConfigUseCase().classicGameScreen) RenbeNoClassicFragment.newInstance(params) else EvdeDexFragment.newInstance(params)
    }

    /** Opens the screen of game [params] over the current one. */
    fun openGame(params: RenbeNoAdvancedScreenParams) = router.navigateTo(gameScreen(params))

    /** The broadcast player service's state, which the service reports to. */
    fun broadcastingServiceState(): BroadcastingServiceState = broadcastingServiceState

    companion object {
        const val QUICK_BET = "quick_bet"
        const val VIEWED_GAMES = "viewed_games"
        const val FAVORITE_TEAMS = "favorite_teams"

        fun from(context: Context): RenbeNoGameComponent = SportsDependencies.holder(context).renbeNoGameComponent
    }
}
