/*
 * Builds the sport game core's dependency graph once per instance and then serves it through
 * read-only properties. The constructor receives nineteen inputs. While the instance is being
 * initialized, they are passed by name to ComponentFactoryProvider.factory().create, and the
 * result is stored in delegate. After that, each RenbeNoDependencies member is a custom getter
 * with no backing field that reads the same-named member from delegate on every access. This class
 * therefore keeps no other state, and any caching or scoping of the returned objects is decided by
 * the delegate, not here.
 */
package renbeno.core.di

import coefview.CoefViewPrefsRepositoryProvider
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutinesLib
import database.DatabaseDataSource
import settings.ApplicationSettingsDataSource
import datasource.BalanceDependency
import requestparams.RequestParamsDataSource
import events.EventGroupRepository
import events.EventRepository
import geo.GetCurrentCountryIdUseCase
import lastactions.SportLastActionsInteractor
import parser.MarketParser
import network.ServiceGenerator
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.renbeno.core.data.datasource.local.CoefsLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.LinksLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.RenbeNoLocalDataSource
import resources.ResourceManager
import usecase.AllMarketsExpandedStreamUseCase
import gameusecases.CachePenaltyModelStreamUseCase
import gameusecases.CardSectionModelStreamUseCase
import usecase.CollapseAllMarketsUseCase
import gameusecases.CountTimerUseCase
import gameusecases.CurrentSubGameModelStreamUseCase
import usecase.ExpandMarketUseCase as ExpandInsightMarketUseCase
import usecase.ExpandMarketUseCase
import usecase.ExpandedMarketStreamUseCase
import gameusecases.GameBroadcastModelStreamUseCase
import gameusecases.GameCommonStateStreamUseCase
import gameusecases.GameDetailsModelStreamUseCase
import gameusecases.GetTimerModelStreamUseCase
import gameusecases.HandleLaunchGameResultScenario
import gameusecases.HandleLaunchSubGameResultScenario
import usecase.ExpandedMarketStreamUseCase as InsightsExpandedMarketStreamUseCase
import gameusecases.LaunchGameScenario
import gameusecases.LaunchSubGameScenario
import gameusecases.MarketsStateModelStreamUseCase
import sports.SportRepository
import repository.SubGameFiltersRepository
import gameusecases.UpdateCurrentSubGameModelUseCase
import usecase.UpdateMarketsStateUseCase
import gameusecases.ZoneConfigUseCase
import gameusecases.CacheScoreModelStreamUseCase
import gameusecases.SubGamesStreamUseCase
import statistic.PutStatisticHeaderDataUseCase
import time.TokenStorage
import user.SettingsDependency

/**
 * Implements RenbeNoComponent by forwarding every member to a component built from the same
 * nineteen inputs, which are also kept as public properties. The class is concrete, so every
 * member added to RenbeNoDependencies needs a matching override here or the file stops
 * compiling.
 */
