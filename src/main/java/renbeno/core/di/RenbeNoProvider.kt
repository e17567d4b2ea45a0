package renbeno.core.di

import org.melvorix.renbeno.core.data.datasource.local.CacheScoreLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.CardInfoContentLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.ExpandedInsightsMarketsLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.ExpandedMarketsLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.GameDetailsLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.GameScreenCommonStateLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.LaunchGameLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.MarketsStateLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.MatchReviewLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.ShortStatisticLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.RenbeNoLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.StadiumInfoLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.SubGamesLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.ZoneLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.SubGameFiltersLocalDataSource
import org.melvorix.renbeno.core.data.repositories.CacheScoreRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.CardInfoContentRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.ExpandedInsightsMarketsRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.ExpandedMarketsRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.GameDetailsRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.GameScreenCommonStateRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.LaunchGameRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.LineStatisticRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.MarketsStateRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.MatchReviewRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.ShortStatisticRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.RenbeNoRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.SportRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.StadiumInfoRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.SubGamesRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.SubGameFiltersRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.TransitionToLiveRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.ZoneRepositoryImpl
import repository.CacheScoreRepository
import repository.CardInfoContentRepository
import repository.ExpandedInsightsMarketsRepository
import repository.ExpandedMarketsRepository
import repository.GameDetailsRepository
import repository.GameScreenCommonStateRepository
import repository.LaunchGameRepository
import repository.LineStatisticRepository
import repository.MarketsStateRepository
import repository.MatchReviewRepository
import repository.ShortStatisticRepository
import repository.SportGameRepository
import repository.SportRepository
import repository.StadiumInfoRepository
import repository.SubGameFiltersRepository
import repository.SubGamesRepository
import repository.TransitionToLiveRepository
import repository.ZoneRepository
import org.melvorix.renbeno.core.domain.scenarios.HandleLaunchGameScenarioResultScenarioImpl
import org.melvorix.renbeno.core.domain.scenarios.HandleLaunchSubGameScenarioResultScenarioImpl
import org.melvorix.renbeno.core.domain.scenarios.LaunchGameScenarioImpl
import org.melvorix.renbeno.core.domain.scenarios.LaunchSubGameScenarioImpl
import gameusecases.CacheScoreModelStreamUseCase
import gameusecases.CachePenaltyModelStreamUseCase
import gameusecases.CardSectionModelStreamUseCase
import usecase.CollapseAllMarketsUseCase
import gameusecases.CountTimerUseCase
import gameusecases.CurrentSubGameModelStreamUseCase
import usecase.ExpandInsightMarketUseCase
import usecase.ExpandMarketUseCase
import usecase.AllMarketsExpandedStreamUseCase
import usecase.ExpandedMarketStreamUseCase
import gameusecases.GameBroadcastModelStreamUseCase
import gameusecases.GameCommonStateStreamUseCase
import gameusecases.GameDetailsModelStreamUseCase
import usecase.GameTransferModelUseCase
import gameusecases.GetTimerModelStreamUseCase
import gameusecases.HandleLaunchGameResultScenario
import usecase.HandleLaunchSubGameResultScenario
import usecase.InsightsExpandedMarketStreamUseCase
import gameusecases.LaunchGameScenario
import usecase.LaunchSubGameScenario
import gameusecases.MarketsStateModelStreamUseCase
import gameusecases.SubGamesStreamUseCase
import gameusecases.UpdateCurrentSubGameModelUseCase
import gameusecases.UpdateGameCommonStateUseCase
import usecase.UpdateMainSubGameModelUseCase
import usecase.UpdateMarketsStateUseCase
import gameusecases.ZoneConfigUseCase
import org.melvorix.renbeno.core.domain.usecases.GetCacheScoreModelStreamUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.GetCachePenaltyModelStreamUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.CountTimerUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.GetGameTransferModelUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.GetGameDetailsModelStreamUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.GetGameBroadcastModelStreamUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.GetSubGamesStreamUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.GetTimerModelStreamUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.mainscenario.GetCardSectionModelStreamUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.mainscenario.ZoneConfigUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.markets.CollapseAllMarketsUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.markets.ExpandInsightMarketUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.markets.ExpandMarketUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.markets.GetAllMarketsExpandedStreamUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.markets.GetExpandedMarketStreamUseCaseImpl
import org.melvorix.renbeno.core.domain.usecases.markets.GetInsightsExpandedMarketStreamUseCaseImpl
import state.GetGameCommonStateStreamUseCaseImpl
import state.GetMarketsStateModelStreamUseCaseImpl
import state.UpdateGameCommonStateUseCaseImpl
import state.UpdateMarketsStateUseCaseImpl
import subgame.GetCurrentSubGameModelStreamUseCaseImpl
import subgame.UpdateCurrentSubGameModelUseCaseImpl
import subgame.UpdateMainSubGameModelUseCaseImpl

