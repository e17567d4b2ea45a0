package org.melvorix.sports.di

import android.content.Context
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.onexcore.GameType
import champslist.CyberChampsListLocalDataSource
import javax.inject.Provider
import org.melvorix.cyber.game.core.data.datasource.PlayersCompositionLocalDataSource
import org.melvorix.cyber.game.core.data.datasource.PlayersCompositionRemoteDataSource
import org.melvorix.cyber.game.core.data.repository.CyberPlayerCompositionRepositoryImpl
import org.melvorix.cyber.game.core.presentation.teamplayers.CyberTeamPlayersFragment
import org.melvorix.cyber.game.core.presentation.teamplayers.CyberTeamPlayersViewModel
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.impl.champ.data.datasource.CyberChampEventsLocalDataSource
import org.melvorix.cyber.section.impl.feed.data.repository.ChampGamesRepositoryImpl
import org.melvorix.cyber.section.impl.feed.data.repository.ChampRepositoryImpl
import org.melvorix.cyber.section.impl.feed.data.source.ChampGamesRemoteDataSource
import org.melvorix.cyber.section.impl.feed.data.source.ChampsRemoteDataSource
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedFragment
import org.melvorix.cyber.section.impl.feed.presentation.CyberChampsFeedViewModel
import org.melvorix.cyber.section.api.domain.entity.CyberGamesPage
import org.melvorix.cyber.section.impl.topchamps.presentation.CyberTopChampsFragment
import org.melvorix.cyber.section.impl.topchamps.presentation.CyberTopChampsViewModel
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetVirtualGameCategoryTopChampsStreamUseCase
import org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetVirtualGamesCategoriesUseCase
import org.melvorix.cyber.section.impl.virtualgamescategories.presentation.VirtualGameCategoryFragment
import org.melvorix.cyber.section.impl.virtualgamescategories.presentation.VirtualGameCategoryViewModel
import org.melvorix.cyber.game.rainbow.impl.data.RainbowStatisticRepository
import org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.RainbowRoundsFragment
import org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.RainbowRoundsViewModel
import org.melvorix.cyber.lol.impl.data.LolHeroesRepository
import org.melvorix.cyber.lol.impl.presentation.tables.LolTablesFragment
import org.melvorix.cyber.lol.impl.presentation.tables.LolTablesViewModel
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import statistic.matches.data.LastMapsRepository
import statistic.matches.presentation.LastMapsFragment
import statistic.matches.presentation.LastMapsViewModel