class DelegatingRenbeNoComponent(
    val coroutinesLib: CoroutinesLib,
    val serviceGenerator: ServiceGenerator,
    val requestParamsDataSource: RequestParamsDataSource,
    val sportLastActionsInteractor: SportLastActionsInteractor,
    val getLocalTimeWithDiffUseCase: TokenStorage,
    val userRepository: SettingsDependency,
    val resourceManager: ResourceManager,
    val coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
    val databaseDataSource: DatabaseDataSource,
    val profileRepository: ProfileRepository,
    val tokenRefresher: TokenRefresher,
    val putStatisticHeaderDataUseCase: PutStatisticHeaderDataUseCase,
    val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    val deviceDataSource: BalanceDependency,
    val applicationSettingsDataSource: ApplicationSettingsDataSource,
    val eventGroupRepository: EventGroupRepository,
    val eventRepository: EventRepository,
    val marketParser: MarketParser,
    val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase
) : RenbeNoComponent {

    /**
     * Runs after the constructor properties are assigned, so every argument below is already set
     * when create is called. Each argument is passed by parameter name, which keeps the pairing
     * correct even if the order of create's parameters changes. The names match create's even
     * where they don't describe the type; for example, getLocalTimeWithDiffUseCase is a
     * TokenStorage. The inferred type is the RenbeNoComponent that create returns, and the
     * property is public, so callers can also reach the delegate directly.
     */
    val delegate = ComponentFactoryProvider.factory().create(
        coroutinesLib = coroutinesLib,
        serviceGenerator = serviceGenerator,
        requestParamsDataSource = requestParamsDataSource,
        sportLastActionsInteractor = sportLastActionsInteractor,
        getLocalTimeWithDiffUseCase = getLocalTimeWithDiffUseCase,
        userRepository = userRepository,
        resourceManager = resourceManager,
        coefViewPrefsRepositoryProvider = coefViewPrefsRepositoryProvider,
        databaseDataSource = databaseDataSource,
        profileRepository = profileRepository,
        tokenRefresher = tokenRefresher,
        putStatisticHeaderDataUseCase = putStatisticHeaderDataUseCase,
        getRemoteConfigUseCase = getRemoteConfigUseCase,
        deviceDataSource = deviceDataSource,
        applicationSettingsDataSource = applicationSettingsDataSource,
        eventGroupRepository = eventGroupRepository,
        eventRepository = eventRepository,
        marketParser = marketParser,
        getCurrentCountryIdUseCase = getCurrentCountryIdUseCase
    )

    /**
     * Like every override below, this property has only a getter and stores nothing. Each read
     * calls the delegate's matching member and returns whatever that member returns at that
     * moment.
     */
    override val renbeNoRepository: SportRepository
        get() = delegate.renbeNoRepository


    override val renbeNoApi: CacheScoreModelStreamUseCase
        get() = delegate.renbeNoApi
    override val renbeNoLocalCache: GameDetailsModelStreamUseCase
        get() = delegate.renbeNoLocalCache
    /**
     * This is the only forwarded member without the renbeNo prefix, and it is forwarded the same
     * way.
     */
    override val navigationHelper: UpdateMarketsStateUseCase
        get() = delegate.navigationHelper

    override val renbeNoConfig: LaunchGameScenario
        get() = delegate.renbeNoConfig

    override val renbeNoStatistics: CollapseAllMarketsUseCase
        get() = delegate.renbeNoStatistics

    override val renbeNoBets: HandleLaunchSubGameResultScenario
        get() = delegate.renbeNoBets

    override val renbeNoLocalDataSource: RenbeNoLocalDataSource
        get() = delegate.renbeNoLocalDataSource


    override val renbeNoLineup: GameCommonStateStreamUseCase
        get() = delegate.renbeNoLineup

    override val renbeNoVideo: CachePenaltyModelStreamUseCase
        get() = delegate.renbeNoVideo

    /**
     * ExpandMarketUseCase here and ExpandInsightMarketUseCase on renbeNoMarkets are both imports
     * of usecase.ExpandMarketUseCase. The two properties therefore have the same type, and only
     * the property name tells consumers which object they get.
     */
    override val renbeNoHeader: ExpandMarketUseCase
        get() = delegate.renbeNoHeader

    override val renbeNoFavorites: LaunchSubGameScenario
        get() = delegate.renbeNoFavorites

    override val renbeNoTimeline: SubGameFiltersRepository
        get() = delegate.renbeNoTimeline

    override val renbeNoScoreboard: ZoneConfigUseCase
        get() = delegate.renbeNoScoreboard

    override val renbeNoMarkets: ExpandInsightMarketUseCase
        get() = delegate.renbeNoMarkets
    /**
     * InsightsExpandedMarketStreamUseCase is an alias of usecase.ExpandedMarketStreamUseCase, the
     * same type as renbeNoEvents. Swapping these two getters would still compile while handing out
     * the other object.
     */
    override val renbeNoAnalytics: InsightsExpandedMarketStreamUseCase
        get() = delegate.renbeNoAnalytics

    override val renbeNoPlayers: UpdateCurrentSubGameModelUseCase
        get() = delegate.renbeNoPlayers

    /**
     * This is one of three members typed from the org.melvorix.renbeno.core.data.datasource.local
     * package; the others are renbeNoLocalDataSource and renbeNoLocalLinks.
     */
    override val renbeNoCoefs: CoefsLocalDataSource
        get() = delegate.renbeNoCoefs

    override val renbeNoEvents: ExpandedMarketStreamUseCase
        get() = delegate.renbeNoEvents

    override val renbeNoTeams: CountTimerUseCase
        get() = delegate.renbeNoTeams

    override val renbeNoLocalStore: CardSectionModelStreamUseCase
        get() = delegate.renbeNoLocalStore

    override val renbeNoLocalLinks: LinksLocalDataSource
        get() = delegate.renbeNoLocalLinks

    override val renbeNoNews: GetTimerModelStreamUseCase
        get() = delegate.renbeNoNews

    override val renbeNoRules: HandleLaunchGameResultScenario
        get() = delegate.renbeNoRules

    override val renbeNoOdds: MarketsStateModelStreamUseCase
        get() = delegate.renbeNoOdds

    override val renbeNoSettings: GameBroadcastModelStreamUseCase
        get() = delegate.renbeNoSettings

    override val renbeNoResults: AllMarketsExpandedStreamUseCase
        get() = delegate.renbeNoResults

    override val renbeNoHistory: CurrentSubGameModelStreamUseCase
        get() = delegate.renbeNoHistory

    /**
     * This is the last of the twenty-nine forwarded members, one for each property
     * RenbeNoDependencies declares. Their order here differs from the interface's, which Kotlin
     * does not require to match.
     */
    override val renbeNoReference: SubGamesStreamUseCase
        get() = delegate.renbeNoReference
}