/**
 * Maps each concrete implementation to the interface the rest of the sport game code depends on.
 * Every method takes the Impl and returns it typed as its interface, so consumers never name a
 * data or domain Impl class directly. Adding a repository or use case means adding one such
 * Impl-to-interface pair here, with the Impl as the only parameter.
 */
interface RenbeNoProvider {

    /**
     * Repositories are declared first. The use cases and scenarios further down are bound the same
     * way, from their Impl types to interfaces in the usecase package.
     */
    fun provideLaunchGameRepository(
        launchGameRepositoryImpl: LaunchGameRepositoryImpl
    ): LaunchGameRepository

    fun provideGameDetailsRepository(
        gameDetailsRepositoryImpl: GameDetailsRepositoryImpl
    ): GameDetailsRepository

    fun provideRenbeNoRepository(
        renbeNoRepositoryImpl: RenbeNoRepositoryImpl
    ): SportGameRepository

    fun provideSportRepository(
        sportRepositoryImpl: SportRepositoryImpl
    ): SportRepository

    fun provideGameScreenCommonStateRepository(
        gameScreenCommonStateRepositoryImpl: GameScreenCommonStateRepositoryImpl
    ): GameScreenCommonStateRepository

    fun provideExpandedMarketsRepository(
        expandedMarketsRepositoryImpl: ExpandedMarketsRepositoryImpl
    ): ExpandedMarketsRepository

    fun provideSubGamesRepository(
        subGamesRepositoryImpl: SubGamesRepositoryImpl
    ): SubGamesRepository

    /**
     * Insight markets get their own repository, separate from ExpandedMarketsRepository. They also
     * get their own expand and stream use cases, ExpandInsightMarketUseCase and
     * InsightsExpandedMarketStreamUseCase, further down.
     */
    fun provideExpandedInsightsMarketsRepository(expandedInsightsMarketsRepositoryImpl: ExpandedInsightsMarketsRepositoryImpl): ExpandedInsightsMarketsRepository

    fun provideMarketsStateRepository(
        marketsStateRepositoryImpl: MarketsStateRepositoryImpl
    ): MarketsStateRepository

    fun provideCacheScoreRepository(
        cacheScoreRepositoryImpl: CacheScoreRepositoryImpl
    ): CacheScoreRepository

    fun provideZoneRepository(
        zoneRepositoryImpl: ZoneRepositoryImpl
    ): ZoneRepository

    fun provideStadiumInfoRepository(
        stadiumInfoRepositoryImpl: StadiumInfoRepositoryImpl
    ): StadiumInfoRepository

    fun provideCardInfoContentRepository(
        cardInfoContentRepositoryImpl: CardInfoContentRepositoryImpl
    ): CardInfoContentRepository


    fun provideSubGameFiltersRepository(
        subGameFiltersRepositoryImpl: SubGameFiltersRepositoryImpl
    ): SubGameFiltersRepository


    fun provideMatchReviewRepository(
        matchReviewRepositoryImpl: MatchReviewRepositoryImpl
    ): MatchReviewRepository

    fun provideTransitionToLiveRepository(transitionToLiveRepositoryImpl: TransitionToLiveRepositoryImpl): TransitionToLiveRepository

