/*
 * Builds and holds the dependencies of one sport game screen. The constructor makes the screen's
 * local data sources and passes them into a single GameScreenRepository and into the market, sport
 * and live-transition repositories, then exposes the results through RenbeNoComponent. Data
 * sources and repositories are made eagerly during construction, in declaration order. Every use
 * case and scenario member is a lazy property, built on first read and reused after that. Only
 * Factory.create reaches the private constructor, and each call yields a new graph that shares
 * nothing with graphs made earlier.
 */
package renbeno.core.di

import app.matchinfo.MatchInfoWriter
import coefview.CoefViewPrefsRepositoryProvider
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutinesLib
import database.DatabaseDataSource
import datasource.BalanceDependency
import events.EventGroupRepository
import events.EventRepository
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
import gameusecases.HandleLaunchSubGameResultScenario
import gameusecases.LaunchLineGameStreamUseCase
import gameusecases.LaunchLiveGameStreamUseCase
import gameusecases.LaunchSubGameScenario
import gameusecases.LaunchTransferGameStreamUseCase
import gameusecases.MarketsStateModelStreamUseCase
import gameusecases.SaveLaunchGameErrorTypeUseCase
import gameusecases.SubGamesStreamUseCase
import gameusecases.UpdateCurrentSubGameModelUseCase
import gameusecases.UpdateGameCommonStateUseCase
import gameusecases.ZoneConfigUseCase
import geo.GetCurrentCountryIdUseCase
import lastactions.SportLastActionsInteractor
import network.ServiceGenerator
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.renbeno.core.data.GameScreenLocalDataSources
import org.melvorix.renbeno.core.data.GameScreenRepository
import org.melvorix.renbeno.core.data.datasource.remote.TransitionToLiveRemoteDataSource
import org.melvorix.renbeno.core.data.repositories.SportRepositoryFactory
import org.melvorix.renbeno.core.data.repositories.SubGameFiltersRepositoryFactory
import org.melvorix.renbeno.core.data.repositories.TransitionToLiveRepositoryFactory
import org.melvorix.renbeno.core.domain.scenarios.LaunchGameScenarioImpl
import org.melvorix.renbeno.core.domain.usecases.GetSportNameUseCaseFactory
import parser.MarketParser
import repository.ExpandedMarketsRepository
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import settings.ApplicationSettingsDataSource
import sports.SportRepository
import statistic.PutStatisticHeaderDataUseCase
import time.TokenStorage
import user.SettingsDependency
import usecase.AllMarketsExpandedStreamUseCase
import usecase.CollapseAllMarketsUseCase
import usecase.ExpandMarketUseCase
import usecase.ExpandedMarketStreamUseCase
import usecase.UpdateMarketsStateUseCase

/**
 * The sport game core's graph, kept by hand like a generated component: one per open game screen.
 * Its local data sources come from [RenbeNoProvider]'s creators, each made once, so every
 * repository and use case of the screen shares them; the use cases are made once on first use.
 * The app's user interactor comes in as the user repository.
 */
