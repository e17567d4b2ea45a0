/*
 * Lists the twenty-nine objects the sport game core hands to other modules, plus a holder type for
 * reaching them. The interface has no state or behavior of its own. RenbeNoComponent extends it,
 * DelegatingRenbeNoComponent implements it by reading each member from a factory-built delegate,
 * and DependenciesProvider lets any owner publish one instance. Adding a property here requires
 * both an implementation in the component the factory builds and a forwarding override in
 * DelegatingRenbeNoComponent.
 */
package renbeno.core.di

import org.melvorix.renbeno.core.data.datasource.local.CoefsLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.LinksLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.RenbeNoLocalDataSource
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

/**
 * Contract that exposes the sport game core's use cases, scenarios, repositories and local data
 * sources to other modules. Several property names don't describe what they return; for example,
 * renbeNoApi yields a CacheScoreModelStreamUseCase. Go by the declared type when consuming or
 * wiring a member.
 */
interface RenbeNoDependencies {
    val renbeNoApi: CacheScoreModelStreamUseCase

    val renbeNoFavorites: LaunchSubGameScenario

    val renbeNoBets: HandleLaunchSubGameResultScenario

    /**
     * ExpandInsightMarketUseCase is an import alias of usecase.ExpandMarketUseCase, so this
     * property has the same type as renbeNoHeader.
     */
    val renbeNoMarkets: ExpandInsightMarketUseCase

    val renbeNoOdds: MarketsStateModelStreamUseCase

    val renbeNoEvents: ExpandedMarketStreamUseCase

    val renbeNoResults: AllMarketsExpandedStreamUseCase

    /**
     * InsightsExpandedMarketStreamUseCase aliases usecase.ExpandedMarketStreamUseCase, which makes
     * this the same type as renbeNoEvents. An implementation could return either object from
     * either property without a compile error.
     */
    val renbeNoAnalytics: InsightsExpandedMarketStreamUseCase

    val renbeNoStatistics: CollapseAllMarketsUseCase

    val renbeNoTimeline: SubGameFiltersRepository

    val renbeNoReference: SubGamesStreamUseCase

    val renbeNoLineup: GameCommonStateStreamUseCase

    val renbeNoHistory: CurrentSubGameModelStreamUseCase

    val renbeNoPlayers: UpdateCurrentSubGameModelUseCase

    val renbeNoTeams: CountTimerUseCase

    val renbeNoScoreboard: ZoneConfigUseCase

    val renbeNoHeader: ExpandMarketUseCase

    val renbeNoVideo: CachePenaltyModelStreamUseCase

    val renbeNoNews: GetTimerModelStreamUseCase

    val renbeNoSettings: GameBroadcastModelStreamUseCase

    val renbeNoConfig: LaunchGameScenario

    val renbeNoRules: HandleLaunchGameResultScenario

    val renbeNoRepository: SportRepository

    val renbeNoLocalCache: GameDetailsModelStreamUseCase

    val renbeNoLocalStore: CardSectionModelStreamUseCase

    /**
     * This member and the two after it are the only local data sources in the contract.
     */
    val renbeNoLocalLinks: LinksLocalDataSource

    val renbeNoLocalDataSource: RenbeNoLocalDataSource

    val renbeNoCoefs: CoefsLocalDataSource

    val navigationHelper: UpdateMarketsStateUseCase

    /**
     * Lets a class that owns the dependencies expose them as a single RenbeNoDependencies value.
     * Consumers then need only this interface, not the component or its factory.
     */
    interface DependenciesProvider {
        val dependencies: RenbeNoDependencies
    }
}