    /**
     * Despite the head-to-head method and parameter names, this binds LineStatisticRepositoryImpl
     * to LineStatisticRepository. Search for the binding by type, not by method name.
     */
    fun provideHeadToHeadStatisticRepository(
        headToHeadStatisticRepositoryImpl: LineStatisticRepositoryImpl
    ): LineStatisticRepository

    fun provideShortStatisticRepository(shortStatisticRepositoryImpl: ShortStatisticRepositoryImpl): ShortStatisticRepository

    fun provideUpdateCurrentSubGameModelUseCase(updateCurrentSubGameModelUseCaseImpl: UpdateCurrentSubGameModelUseCaseImpl): UpdateCurrentSubGameModelUseCase


    /**
     * Score and penalty streams are bound as two separate interfaces with separate Impl classes,
     * so either can be replaced without touching the other.
     */
    fun provideCacheScoreModelStream(getCacheScoreModelStreamUseCaseImpl: GetCacheScoreModelStreamUseCaseImpl): CacheScoreModelStreamUseCase


    fun provideCachePenaltyModelStream(getCachePenaltyModelStreamUseCaseImpl: GetCachePenaltyModelStreamUseCaseImpl): CachePenaltyModelStreamUseCase


    /**
     * The parameter is named impl, unlike its neighbours. Only the parameter and return types
     * determine the binding.
     */
    fun provideGameTransferModel(impl: GetGameTransferModelUseCaseImpl): GameTransferModelUseCase


    fun provideGameDetailsModelStream(getGameDetailsModelStreamUseCaseImpl: GetGameDetailsModelStreamUseCaseImpl): GameDetailsModelStreamUseCase


    fun provideGameBroadcastModelStream(getGameBroadcastModelStreamUseCaseImpl: GetGameBroadcastModelStreamUseCaseImpl): GameBroadcastModelStreamUseCase

    fun provideZoneConfigUseCase(zoneConfigUseCaseImpl: ZoneConfigUseCaseImpl): ZoneConfigUseCase

    fun provideSubGamesStream(getSubGamesStreamUseCaseImpl: GetSubGamesStreamUseCaseImpl): SubGamesStreamUseCase


    fun provideAllMarketsExpandedStream(getAllMarketsExpandedStreamUseCaseImpl: GetAllMarketsExpandedStreamUseCaseImpl): AllMarketsExpandedStreamUseCase

    fun provideExpandedMarketStream(getExpandedMarketStreamUseCaseImpl: GetExpandedMarketStreamUseCaseImpl): ExpandedMarketStreamUseCase

    fun provideInsightsExpandedMarketStream(getInsightsExpandedMarketStreamUseCaseImpl: GetInsightsExpandedMarketStreamUseCaseImpl): InsightsExpandedMarketStreamUseCase

    fun provideCardSectionModelStream(getCardSectionModelStreamUseCaseImpl: GetCardSectionModelStreamUseCaseImpl): CardSectionModelStreamUseCase

    /**
     * The returned interface keeps the Get prefix, while the other stream bindings drop it.
     * GetTimerModelStreamUseCase is therefore the type to inject.
     */
    fun provideTimerModelStream(getTimerModelStreamUseCaseImpl: GetTimerModelStreamUseCaseImpl): GetTimerModelStreamUseCase

    fun provideCountTimerUseCase(countTimerUseCaseImpl: CountTimerUseCaseImpl): CountTimerUseCase

    fun provideCollapseAllMarketsUseCase(collapseAllMarketsUseCaseImpl: CollapseAllMarketsUseCaseImpl): CollapseAllMarketsUseCase


    fun provideExpandMarketUseCase(expandMarketUseCaseImpl: ExpandMarketUseCaseImpl): ExpandMarketUseCase
    fun provideExpandInsightMarketUseCase(expandInsightMarketUseCaseImpl: ExpandInsightMarketUseCaseImpl): ExpandInsightMarketUseCase