class DaggerRenbeNoComponent private constructor(
    coroutinesLib: CoroutinesLib,
    serviceGenerator: ServiceGenerator,
    requestParamsDataSource: RequestParamsDataSource,
    sportLastActionsInteractor: SportLastActionsInteractor,
    userRepository: SettingsDependency,
    resourceManager: ResourceManager,
    getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) : RenbeNoComponent {
    /**
     * Read once from coroutinesLib and handed to GameScreenRepository, the live-transition
     * repository and the sport repository, so those three share one set of dispatchers.
     */
    private val dispatchers = coroutinesLib.coroutineDispatchers
    /**
     * Checked at construction, not at first use: if the SettingsDependency passed in is not a
     * UserInteractor, Factory.create throws IllegalStateException with this message before any use
     * case exists.
     */
    private val userInteractor = userRepository as? UserInteractor
        ?: error("The game core needs the app's UserInteractor as its user repository")

    /**
     * This same instance goes into MatchInfoWriter inside repository, so the data source exposed
     * here is the one that writer was given.
     */
    override val renbeNoLocalDataSource = RenbeNoProvider.createRenbeNoLocalDataSource()
    /**
     * This and renbeNoCoefs are constructed directly rather than through RenbeNoProvider, and
     * nothing else in this graph is handed them.
     */
    override val renbeNoLocalLinks = org.melvorix.renbeno.core.data.datasource.local.LinksLocalDataSource()
    override val renbeNoCoefs = org.melvorix.renbeno.core.data.datasource.local.CoefsLocalDataSource()

    /** The screen's score and clock, and its markets: the screen's feature shares them. */
    val cacheScoreLocalDataSource = RenbeNoProvider.createCacheScoreLocalDataSource()
    /**
     * This, cacheScoreLocalDataSource and sportLocalDataSource must stay above repository:
     * property initializers run in declaration order, and repository's initializer reads all
     * three.
     */
    val marketsLocalDataSource = RenbeNoProvider.createMarketsStateLocalDataSource()
    /**
     * One instance is handed to both repository and sportRepository, so the sport names
     * sportRepository serves come from the same store the game repository was given.
     */
    private val sportLocalDataSource = RenbeNoProvider.createSportLocalDataSource()

    /** The screen's game: the feeds' last answers, kept in the screen's local data sources. */
    val repository = GameScreenRepository(
        serviceGenerator, requestParamsDataSource, dispatchers, resourceManager::is24HourFormat,
        MatchInfoWriter(renbeNoLocalDataSource),
        GameScreenLocalDataSources(
            RenbeNoProvider.createGameDetailsLocalDataSource(), RenbeNoProvider.createSubGamesLocalDataSource(),
            marketsLocalDataSource, cacheScoreLocalDataSource,
            RenbeNoProvider.createZoneLocalDataSource(), RenbeNoProvider.createCardInfoContentLocalDataSource(),
            RenbeNoProvider.createGameScreenCommonStateLocalDataSource(), RenbeNoProvider.createStadiumInfoLocalDataSource(),
            RenbeNoProvider.createLaunchGameLocalDataSource(), RenbeNoProvider.createMatchReviewLocalDataSource(),
            sportLocalDataSource,
        ),
    )
    /**
     * expandedMarkets and expandedInsightsMarkets keep separate sets of opened market ids over
     * separate data sources, so a change through one never shows in the other; check which one
     * each use case below receives.
     */
    private val expandedMarkets = ExpandedMarketsRepository(RenbeNoProvider.createExpandedMarketsLocalDataSource())
    private val expandedInsightsMarkets = ExpandedMarketsRepository(RenbeNoProvider.createExpandedInsightsMarketsLocalDataSource())
    /**
     * Only LaunchTransferGameStreamUseCase inside renbeNoConfig uses it, yet it and its remote
     * data source are built at construction even if renbeNoConfig is never read.
     */
    private val transitionToLiveRepository = TransitionToLiveRepositoryFactory.newInstance(
        TransitionToLiveRemoteDataSource(serviceGenerator), dispatchers,
    )

    /** The sports' names that the screen's feeds named, and the use case that reads one. */
    val sportRepository = SportRepositoryFactory.newInstance(sportLocalDataSource, dispatchers)
    /**
     * Made on first read; it wraps the eager sportRepository above.
     */
    val getSportNameUseCase by lazy { GetSportNameUseCaseFactory.newInstance(sportRepository) }

    /**
     * Built at construction; renbeNoReference receives this same instance.
     */
    override val renbeNoTimeline = SubGameFiltersRepositoryFactory.newInstance(RenbeNoProvider.createSubGameFiltersLocalDataSource())
    /**
     * A new SportRepository made with no arguments; it is a different object from sportRepository
     * and is not given sportLocalDataSource.
     */
    override val renbeNoRepository = SportRepository()
    /**
     * Each lazy member from here on uses Kotlin's default synchronized lazy: it is built once on
     * first read, even across threads, and the same object is returned afterwards. All members
     * that take repository share the one GameScreenRepository.
     */
    override val renbeNoApi by lazy { CacheScoreModelStreamUseCase(repository) }
    override val renbeNoVideo by lazy { CachePenaltyModelStreamUseCase(repository) }
    override val renbeNoLocalStore by lazy { CardSectionModelStreamUseCase(repository) }
    override val renbeNoTeams by lazy { CountTimerUseCase() }
    override val renbeNoReference by lazy { SubGamesStreamUseCase(repository, renbeNoTimeline) }
    /**
     * Reading this first also builds renbeNoReference, and both then hold the same
     * SubGamesStreamUseCase.
     */
    override val renbeNoHistory by lazy { CurrentSubGameModelStreamUseCase(repository, renbeNoReference) }
    override val renbeNoSettings by lazy { GameBroadcastModelStreamUseCase(repository) }
    override val renbeNoLineup by lazy { GameCommonStateStreamUseCase(repository) }
    override val renbeNoLocalCache by lazy { GameDetailsModelStreamUseCase(repository) }
    override val renbeNoNews by lazy { GetTimerModelStreamUseCase(repository) }
    override val renbeNoRules by lazy { HandleLaunchGameResultScenario(repository) }
    override val renbeNoBets by lazy { HandleLaunchSubGameResultScenario(repository) }
    override val renbeNoOdds by lazy { MarketsStateModelStreamUseCase(repository) }
    override val renbeNoPlayers by lazy { UpdateCurrentSubGameModelUseCase(repository) }
    override val renbeNoScoreboard by lazy { ZoneConfigUseCase(repository) }
    override val navigationHelper by lazy { UpdateMarketsStateUseCase(repository) }
    /**
     * renbeNoHeader, renbeNoEvents, renbeNoResults and renbeNoStatistics work on expandedMarkets;
     * renbeNoMarkets and renbeNoAnalytics work on expandedInsightsMarkets.
     */
    override val renbeNoHeader by lazy { ExpandMarketUseCase(expandedMarkets) }
    override val renbeNoMarkets by lazy { ExpandMarketUseCase(expandedInsightsMarkets) }
    override val renbeNoEvents by lazy { ExpandedMarketStreamUseCase(expandedMarkets) }
    override val renbeNoAnalytics by lazy { ExpandedMarketStreamUseCase(expandedInsightsMarkets) }
    /**
     * The only use case here given both an expanded-markets repository and the game repository.
     */
    override val renbeNoResults by lazy { AllMarketsExpandedStreamUseCase(expandedMarkets, repository) }
    /**
     * Given only expandedMarkets, so the set kept in expandedInsightsMarkets is not handed to it.
     */
    override val renbeNoStatistics by lazy { CollapseAllMarketsUseCase(expandedMarkets) }
    /**
     * Receives the userInteractor checked at construction and the app's
     * getCurrentCountryIdUseCase, the same two that renbeNoConfig receives.
     */
    override val renbeNoFavorites by lazy { LaunchSubGameScenario(repository, userInteractor, getCurrentCountryIdUseCase) }
    override val renbeNoConfig by lazy {
        // The five use cases built inline here are made when renbeNoConfig is first read and
        // belong to it alone; the UpdateGameCommonStateUseCase and SaveLaunchGameErrorTypeUseCase
        // made here are not held by any other member.
        LaunchGameScenarioImpl(
            LaunchLineGameStreamUseCase(repository), LaunchLiveGameStreamUseCase(repository),
            LaunchTransferGameStreamUseCase(transitionToLiveRepository), userInteractor, getCurrentCountryIdUseCase,
            sportLastActionsInteractor, SaveLaunchGameErrorTypeUseCase(repository), UpdateGameCommonStateUseCase(repository),
        )
    }

    /** Builds the game core from the app's parts; those the game screens use none of yet are taken and not kept. */
    class Factory : RenbeNoComponent.ComponentFactory {
        /**
         * Each call builds a new component with its own data sources. Only seven of the nineteen
         * parameters reach the constructor, and the call throws if userRepository is not a
         * UserInteractor.
         */
        override fun create(
            coroutinesLib: CoroutinesLib,
            serviceGenerator: ServiceGenerator,
            requestParamsDataSource: RequestParamsDataSource,
            sportLastActionsInteractor: SportLastActionsInteractor,
            getLocalTimeWithDiffUseCase: TokenStorage,
            userRepository: SettingsDependency,
            resourceManager: ResourceManager,
            coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
            databaseDataSource: DatabaseDataSource,
            profileRepository: ProfileRepository,
            tokenRefresher: TokenRefresher,
            putStatisticHeaderDataUseCase: PutStatisticHeaderDataUseCase,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            deviceDataSource: BalanceDependency,
            applicationSettingsDataSource: ApplicationSettingsDataSource,
            eventGroupRepository: EventGroupRepository,
            eventRepository: EventRepository,
            marketParser: MarketParser,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
        ): DaggerRenbeNoComponent = DaggerRenbeNoComponent(
            coroutinesLib, serviceGenerator, requestParamsDataSource, sportLastActionsInteractor, userRepository,
            resourceManager, getCurrentCountryIdUseCase,
        )
    }
}

/** Where [DelegatingRenbeNoComponent] gets the factory of the component it forwards to. */
object ComponentFactoryProvider {
    /**
     * Returns a new Factory on each call; Factory holds no state, so it makes no difference which
     * instance is used.
     */
    fun factory(): DaggerRenbeNoComponent.Factory = DaggerRenbeNoComponent.Factory()
}