/** The cyber statistic screens' graph: repositories on the back end's services, a view model per game. */
class StatsComponent(
    private val dependencies: SportsDependencies,
    private val configRepository: () -> config.ConfigRepository,
    private val themePreferences: android.content.SharedPreferences,
    private val router: router.Router,
) {

    /** The special events, preloaded from the back end and kept on the device. */
    val specialEventInfoRepository: eventinforepository.SpecialEventInfoRepository by lazy {
        org.melvorix.special_event.impl.main.data.eventinfo.SpecialEventInfoRepositoryImpl(
            eventinforemote.SpecialEventInfoRemoteDataSource(dependencies.serviceGenerator, dependencies.requestParams),
            eventinfolocal.SpecialEventInfoLocalDataSource(), dependencies.dispatchers,
        )
    }

    /** The special events' live games, loaded from the back end and kept while the app runs. */
    val gamesLiveRepository: liverepository.GamesLiveRepository by lazy {
        org.melvorix.special_event.impl.main.data.eventgames.live.GamesLiveRepositoryImpl(
            liveremote.GamesLiveRemoteDataSource(dependencies.serviceGenerator), livelocal.GamesLiveLocalDataSource(),
            dependencies.requestParams, dependencies.dispatchers,
        )
    }

    /** Gives [fragment] the view-model factory of special event [eventId]'s page: its title and live games. */
    fun inject(fragment: org.melvorix.special_event.impl.main.presentation.SpecialEventFragment, eventId: Int) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(org.melvorix.special_event.impl.main.presentation.SpecialEventViewModel::class.java to Provider {
            org.melvorix.special_event.impl.main.presentation.SpecialEventViewModel(eventId, specialEventInfoRepository, gamesLiveRepository,
                dependencies.getShortProfileScenario, dependencies.requestParams, dependencies.errorHandler)
        }))
    }

    /** The page of special event [eventId], the id of its top championship. */
    fun specialEventScreen(eventId: Int): Screen =
        FragmentScreen { org.melvorix.special_event.impl.main.presentation.SpecialEventFragment.newInstance(eventId) }

    private val lolHeroesRepository by lazy {
        LolHeroesRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    private val cyberSportRepository by lazy {
        org.melvorix.cyber.game.core.data.sport.CyberSportRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    private val rainbowRepository by lazy {
        RainbowStatisticRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    /** Gives [fragment] the view-model factory of Rainbow Six game [gameId]'s round statistic. */
    fun inject(fragment: RainbowRoundsFragment, gameId: Long) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(RainbowRoundsViewModel::class.java to Provider {
            RainbowRoundsViewModel(gameId, rainbowRepository, dependencies.errorHandler)
        }))
    }

    /** The round statistic screen of Rainbow Six game [gameId]. */
    fun rainbowRoundsScreen(gameId: Long): Screen = FragmentScreen { RainbowRoundsFragment.newInstance(gameId) }

    private val lastMapsRepository by lazy {
        LastMapsRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    /** Gives [fragment] the view-model factory of cyber game [gameId]'s finished maps. */
    fun inject(fragment: LastMapsFragment, gameId: Long) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(LastMapsViewModel::class.java to Provider {
            LastMapsViewModel(gameId, lastMapsRepository, dependencies.resourceManager, dependencies.errorHandler)
        }))
    }

    /** The finished maps screen of cyber game [gameId]. */
    fun lastMapsScreen(gameId: Long): Screen = FragmentScreen { LastMapsFragment.newInstance(gameId) }

    /** Gives [fragment] the view-model factory of LoL game [gameId]'s tables. */
    fun inject(fragment: LolTablesFragment, gameId: Long) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(LolTablesViewModel::class.java to Provider {
            LolTablesViewModel(gameId, lolHeroesRepository, dependencies.resourceManager, dependencies.errorHandler,
                org.melvorix.cyber.game.core.presentation.gamebackground.CyberGameBackgroundViewModelImpl(
                    com.melvorix.onexcore.GameType.LeagueOfLegends.sportId, com.melvorix.onexcore.GameType.LeagueOfLegends.subSportId,
                    cyberSportRepository, dependencies.errorHandler),
                tablet.GetTabletFlagUseCase(dependencies.appContext))
        }))
    }

    /** The hero and team tables screen of LoL game [gameId]. */
    fun lolTablesScreen(gameId: Long): Screen = FragmentScreen { lolPostGameStatScreenFactory.createFragment(org.melvorix.cyber.game.lol.api.LolPostGameStatScreenParams(gameId)) }

    /** A LoL game's stats fragment, which the tables screen opens: its hero and team tables. */
    val lolPostGameStatScreenFactory = object : statistic.lol.LolPostGameStatScreenFactory {
        override fun createFragment(params: org.melvorix.cyber.game.lol.api.LolPostGameStatScreenParams) = LolTablesFragment.newInstance(params.gameId)
    }

    private val champEvents by lazy { CyberChampEventsLocalDataSource() }

    private val champRepository by lazy {
        ChampRepositoryImpl(dependencies.requestParams, ChampsRemoteDataSource(dependencies.serviceGenerator), CyberChampsListLocalDataSource())
    }

    private val champGamesRepository by lazy {
        ChampGamesRepositoryImpl(dependencies.requestParams, ChampGamesRemoteDataSource(dependencies.serviceGenerator), champEvents)
    }

    /** Gives [fragment] the view-model factory of cyber sport [sportId]'s [feedKind] championships feed on [page]. */
    fun inject(fragment: CyberChampsFeedFragment, sportId: Long, feedKind: FeedKind, page: CyberGamesPage, champId: Long) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(CyberChampsFeedViewModel::class.java to Provider {
            CyberChampsFeedViewModel(sportId, feedKind, page, { pageCategories(page).flatMap { it.disciplines.orEmpty().map { d -> d.id } }.distinct() },
                champRepository, champGamesRepository, champEvents,
                dependencies.getShortProfileScenario, dependencies.requestParams, dependencies.errorHandler,
                router, gallevel.di.TournamentTableComponent.from(dependencies.appContext)::tournamentTableScreen, champId)
        }))
    }

    private val virtualGamesCategories by lazy { GetVirtualGamesCategoriesUseCase(dependencies.serviceGenerator, dependencies.requestParams) }

    /** The categories of cyber section [page] that the user's country may see, each with its disciplines. */
    private suspend fun pageCategories(page: CyberGamesPage) =
        virtualGamesCategories(page, page == CyberGamesPage.Virtual, dependencies.getCurrentCountryIdUseCase())

    /** Gives [fragment] the view-model factory of the virtual games' page: its categories, one shown at a time. */
    fun inject(fragment: VirtualGameCategoryFragment) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(VirtualGameCategoryViewModel::class.java to Provider {
            VirtualGameCategoryViewModel({ pageCategories(CyberGamesPage.Virtual) }, virtualGameCategoryStreamScenario(), dependencies.errorHandler)
        }))
    }

    /** Gives [fragment] the view-model factory of section [page]'s top championships of feed [feedKind]. */
    fun inject(fragment: CyberTopChampsFragment, page: CyberGamesPage, feedKind: FeedKind) {
        val topChamps = GetVirtualGameCategoryTopChampsStreamUseCase(ChampsRemoteDataSource(dependencies.serviceGenerator), dependencies.requestParams)
        fragment.viewModelFactory = ViewModelFactory(mapOf(CyberTopChampsViewModel::class.java to Provider {
            CyberTopChampsViewModel(page, feedKind, { pageCategories(page) }, topChamps, dependencies.errorHandler)
        }))
    }

    /** The page of cyber section [page]: the real one's championships feed of all its disciplines, the virtual one's categories. */
    fun cyberPageScreen(page: CyberGamesPage): Screen = when (page) {
        CyberGamesPage.Real -> champsFeedScreen(0L, FeedKind.LINE, page)
        CyberGamesPage.Virtual -> FragmentScreen { VirtualGameCategoryFragment() }
    }

    /** The top championships screen of cyber section [page], of the live feed when [live], else of the line. */
    fun topChampsScreen(page: CyberGamesPage, live: Boolean): Screen =
        FragmentScreen { CyberTopChampsFragment.newInstance(page, if (live) FeedKind.LIVE else FeedKind.LINE) }

    private val lolTournamentRepository by lazy {
        org.melvorix.cyber.section.impl.mainchamp.lol.data.LolTournamentRepository(dependencies.serviceGenerator, dependencies.requestParams, dependencies.dispatchers)
    }

    /** Gives [fragment] the view-model factory of LoL tournament [champId]'s page. */
    fun inject(fragment: org.melvorix.cyber.section.impl.mainchamp.lol.presentation.LolTournamentFragment, champId: Long) {
        val navigator = navigation.CyberGamesNavigator(dependencies.appContext, router, ::teamPlayersScreen) { statisticsId, sportId, _ ->
            stageTableScreen(org.melvorix.statistic.stage.api.domain.TypeStageId(statisticsId.toLong()), sportId, "")
        }
        fragment.viewModelFactory = ViewModelFactory(mapOf(org.melvorix.cyber.section.impl.mainchamp.lol.presentation.LolTournamentViewModel::class.java to Provider {
            org.melvorix.cyber.section.impl.mainchamp.lol.presentation.LolTournamentViewModel(
                dependencies.resourceManager, navigator, lottie.LottieConfigurator(),
                org.melvorix.analytics.domain.scope.CyberInternationalAnalytics(dependencies.analyticsTracker),
                dependencies.fatmanFeature.actions, dependencies.dispatchers,
                org.melvorix.cyber.section.impl.mainchamp.lol.domain.scenario.LolTournamentStatisticsScenario(champId, lolTournamentRepository),
            )
        }))
    }

    /** The page of LoL tournament [champId]. */
    fun lolTournamentScreen(champId: Long): Screen =
        FragmentScreen { org.melvorix.cyber.section.impl.mainchamp.lol.presentation.LolTournamentFragment.newInstance(champId) }

    /** The [feedKind] championships feed screen of cyber sport [sportId] (0: all its disciplines) on section [page], of championship [champId] only unless it is 0. */
    fun champsFeedScreen(sportId: Long, feedKind: FeedKind, page: CyberGamesPage = CyberGamesPage.Real, champId: Long = 0L): Screen =
        FragmentScreen { CyberChampsFeedFragment.newInstance(sportId, feedKind, page, champId) }

    /** The screen of cyber championship [champId] of sport [sportId] on section [page]: its live games. */
    fun champScreen(sportId: Long, champId: Long, page: CyberGamesPage = CyberGamesPage.Real): Screen =
        champsFeedScreen(sportId, FeedKind.LIVE, page, champId)

    private val playerCompositionRepository by lazy {
        CyberPlayerCompositionRepositoryImpl(
            PlayersCompositionRemoteDataSource(dependencies.serviceGenerator, dependencies.requestParams), PlayersCompositionLocalDataSource(),
        )
    }

    /** Gives [fragment] the view-model factory of team [teamName]'s players in discipline [subSportId]. */
    fun inject(fragment: CyberTeamPlayersFragment, subSportId: Long, teamName: String) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(CyberTeamPlayersViewModel::class.java to Provider {
            CyberTeamPlayersViewModel(subSportId, teamName, playerCompositionRepository)
        }))
    }

    /** The players screen of team [teamName] in discipline [subSportId]. */
    fun teamPlayersScreen(subSportId: Long, teamName: String): Screen =
        FragmentScreen { CyberTeamPlayersFragment.newInstance(subSportId, teamName) }

    private val factsRepository by lazy {
        org.melvorix.statistic.facts.data.FactsRepository(dependencies.dispatchers, dependencies.serviceGenerator, dependencies.requestParams)
    }

    /** Gives [fragment] the view-model factory of game [gameId]'s facts within sport [sportId]. */
    fun inject(fragment: org.melvorix.statistic.facts.presentation.fragment.FactsStatisticFragment, gameId: String, sportId: Long) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(org.melvorix.statistic.facts.presentation.fragment.FactsStatisticViewModel::class.java to Provider {
            org.melvorix.statistic.facts.presentation.fragment.FactsStatisticViewModel(gameId, sportId, factsRepository, dependencies.errorHandler, router)
        }))
    }

    /** The facts screen of game [gameId] of sport [sportId]. */
    fun factsScreen(gameId: String, sportId: Long): Screen = statistic.facts.FactsStatisticScreen(gameId, sportId)

    /** The statistic core: the statistic screens' header games and players statistic, made once from the app's services. */
    val statisticCore: statistic.StatisticCoreApi by lazy {
        statistic.StatisticCoreFeatureImpl(
            object : coroutines.CoroutinesLib { override val coroutineDispatchers = dependencies.dispatchers },
            dependencies.serviceGenerator, dependencies.onexDatabase, dependencies.requestParams, sports.SportRepository(),
            dependencies.connectionObserver, themeusecase.GetThemeUseCase(dependencies.appContext, themePreferences),
            dependencies.errorHandler, datasource.BalanceDependency(dependencies.appContext),
            statistic.StatisticFeatureFactory.createHeaderDataSource(),
        )
    }

    /** Gives [fragment] the view-model factory of game [gameId]'s players statistic. */
    fun inject(fragment: org.melvorix.statistic.player.impl.player.players_statistic.presentation.fragments.PlayersStatisticFragment, gameId: String) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(org.melvorix.statistic.player.impl.player.players_statistic.presentation.viewmodels.PlayersStatisticViewModel::class.java to Provider {
            org.melvorix.statistic.player.impl.player.players_statistic.presentation.viewmodels.PlayersStatisticViewModel(
                gameId, statisticCore.playerFeature.playersStatisticRepository, statisticCore.headerFeature.shortGameRepository,
                dependencies.resourceManager, dependencies.errorHandler,
            )
        }))
    }

    /** The players statistic screen of game [gameId]. */
    fun playersStatisticScreen(gameId: String): Screen =
        FragmentScreen { org.melvorix.statistic.player.impl.player.players_statistic.presentation.fragments.PlayersStatisticFragment.newInstance(gameId) }

    /** The sports' names for the statistic graph: the statistic core's feed sports. */
    private val statisticSports = object : sport.SportRepository {
        override fun sportName(sportId: Long) = kotlinx.coroutines.flow.flow {
            emit(statisticCore.headerFeature.shortGameRepository.sport(sportId).details.name)
        }
    }

    /** The main statistic screens' graph of game [gameId] (no team: the game's own statistic), made from the app's services. */
    fun statisticComponent(gameId: String): statistic.component.StatisticComponent {
        val getThemeUseCase = themeusecase.GetThemeUseCase(dependencies.appContext, themePreferences)
        return statistic.component.StatisticComponents.createFactory().create(
            specialevent.SpecialEventMainFeature(configRepository()),
            object : coroutines.CoroutinesLib { override val coroutineDispatchers = dependencies.dispatchers },
            statisticCore, stadium.StadiumFeature(), configfeature.ConfigFeature(resourceprovider.ResourceProvider(dependencies.resourceManager)),
            resources.ResourceSource(), remoteconfig.RemoteConfigFeature(configRepository()), dispatchersfeature.DispatchersFeature(),
            lottie.LottieEmptyConfigurator(), resourcefeature.ResourceFeature(), appsettings.AppSettingsFeature(), router,
            dependencies.errorHandler, configRepository(), dependencies.serviceGenerator, statisticSports, rules.RulesFeature(), gameId,
            dependencies.onexDatabase, logger.LoggerService(), themeusecase.GetThemeStreamUseCase(getThemeUseCase, themePreferences),
            getThemeUseCase, dependencies.connectionObserver, 0L, org.melvorix.analytics.domain.scope.StatisticAnalytics(dependencies.analyticsTracker),
            dependency.ComponentDependency(), lottie.LottieConfigurator(), services.GetServiceUseCase(), dependencies.requestParams,
            dependencies.resourceManager, lineupfeature.LineUpFeature { org.melvorix.statistic.lineup.di.LineUpComponent.from(dependencies.appContext) },
            datasource.DataSourceFeature(), message.MessageFeature(),
            lineupdependency.LineUpDependency(), dispatcher.DispatcherFeature(),
        )
    }

    /**
     * The statistic screen of game [gameId] for its sport [sportId], as a game screen opens it: a cricket game's
     * match progress (its first inning shown first), a cycling race's menus, the other sports' statistic list.
     */
    fun gameStatisticScreen(gameId: String, sportId: Long): Screen = when (sportId) {
        CRICKET -> matchProgressCricketScreen(gameId, sportId, 1)
        CYCLING -> cyclingMenusScreen(gameId, sportId)
        else -> mainStatisticListScreen(gameId, sportId)
    }

    /** The statistic screen of game [gameId] of sport [sportId] as a plain list: header, statistic blocks, events, forecast, line-ups and the rows to its other screens. */
    fun mainStatisticListScreen(gameId: String, sportId: Long): Screen =
        FragmentScreen { org.melvorix.statistic.main.plain_list.presentation.MainStatisticFragment.newInstance(gameId, sportId) }

    /** The main statistic screen of game [gameId]: both teams' header above the game's statistic blocks. */
    fun mainStatisticScreen(gameId: String): Screen =
        FragmentScreen { org.melvorix.statistic.main.common.presentation.MainStatisticComponentFragment.newInstance(gameId) }

    private val stageTableComponentFactory by lazy {
        statistic.stagetable.StageTableComponentFactoryImpl(
            object : coroutines.CoroutinesLib { override val coroutineDispatchers = dependencies.dispatchers },
            dependencies.errorHandler, dependencies.serviceGenerator, lottie.LottieConfigurator(), dependencies.connectionObserver,
            themeusecase.GetThemeUseCase(dependencies.appContext, themePreferences), sports.SportRepository(),
            datasource.StageTableLocalDataSource(), dependencies.requestParams, dependencies.resourceManager,
            specialevent.SpecialEventMainFeature(), teamstatistic.TeamStatisticFeature(),
        )
    }

    /** The graph of stage [stageId]'s rating table of sport [sportId], opened from team [teamId]. */
    fun stageTableComponent(stageId: org.melvorix.statistic.stage.api.domain.TypeStageId, sportId: Long, teamId: String) =
        stageTableComponentFactory.createComponent(stageId, sportId, router, teamId)

    /** The rating table screen of stage [stageId] of sport [sportId], opened from team [teamId]. */
    fun stageTableScreen(stageId: org.melvorix.statistic.stage.api.domain.TypeStageId, sportId: Long, teamId: String): Screen =
        FragmentScreen { org.melvorix.statistic.stage.impl.stagetable.presentation.rating.fragment.RatingStageTableFragment.newInstance(stageId, sportId, teamId) }

    private val matchProgressCricketLocalDataSource by lazy { datasource.MatchProgressCricketLocalDataSource() }

    /** The graph of cricket game [gameId]'s match progress screen (sport [sportId], inning [matchProgressId] shown first). */
    fun matchProgressCricketComponent(gameId: String, sportId: Long, matchProgressId: Int): cricket.matchprogress.di.MatchProgressCricketComponent =
        cricket.matchprogress.di.MatchProgressCricketComponentImpl.Factory.create(
            object : coroutines.CoroutinesLib { override val coroutineDispatchers = dependencies.dispatchers },
            statisticCore, router, dependencies.serviceGenerator, dependencies.resourceManager, dependencies.errorHandler,
            org.melvorix.renbeno.core.data.repositories.SportRepositoryImpl(
                org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource(), dependencies.dispatchers),
            gameId, matchProgressCricketLocalDataSource, dependencies.onexDatabase, dependencies.connectionObserver,
            themeusecase.GetThemeStreamUseCase(themeusecase.GetThemeUseCase(dependencies.appContext, themePreferences), themePreferences),
            lottie.LottieConfigurator(), sportId, matchProgressId, dependencies.requestParams,
        )

    /** The match progress screen of cricket game [gameId] of sport [sportId], inning [matchProgressId] (from 1) shown first. */
    fun matchProgressCricketScreen(gameId: String, sportId: Long, matchProgressId: Int): Screen = FragmentScreen {
        org.melvorix.statistic.match_progress.match_progress_cricket.presentation.fragments.MatchProgressCricketFragment
            .newInstance(gameId, sportId, matchProgressId)
    }

    private val cyclingMenuRepository by lazy {
        org.melvorix.statistic.cycling.impl.cycling_menu.data.CyclingMenuRepository(dependencies.serviceGenerator, dependencies.requestParams, dependencies.dispatchers)
    }

    /** Makes the cycling menu screens' graph from the app's services. */
    private val cyclingMenuComponentFactory = statistic.cycling.CyclingMenuComponent.Factory {
            _, _, _, _, _, gameId, sportId, router, errorHandler, _, _, _, _, _, _, _ ->
        statistic.cycling.CyclingMenuComponentImpl(gameId, sportId, cyclingMenuRepository, errorHandler, router, ::cyclingMenuScreen)
    }

    /** The graph of cycling race [gameId]'s menu screens (sport [sportId]). */
    fun cyclingMenuComponent(gameId: String, sportId: Long): statistic.cycling.CyclingMenuComponent =
        cyclingMenuComponentFactory.createCyclingMenuComponent(
            object : coroutines.CoroutinesLib { override val coroutineDispatchers = dependencies.dispatchers },
            statisticCore, stadium.StadiumFeature(), statisticfeature.StatisticFeature(), lottie.LottieEmptyConfigurator(),
            gameId, sportId, router, dependencies.errorHandler, dependencies.serviceGenerator, dependencies.connectionObserver,
            themeusecase.GetThemeUseCase(dependencies.appContext, themePreferences), lottie.LottieConfigurator(),
            dependencies.onexDatabase, sports.SportRepository(), dependencies.requestParams,
        )

    /** The menus screen of cycling race [gameId] of sport [sportId]. */
    fun cyclingMenusScreen(gameId: String, sportId: Long): Screen = FragmentScreen {
        org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenusFragment.newInstance(gameId, sportId)
    }

    /** Menu [menuId] of cycling race [gameId] of sport [sportId]. */
    fun cyclingMenuScreen(gameId: String, sportId: Long, menuId: String): Screen = FragmentScreen {
        org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenuFragment.newInstance(gameId, sportId, menuId)
    }

    /**
     * The graph of cyber game screen [params], kept as [componentName]: the game's team opens its
     * players, its statistic its discipline's statistic screen, its championship and "to the games" the sport's feed.
     */
    fun cyberUniversalComponent(
        params: org.melvorix.cyber.game.universal.api.CyberUniversalScreenParams,
        componentName: String,
    ) = org.melvorix.cyber.game.universal.impl.di.CyberUniversalComponent(
        dependencies, params, componentName, router, cyberSportRepository,
        teamScreen = ::teamPlayersScreen,
        statisticsScreen = { statisticsId, sportId, _ ->
            stageTableScreen(org.melvorix.statistic.stage.api.domain.TypeStageId(statisticsId.toLong()), sportId, "")
        },
        cyberGamesScreen = { sportId, live -> champsFeedScreen(sportId, if (live) FeedKind.LIVE else FeedKind.LINE) },
        champScreen = ::champScreen,
        gameStatisticScreen = ::cyberGameStatisticScreen,
    )

    /**
     * The statistic screen of cyber game [gameId] for its discipline (sport [sportId], sub-sport
     * [subSportId]): a Rainbow Six game's rounds, a synthetic game's halves, a Dota 2 game's graphs,
     * the other disciplines' maps.
     */
    fun cyberGameStatisticScreen(gameId: Long, sportId: Long, subSportId: Long): Screen = when {
        sportId in listOf(GameType.Rainbowsix.id, GameType.SiegeR6.id, GameType.RB6.id) -> rainbowRoundsScreen(gameId)
        GameType.from(sportId, subSportId) != GameType.Unknown ->
            statistic.football.di.SyntheticStatisticComponent.from(dependencies.appContext).statisticScreen(gameId)
        sportId == GameType.Dota2.sportId && subSportId == GameType.Dota2.subSportId ->
            org.melvorix.cyber.game.core.presentation.graph.di.CyberGraphComponent.from(dependencies.appContext).graphScreen(gameId)
        else -> lastMapsScreen(gameId)
    }

    /**
     * The stream of a virtual-games category's page (its disciplines, top live championships and
     * live games by championship), restarted on every connection change; the live games are read
     * again from the championships' live feed.
     */
    fun virtualGameCategoryStreamScenario(): org.melvorix.cyber.section.impl.virtualgamescategories.domain.GetVirtualGameCategoryStreamScenario {
        val champsRemote = ChampsRemoteDataSource(dependencies.serviceGenerator)
        val topEvents = org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetVirtualGameCategoryTopEventsStreamUseCase(
            champsRemote, ChampGamesRemoteDataSource(dependencies.serviceGenerator), dependencies.requestParams,
        )
        return org.melvorix.cyber.section.impl.virtualgamescategories.domain.GetVirtualGameCategoryStreamScenario(
            dependencies.connectionObserver,
            org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetSportsModelByVirtualGameCategorySportsUseCase(cyberSportRepository),
            org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetVirtualGameCategoryTopChampsStreamUseCase(champsRemote, dependencies.requestParams),
            org.melvorix.cyber.section.impl.virtualgamescategories.domain.usecase.GetVirtualGamesCategoriesUseCase(dependencies.serviceGenerator, dependencies.requestParams),
            topEvents,
            org.melvorix.betting.event_card.domain.usecase.GetGameEventStreamUseCase(loadLiveGames = { games ->
                val ids = games.map { it.id }.toSet()
                topEvents.loadGames(FeedKind.LIVE, games.map { it.champId }.distinct()).filter { it.id in ids }
            }),
            sportusecases.GetSportSimpleByIdUseCase(cyberSportRepository),
            dependencies.getCurrentCountryIdUseCase,
        )
    }

    companion object {
        private const val CRICKET = 66L
        private const val CYCLING = 31L

        /** The component of the application graph that [context] belongs to. */
        fun from(context: Context): StatsComponent = SportsDependencies.holder(context).statsComponent
    }
}
