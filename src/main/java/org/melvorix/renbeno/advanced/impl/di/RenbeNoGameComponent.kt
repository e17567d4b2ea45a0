/*
 * Builds the sport game screens' objects by hand from the app's graph and the sports dependencies.
 * Some objects are made once here and shared by every GameGraph: the preferences, the remote
 * config use cases, the theme use case and the broadcast service state. game(key, params) makes or
 * returns the GameGraph kept under a screen's key. game(key) only looks a graph up: its creation
 * step throws, so the screen's graph must already exist. Each GameGraph builds a
 * DelegatingRenbeNoComponent for its game and seeds its match info. It also registers a feature
 * provider in the cache until close, and assembles the screens' view models and navigation actions
 * from these parts.
 */
package org.melvorix.renbeno.advanced.impl.di

import analytics.GamesScreenAnalyticsTracker
import android.app.Application
import android.content.Context
import app.renbeno.provider.DaggerFeatureProvider
import app.renbeno.provider.FeatureProviderCache
import app.renbeno.provider.FeatureProviderFactory
import betevent.BetEventRepository
import org.melvorix.renbeno.core.data.datasource.local.TotalExactLocalDataSource
import trackcoef.TrackCoefRepositoryProvider
import coefview.CoefViewPrefsRepositoryProvider
import coroutines.CoroutinesLib
import database.DatabaseDataSource
import datasource.BalanceDependency
import events.EventGroupRepository
import events.EventRepository
import parser.MarketParser
import renbeno.core.di.DelegatingRenbeNoComponent
import statistic.PutStatisticHeaderDataUseCase
import time.TokenStorage
import broadcasting.GameBroadcastingServiceFactory
import endpoints.ApiEndPoint
import favoriteerrors.FavoritesErrorHandler
import favoriteteams.UpdateFavoriteTeamScenario
import org.melvorix.renbeno.classic.impl.presentation.RenbeNoClassicFragment
import org.melvorix.renbeno.classic.impl.presentation.RenbeNoClassicViewModel
import org.melvorix.renbeno.classic.impl.presentation.toolbar.GameToolbarViewModelDelegate
import org.melvorix.renbeno.core.presentation.state.GameScenarioDispatchers
import org.melvorix.renbeno.core.presentation.state.GameScenarioStateViewModelDelegateFactory
import uimodels.GameScreenInitParams
import app.matchinfo.MatchInfoSource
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
import lastactions.SportLastActionsInteractor
import lottie.LottieConfigurator
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.feed.popular.di.PopularFeedComponent
import org.melvorix.renbeno.advanced.api.RenbeNoAdvancedScreenParams
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexViewModel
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
import android.widget.Toast
import org.example.client.R
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import gamemodels.SubGame
import org.melvorix.renbeno.markets.api.navigation.MarketsParams
import org.melvorix.renbeno.markets.impl.presentation.insights.InsightsMarketsFragment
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
    private val makeBetDialogsManager: () -> makebet.MakeBetDialogsManager,
    private val couponEventAddUseCase: () -> org.melvorix.coupon.impl.coupon.domain.usecases.CouponEventAddUseCase,
    private val betEventRepository: () -> BetEventRepository,
) {
    /**
     * Opens a private preferences file for the given name; the names are the companion's
     * constants.
     */
    private fun preferences(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * These are lazy, so the config repository provider and the preference files are touched only
     * on first use. One instance of each serves every game graph.
     */
    private val getRemoteConfigUseCase by lazy { GetRemoteConfigUseCase(configRepository()) }
    private val getThemeUseCase by lazy { GetThemeUseCase(context, themePreferences) }
    /**
     * Made eagerly, and only one exists for the whole component. broadcastingServiceState() hands
     * out this object, and every screen's broadcasting use cases are built on it.
     */
    private val broadcastingServiceState = BroadcastingServiceState()
    private val quickBetSettings by lazy { QuickBetSettings(preferences(QUICK_BET)) }
    private val sportLastActionsInteractor by lazy { SportLastActionsInteractor(preferences(VIEWED_GAMES)) }
    /**
     * Reads the same FAVORITE_TEAMS file that the classic view model's UpdateFavoriteTeamScenario
     * is given.
     */
    private val favoriteTeams by lazy { GetFavoriteTeamsStreamsUseCase(preferences(FAVORITE_TEAMS)) }

    /** One open game screen's graph: the game core's graph for its game, and the screens' parts over it. */
    inner class GameGraph(val key: String, private val params: RenbeNoAdvancedScreenParams) : AutoCloseable {
        /** The game core's graph of this screen, built from the app's parts. */
        val core = DelegatingRenbeNoComponent(
            coroutinesLib = object : CoroutinesLib { override val coroutineDispatchers = dependencies.dispatchers },
            serviceGenerator = dependencies.serviceGenerator,
            requestParamsDataSource = dependencies.requestParams,
            sportLastActionsInteractor = sportLastActionsInteractor,
            getLocalTimeWithDiffUseCase = TokenStorage(),
            userRepository = appGraph.userInteractor,
            resourceManager = dependencies.resourceManager,
            coefViewPrefsRepositoryProvider = CoefViewPrefsRepositoryProvider(),
            databaseDataSource = DatabaseDataSource(appGraph.onexDatabase),
            profileRepository = appGraph.profileRepository,
            tokenRefresher = appGraph.tokenRefresher,
            putStatisticHeaderDataUseCase = PutStatisticHeaderDataUseCase(),
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            deviceDataSource = BalanceDependency(context),
            applicationSettingsDataSource = appGraph.applicationSettings,
            eventGroupRepository = EventGroupRepository(),
            eventRepository = EventRepository(),
            marketParser = MarketParser(),
            getCurrentCountryIdUseCase = appGraph.getCurrentCountryIdUseCase,
        )
        /**
         * Seeds the core's local data source with the screen's game id and live flag before
         * anything reads it. The other values start empty or zero.
         */
        val matchInfoSource = MatchInfoSource(core.renbeNoLocalDataSource.also {
            it.updateModel(MatchInfoModel(params.gameId, params.live, "", "", 0L))
        })
        /**
         * This is the game's repository. Its details can be null, and the actions below return
         * early in that case.
         */
        val repository = core.delegate.repository
        /**
         * These are getters, so each read goes to core again.
         */
        val subGamesStreamUseCase get() = core.renbeNoReference
        val currentSubGameModelStreamUseCase get() = core.renbeNoHistory
        val marketsStateModelStreamUseCase get() = core.renbeNoOdds
        /**
         * The sub-game filters read the repository's sub-games and the core's timeline.
         */
        val filtersStateSource = FiltersSource(repository.subGames, core.renbeNoTimeline)

        /** The screen's feature of its game, kept in the feature cache (over the screen's score and markets) while the screen lives. */
        val featureProvider = FeatureProviderCache.getFeatureProvider(
            FeatureProviderCache.getComponentKey(params.gameId, key), context.applicationContext as Application,
            core.delegate.cacheScoreLocalDataSource, core.delegate.marketsLocalDataSource, TotalExactLocalDataSource(),
        )

        /**
         * Removes the provider by the same game id and key it was cached under.
         */
        override fun close() = FeatureProviderCache.removeFeatureProvider(params.gameId, key)

        /**
         * The params argument shadows the graph's own params. The view model gets the argument,
         * while core was built from the graph's params. statisticScreenFactory() makes a new
         * factory on each call.
         */
        fun evdeDexViewModel(savedStateHandle: SavedStateHandle, params: RenbeNoAdvancedScreenParams) = EvdeDexViewModel(
            savedStateHandle, params, dependencies.dispatchers, router, key,
            core.renbeNoLineup, core.renbeNoLocalCache, core.renbeNoOdds,
            RegistrationConfig(quickBetSettings), RegistrationAnalytics(quickBetSettings), RegistrationRouter(quickBetSettings),
            core.renbeNoHistory, GetThemeStreamUseCase(getThemeUseCase, themePreferences),
            core.renbeNoNews, core.renbeNoTeams, core.renbeNoSettings,
            core.renbeNoLocalStore, core.renbeNoApi,
            core.renbeNoVideo, favoriteTeams,
            GetBroadcastingServiceEventStreamUseCase(broadcastingServiceState),
            GetBroadcastingServiceRunningStreamUseCase(broadcastingServiceState), dependencies.connectionObserver,
            core.renbeNoConfig,
            core.renbeNoRules, core.renbeNoScoreboard,
            GetSpecialEventInfoUseCase(getRemoteConfigUseCase::invoke), dependencies.resourceManager,
            StatisticAvailableUseCase { repository.details.value },
            statisticScreenFactory(), relatedScreenFactory,
            core.renbeNoReference, getRemoteConfigUseCase, IsBettingDisabledUseCase(getRemoteConfigUseCase), getThemeUseCase,
        )

        /**
         * Related-games screens come from the popular feed component's popularSportsScreen.
         */
        val relatedScreenFactory = RelatedScreenFactory(PopularFeedComponent.from(context)::popularSportsScreen)

        /** The teams the user follows. */
        fun followedTeams() = favoriteTeams()

        /** The classic screen's view model, for the screen opened with [initParams]. */
        fun classicViewModel(savedStateHandle: SavedStateHandle, initParams: GameScreenInitParams) = RenbeNoClassicViewModel(
            savedStateHandle, GetSpecialEventInfoUseCase(getRemoteConfigUseCase::invoke), getThemeUseCase,
            GetThemeStreamUseCase(getThemeUseCase, themePreferences), core.renbeNoConfig,
            core.renbeNoRules,
            UpdateFavoriteTeamScenario(preferences(FAVORITE_TEAMS)) { teamId ->
                repository.details.value?.let { if (it.teamOneId == teamId) it.teamOneName else if (it.teamTwoId == teamId) it.teamTwoName else null }
            },
            IsBettingDisabledUseCase(getRemoteConfigUseCase), dependencies.resourceManager, router, initParams,
            statisticScreenFactory(), relatedScreenFactory, dependencies.errorHandler, GameBroadcastingServiceFactory(context),
            dependencies.dispatchers, dependencies.connectionObserver, ApiEndPoint { dependencies.serviceGenerator.baseUrl() },
            core.renbeNoApi, core.renbeNoLocalStore,
            GameScenarioStateViewModelDelegateFactory.newInstance(
                core.renbeNoLineup, dependencies.dispatchers, GameScenarioDispatchers(),
            ),
            GameToolbarViewModelDelegate(core.renbeNoLocalCache, router), FavoritesErrorHandler(), favoriteTeams,
            GetBroadcastingServiceEventStreamUseCase(broadcastingServiceState),
            GetBroadcastingServiceRunningStreamUseCase(broadcastingServiceState), StatisticAvailableUseCase { repository.details.value },
            core.renbeNoSettings, core.renbeNoNews,
            core.renbeNoVideo, GamesScreenAnalyticsTracker(appGraph.analyticsTracker), getRemoteConfigUseCase,
            core.renbeNoScoreboard, core.renbeNoTeams, core.renbeNoHistory,
            core.renbeNoFavorites,
            core.renbeNoBets,
        )

        /** Opens player [playerId]'s screen within the game's statistic. */
        fun openPlayer(playerId: String) {
            // While no details are loaded, nothing opens.
            val details = repository.details.value ?: return
            // The player screen is found by the game's statistic id, its sport and the player id.
            router.navigateTo(statisticScreenFactory().getPlayerScreen(details.statGameId, details.sportId, playerId))
        }

        /** Opens the insights page of this screen's game, on this screen's graph. */
        fun openInsights(insight: SubGame.Insight) = router.navigateTo(FragmentScreen {
            // The insights page gets this screen's key, the screen's game id, sport and live flag,
            // and the insight's own game id.
            InsightsMarketsFragment.newInstance(key, MarketsParams(params.gameId, insight.gameId, params.sportId, params.live))
        })

        /** Opens the make-bet dialog on [market], an outcome of this screen's game (of its sub-game, if the market is one's). */
        fun openMakeBet(market: gamemodels.Market) {
            // While no details are loaded, no dialog opens.
            val game = repository.details.value ?: return
            // The game's fields come from the loaded details and the sub-game comes from the
            // market. The manager provider is called on each use.
            makeBetDialogsManager().openMakeBetDialog(
                SingleBetGame(game.gameId, market.subGameId, game.sportId, champId = game.champId, champName = game.champName,
                    teamOneName = game.teamOneName, teamTwoName = game.teamTwoName, live = game.live, timeStart = game.startTime,
                    teamOneFirstImage = game.teamOneImage, teamTwoFirstImage = game.teamTwoImage),
                market.toBetInfo(),
                AnalyticsEventModel.EntryPointType.GameScreen,
            )
        }

        /** Puts [market], an outcome of this screen's game, in the app's coupon and says so; a full coupon keeps what it holds. */
        fun addToCoupon(market: gamemodels.Market) {
            // The provider is called on each use, and the add use case reports whether the market
            // got in.
            val added = couponEventAddUseCase()(market.toBetInfo())
            val text = if (added) context.getString(R.string.game_market_added, market.name) else context.getString(R.string.game_market_coupon_full)
            // The toast uses the application context rather than the screen's.
            Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
        }

        /**
         * Carries the market's sub-game, id, coefficient and name into the bet.
         */
        private fun gamemodels.Market.toBetInfo() = BetInfo(subGameId, 0L, id, 0.0, coef, betName = name)

        /**
         * Makes a new view model on each call, over this graph's sub-game, current sub-game and
         * market streams.
         */
        fun subGamesViewModel() = SubGamesViewModel(
            subGamesStreamUseCase, currentSubGameModelStreamUseCase, marketsStateModelStreamUseCase,
            core.renbeNoPlayers,
        )

        /**
         * A getter over the shared dispatchers.
         */
        val dispatchers get() = dependencies.dispatchers
        /**
         * Each game graph gets its own configurator.
         */
        val lottieConfigurator = LottieConfigurator()
    }

    /** Makes the game screens' features; the application graph hands it out by its type. */
    val featureProviderFactory by lazy {
        // Built on the first read, which is also the only time betEventRepository's provider is
        // called here.
        FeatureProviderFactory(
            DaggerFeatureProvider.Factory(), dependencies.dispatchers, CoefViewPrefsRepositoryProvider(), EventGroupRepository(),
            EventRepository(), MarketParser(), appGraph.applicationSettings, dependencies.requestParams,
            dependencies.serviceGenerator, betEventRepository(), TrackCoefRepositoryProvider(),
        )
    }

    /** The graph of the screen kept under [key], made on first use for game [params]. */
    fun game(key: String, params: RenbeNoAdvancedScreenParams): GameGraph = ComponentReleaser.getOrCreate(key) { GameGraph(key, params) }

    /** The graph kept under [key]; the screen that made it is open. */
    fun game(key: String): GameGraph = ComponentReleaser.getOrCreate<GameGraph>(key) { error("No game screen $key") }

    /** A sport game's screen: the classic one when the remote config asks for it. */
    fun gameScreen(params: RenbeNoAdvancedScreenParams): Screen = FragmentScreen {
        // FragmentScreen runs this lambda when it makes the screen's fragment. So the config in
        // force at that moment picks the screen, not the config at the time gameScreen was called.
        if (getRemoteConfigUseCase().classicGameScreen) RenbeNoClassicFragment.newInstance(params) else EvdeDexFragment.newInstance(params)
    }

    /** Opens the screen of game [params] over the current one. */
    fun openGame(params: RenbeNoAdvancedScreenParams) = router.navigateTo(gameScreen(params))

    /** The game statistic's screens: its sport's statistic; no player screen of its own yet: a player opens within the game's statistic header. */
    fun statisticScreenFactory() = StatisticHeaderComponent.from(context).let { statistic ->
        StatisticScreenFactory(org.melvorix.sports.di.StatsComponent.from(context)::gameStatisticScreen) { gameId, _ -> statistic.headerScreen(gameId) }
    }

    /** The broadcast player service's state, which the service reports to. */
    fun broadcastingServiceState(): BroadcastingServiceState = broadcastingServiceState

    companion object {
        /**
         * Preference file names. FAVORITE_TEAMS is opened both for favoriteTeams and for the
         * classic view model's favourite-team scenario.
         */
        const val QUICK_BET = "quick_bet"
        const val VIEWED_GAMES = "viewed_games"
        const val FAVORITE_TEAMS = "favorite_teams"

        /**
         * Returns the component that the sports dependencies' holder keeps for this context.
         */
        fun from(context: Context): RenbeNoGameComponent = SportsDependencies.holder(context).renbeNoGameComponent
    }
}