    /**
     * The state package supplies both the update and the stream use case for the common screen
     * state. Markets state is bound the same way further down.
     */
    fun provideUpdateGameCommonStateUseCase(updateGameCommonStateUseCaseImpl: UpdateGameCommonStateUseCaseImpl): UpdateGameCommonStateUseCase

    fun provideGameCommonStateStream(getGameCommonStateStreamUseCaseImpl: GetGameCommonStateStreamUseCaseImpl): GameCommonStateStreamUseCase


    fun provideUpdateMainSubGameModelUseCase(updateMainSubGameModelUseCaseImpl: UpdateMainSubGameModelUseCaseImpl): UpdateMainSubGameModelUseCase

    fun provideCurrentSubGameModelStream(getCurrentSubGameModelStreamUseCaseImpl: GetCurrentSubGameModelStreamUseCaseImpl): CurrentSubGameModelStreamUseCase

    /**
     * Launching and handling the launch result are bound as separate interfaces, so each can be
     * injected on its own. The sub-game pair below follows the same split.
     */
    fun provideLaunchGameScenario(launchGameScenarioImpl: LaunchGameScenarioImpl): LaunchGameScenario

    /**
     * The Impl is named HandleLaunchGameScenarioResultScenarioImpl, while the bound interface is
     * HandleLaunchGameResultScenario. The sub-game variant uses the same naming.
     */
    fun provideHandleLaunchGameScenarioResult(handleLaunchGameScenarioResultScenarioImpl: HandleLaunchGameScenarioResultScenarioImpl): HandleLaunchGameResultScenario

    fun provideLaunchSubGameScenario(launchSubGameScenarioImpl: LaunchSubGameScenarioImpl): LaunchSubGameScenario

    fun provideHandleLaunchSubGameScenarioResult(handleLaunchSubGameScenarioResultScenarioImpl: HandleLaunchSubGameScenarioResultScenarioImpl): HandleLaunchSubGameResultScenario

    fun provideMarketsStateModelStream(getMarketsStateModelStreamUseCaseImpl: GetMarketsStateModelStreamUseCaseImpl): MarketsStateModelStreamUseCase

    fun provideUpdateMarketsStateUseCase(updateMarketsStateUseCaseImpl: UpdateMarketsStateUseCaseImpl): UpdateMarketsStateUseCase

    /**
     * Local data sources have no interface to bind to, so they are constructed directly here
     * instead of through a provide method. Each factory takes no arguments and returns a new
     * instance on every call. Repositories share cached data only if the caller creates one
     * instance and hands that same instance to all of them.
     */
    companion object {

        /**
         * Every factory follows the create-plus-class-name pattern. Calling the same factory twice
         * yields two independent caches.
         */
        fun createCacheScoreLocalDataSource() = CacheScoreLocalDataSource()

        fun createCardInfoContentLocalDataSource() = CardInfoContentLocalDataSource()

        fun createExpandedInsightsMarketsLocalDataSource() = ExpandedInsightsMarketsLocalDataSource()

        fun createExpandedMarketsLocalDataSource() = ExpandedMarketsLocalDataSource()

        fun createGameDetailsLocalDataSource() = GameDetailsLocalDataSource()

        fun createLaunchGameLocalDataSource() = LaunchGameLocalDataSource()

        fun createGameScreenCommonStateLocalDataSource() = GameScreenCommonStateLocalDataSource()

        fun createMarketsStateLocalDataSource() = MarketsStateLocalDataSource()

        fun createMatchReviewLocalDataSource() = MatchReviewLocalDataSource()

        fun createShortStatisticLocalDataSource() = ShortStatisticLocalDataSource()

        fun createSportLocalDataSource() = SportLocalDataSource()

        fun createRenbeNoLocalDataSource() = RenbeNoLocalDataSource()

        fun createStadiumInfoLocalDataSource() = StadiumInfoLocalDataSource()

        fun createSubGameFiltersLocalDataSource() = SubGameFiltersLocalDataSource()

        fun createSubGamesLocalDataSource() = SubGamesLocalDataSource()

        fun createZoneLocalDataSource() = ZoneLocalDataSource()
    }

}
