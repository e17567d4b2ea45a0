/*
 * Declares one interface with a function per repository, use case and scenario, each taking an
 * implementation-named parameter and returning the type the rest of the code asks for. A companion
 * object adds factories for local data sources. Most parameter and return names are import aliases
 * of one class, so those functions take and return the very same type. Many repository aliases all
 * point at GameScreenRepository. Nothing here holds state or needs calls in a set order.
 */
package renbeno.core.di

import org.melvorix.renbeno.core.data.datasource.local.CacheScoreLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.CardInfoContentLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.ExpandedMarketsLocalDataSource as ExpandedInsightsMarketsLocalDataSource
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
import org.melvorix.renbeno.core.data.GameScreenRepository as CacheScoreRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as CardInfoContentRepositoryImpl
import repository.ExpandedMarketsRepository as ExpandedInsightsMarketsRepositoryImpl
import repository.ExpandedMarketsRepository as ExpandedMarketsRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as GameDetailsRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as GameScreenCommonStateRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as LaunchGameRepositoryImpl
import repository.LineStatisticRepository as LineStatisticRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as MarketsStateRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as MatchReviewRepositoryImpl
import repository.ShortStatisticRepository as ShortStatisticRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as RenbeNoRepositoryImpl
import sports.SportRepository as SportRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as StadiumInfoRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as SubGamesRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.SubGameFiltersRepositoryImpl
import org.melvorix.renbeno.core.data.repositories.TransitionToLiveRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as ZoneRepositoryImpl
import org.melvorix.renbeno.core.data.GameScreenRepository as CacheScoreRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as CardInfoContentRepository
import repository.ExpandedMarketsRepository as ExpandedInsightsMarketsRepository
import repository.ExpandedMarketsRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as GameDetailsRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as GameScreenCommonStateRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as LaunchGameRepository
import repository.LineStatisticRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as MarketsStateRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as MatchReviewRepository
import repository.ShortStatisticRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as SportGameRepository
import sports.SportRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as StadiumInfoRepository
import repository.SubGameFiltersRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as SubGamesRepository
import repository.TransitionToLiveRepository
import org.melvorix.renbeno.core.data.GameScreenRepository as ZoneRepository
import gameusecases.HandleLaunchGameResultScenario as HandleLaunchGameScenarioResultScenarioImpl
import gameusecases.HandleLaunchSubGameResultScenario as HandleLaunchSubGameScenarioResultScenarioImpl
import org.melvorix.renbeno.core.domain.scenarios.LaunchGameScenarioImpl
import gameusecases.LaunchSubGameScenario as LaunchSubGameScenarioImpl
import gameusecases.CacheScoreModelStreamUseCase
import gameusecases.CachePenaltyModelStreamUseCase
import gameusecases.CardSectionModelStreamUseCase
import usecase.CollapseAllMarketsUseCase
import gameusecases.CountTimerUseCase
import gameusecases.CurrentSubGameModelStreamUseCase
import usecase.ExpandMarketUseCase as ExpandInsightMarketUseCase
import usecase.ExpandMarketUseCase
import usecase.AllMarketsExpandedStreamUseCase
import usecase.ExpandedMarketStreamUseCase
import gameusecases.GameBroadcastModelStreamUseCase
import gameusecases.GameCommonStateStreamUseCase
import gameusecases.GameDetailsModelStreamUseCase
import gameusecases.LaunchTransferGameStreamUseCase as GameTransferModelUseCase
import gameusecases.GetTimerModelStreamUseCase
import gameusecases.HandleLaunchGameResultScenario
import gameusecases.HandleLaunchSubGameResultScenario
import usecase.ExpandedMarketStreamUseCase as InsightsExpandedMarketStreamUseCase
import gameusecases.LaunchGameScenario
import gameusecases.LaunchSubGameScenario
import gameusecases.MarketsStateModelStreamUseCase
import gameusecases.SubGamesStreamUseCase
import gameusecases.UpdateCurrentSubGameModelUseCase
import gameusecases.UpdateGameCommonStateUseCase
import usecase.UpdateMainSubGameModelUseCase
import usecase.UpdateMarketsStateUseCase
import gameusecases.ZoneConfigUseCase
import gameusecases.CacheScoreModelStreamUseCase as GetCacheScoreModelStreamUseCaseImpl
import gameusecases.CachePenaltyModelStreamUseCase as GetCachePenaltyModelStreamUseCaseImpl
import gameusecases.CountTimerUseCase as CountTimerUseCaseImpl
import gameusecases.LaunchTransferGameStreamUseCase as GetGameTransferModelUseCaseImpl
import gameusecases.GameDetailsModelStreamUseCase as GetGameDetailsModelStreamUseCaseImpl
import gameusecases.GameBroadcastModelStreamUseCase as GetGameBroadcastModelStreamUseCaseImpl
import gameusecases.SubGamesStreamUseCase as GetSubGamesStreamUseCaseImpl
import gameusecases.GetTimerModelStreamUseCase as GetTimerModelStreamUseCaseImpl
import gameusecases.CardSectionModelStreamUseCase as GetCardSectionModelStreamUseCaseImpl
import gameusecases.ZoneConfigUseCase as ZoneConfigUseCaseImpl
import usecase.CollapseAllMarketsUseCase as CollapseAllMarketsUseCaseImpl
import usecase.ExpandMarketUseCase as ExpandInsightMarketUseCaseImpl
import usecase.ExpandMarketUseCase as ExpandMarketUseCaseImpl
import usecase.AllMarketsExpandedStreamUseCase as GetAllMarketsExpandedStreamUseCaseImpl
import usecase.ExpandedMarketStreamUseCase as GetExpandedMarketStreamUseCaseImpl
import usecase.ExpandedMarketStreamUseCase as GetInsightsExpandedMarketStreamUseCaseImpl
import gameusecases.GameCommonStateStreamUseCase as GetGameCommonStateStreamUseCaseImpl
import gameusecases.MarketsStateModelStreamUseCase as GetMarketsStateModelStreamUseCaseImpl
import gameusecases.UpdateGameCommonStateUseCase as UpdateGameCommonStateUseCaseImpl
import usecase.UpdateMarketsStateUseCase as UpdateMarketsStateUseCaseImpl
import gameusecases.CurrentSubGameModelStreamUseCase as GetCurrentSubGameModelStreamUseCaseImpl
import gameusecases.UpdateCurrentSubGameModelUseCase as UpdateCurrentSubGameModelUseCaseImpl
import usecase.UpdateMainSubGameModelUseCase as UpdateMainSubGameModelUseCaseImpl

/**
 * Every provide function has no body, so an implementer must supply each one. Where a signature
 * reads X to X, returning the argument unchanged already satisfies the type.
 */
interface RenbeNoProvider {

    /**
     * LaunchGameRepositoryImpl and LaunchGameRepository are both aliases of GameScreenRepository,
     * so this maps GameScreenRepository to itself. Retargeting either alias import changes this
     * signature.
     */
    fun provideLaunchGameRepository(
        launchGameRepositoryImpl: LaunchGameRepositoryImpl
    ): LaunchGameRepository

    /**
     * This has the same GameScreenRepository-to-GameScreenRepository shape as
     * provideLaunchGameRepository, reached through the GameDetails aliases.
     */
    fun provideGameDetailsRepository(
        gameDetailsRepositoryImpl: GameDetailsRepositoryImpl
    ): GameDetailsRepository

    /**
     * Callers see the return alias SportGameRepository, yet it and the parameter are still
     * GameScreenRepository. It is unrelated to the sports.SportRepository that
     * provideSportRepository returns.
     */
    fun provideRenbeNoRepository(
        renbeNoRepositoryImpl: RenbeNoRepositoryImpl
    ): SportGameRepository

    /**
     * SportRepositoryImpl is an alias of sports.SportRepository, so parameter and result are one
     * type, distinct from the GameScreenRepository aliases around it.
     */
    fun provideSportRepository(
        sportRepositoryImpl: SportRepositoryImpl
    ): SportRepository

    /**
     * Another GameScreenRepository identity mapping. The sub-games, markets-state, cache-score,
     * zone, stadium-info, card-info-content and match-review functions below have this same type
     * on both sides.
     */
    fun provideGameScreenCommonStateRepository(
        gameScreenCommonStateRepositoryImpl: GameScreenCommonStateRepositoryImpl
    ): GameScreenCommonStateRepository

    /**
     * Parameter and result both resolve to repository.ExpandedMarketsRepository, the class
     * provideExpandedInsightsMarketsRepository also handles. The two functions have identical
     * signatures and differ only by name.
     */
    fun provideExpandedMarketsRepository(
        expandedMarketsRepositoryImpl: ExpandedMarketsRepositoryImpl
    ): ExpandedMarketsRepository

    /**
     * GameScreenRepository again, so by type alone a caller can't tell this result from the launch
     * or details repositories.
     */
    fun provideSubGamesRepository(
        subGamesRepositoryImpl: SubGamesRepositoryImpl
    ): SubGamesRepository

    /**
     * The Insights aliases make this repository.ExpandedMarketsRepository on both sides. Its data
     * source counterpart is createExpandedInsightsMarketsLocalDataSource.
     */
    fun provideExpandedInsightsMarketsRepository(expandedInsightsMarketsRepositoryImpl: ExpandedInsightsMarketsRepositoryImpl): ExpandedInsightsMarketsRepository

    fun provideMarketsStateRepository(
        marketsStateRepositoryImpl: MarketsStateRepositoryImpl
    ): MarketsStateRepository

    /**
     * Cache-score, zone, stadium-info and card-info-content each pair their own aliases, and all
     * of them resolve to GameScreenRepository.
     */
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


    /**
     * Unlike the repository functions above, the parameter here is
     * core.data.repositories.SubGameFiltersRepositoryImpl and the result is
     * repository.SubGameFiltersRepository. These are two separately imported types.
     */
    fun provideSubGameFiltersRepository(
        subGameFiltersRepositoryImpl: SubGameFiltersRepositoryImpl
    ): SubGameFiltersRepository


    /**
     * The match-review aliases again both resolve to GameScreenRepository.
     */
    fun provideMatchReviewRepository(
        matchReviewRepositoryImpl: MatchReviewRepositoryImpl
    ): MatchReviewRepository

    /**
     * As with sub-game filters, parameter and result come from different imports
     * (core.data.repositories versus repository), so this maps one type onto another rather than
     * onto itself.
     */
    fun provideTransitionToLiveRepository(transitionToLiveRepositoryImpl: TransitionToLiveRepositoryImpl): TransitionToLiveRepository

    /**
     * The function name speaks of head-to-head statistics, but both sides resolve to
     * repository.LineStatisticRepository.
     */
    fun provideHeadToHeadStatisticRepository(
        headToHeadStatisticRepositoryImpl: LineStatisticRepositoryImpl
    ): LineStatisticRepository

    /**
     * The short-statistic alias pair resolves to repository.ShortStatisticRepository on both
     * sides.
     */
    fun provideShortStatisticRepository(shortStatisticRepositoryImpl: ShortStatisticRepositoryImpl): ShortStatisticRepository

    /**
     * From here on, use case functions pair an Impl alias with the plain import of the same class
     * from the gameusecases or usecase package, so each maps a type to itself.
     */
    fun provideUpdateCurrentSubGameModelUseCase(updateCurrentSubGameModelUseCaseImpl: UpdateCurrentSubGameModelUseCaseImpl): UpdateCurrentSubGameModelUseCase


    /**
     * The score cache stream and the penalty cache stream below are separate gameusecases classes,
     * each mapped to itself.
     */
    fun provideCacheScoreModelStream(getCacheScoreModelStreamUseCaseImpl: GetCacheScoreModelStreamUseCaseImpl): CacheScoreModelStreamUseCase


    fun provideCachePenaltyModelStream(getCachePenaltyModelStreamUseCaseImpl: GetCachePenaltyModelStreamUseCaseImpl): CachePenaltyModelStreamUseCase


    /**
     * Both GetGameTransferModelUseCaseImpl and GameTransferModelUseCase alias
     * gameusecases.LaunchTransferGameStreamUseCase. The return name drops the Stream wording the
     * class carries.
     */
    fun provideGameTransferModel(impl: GetGameTransferModelUseCaseImpl): GameTransferModelUseCase


    fun provideGameDetailsModelStream(getGameDetailsModelStreamUseCaseImpl: GetGameDetailsModelStreamUseCaseImpl): GameDetailsModelStreamUseCase


    /**
     * The broadcast stream maps gameusecases.GameBroadcastModelStreamUseCase to itself, like the
     * details stream above.
     */
    fun provideGameBroadcastModelStream(getGameBroadcastModelStreamUseCaseImpl: GetGameBroadcastModelStreamUseCaseImpl): GameBroadcastModelStreamUseCase

    fun provideZoneConfigUseCase(zoneConfigUseCaseImpl: ZoneConfigUseCaseImpl): ZoneConfigUseCase

    fun provideSubGamesStream(getSubGamesStreamUseCaseImpl: GetSubGamesStreamUseCaseImpl): SubGamesStreamUseCase


    /**
     * The market expansion functions come from the usecase package, unlike the gameusecases ones
     * around them.
     */
    fun provideAllMarketsExpandedStream(getAllMarketsExpandedStreamUseCaseImpl: GetAllMarketsExpandedStreamUseCaseImpl): AllMarketsExpandedStreamUseCase

    /**
     * This returns usecase.ExpandedMarketStreamUseCase, the same class
     * provideInsightsExpandedMarketStream returns, so the two differ only in name.
     */
    fun provideExpandedMarketStream(getExpandedMarketStreamUseCaseImpl: GetExpandedMarketStreamUseCaseImpl): ExpandedMarketStreamUseCase

    /**
     * The Insights stream is usecase.ExpandedMarketStreamUseCase on both sides, shared with
     * provideExpandedMarketStream.
     */
    fun provideInsightsExpandedMarketStream(getInsightsExpandedMarketStreamUseCaseImpl: GetInsightsExpandedMarketStreamUseCaseImpl): InsightsExpandedMarketStreamUseCase

    fun provideCardSectionModelStream(getCardSectionModelStreamUseCaseImpl: GetCardSectionModelStreamUseCaseImpl): CardSectionModelStreamUseCase

    /**
     * GetTimerModelStreamUseCase is imported without an alias, so the return keeps its Get prefix
     * while the parameter alias adds Impl.
     */
    fun provideTimerModelStream(getTimerModelStreamUseCaseImpl: GetTimerModelStreamUseCaseImpl): GetTimerModelStreamUseCase

    /**
     * This is kept apart from the timer model stream. Both of its sides are
     * gameusecases.CountTimerUseCase.
     */
    fun provideCountTimerUseCase(countTimerUseCaseImpl: CountTimerUseCaseImpl): CountTimerUseCase

    /**
     * Collapse-all shares the usecase package with provideAllMarketsExpandedStream.
     */
    fun provideCollapseAllMarketsUseCase(collapseAllMarketsUseCaseImpl: CollapseAllMarketsUseCaseImpl): CollapseAllMarketsUseCase


    /**
     * The expand and expand-insight functions both map usecase.ExpandMarketUseCase to itself, and
     * only their names tell them apart.
     */
    fun provideExpandMarketUseCase(expandMarketUseCaseImpl: ExpandMarketUseCaseImpl): ExpandMarketUseCase
    /**
     * The ExpandInsight aliases give the same class as provideExpandMarketUseCase.
     */
    fun provideExpandInsightMarketUseCase(expandInsightMarketUseCaseImpl: ExpandInsightMarketUseCaseImpl): ExpandInsightMarketUseCase


    /**
     * This is the update counterpart of provideGameCommonStateStream, and both map a gameusecases
     * class to itself.
     */
    fun provideUpdateGameCommonStateUseCase(updateGameCommonStateUseCaseImpl: UpdateGameCommonStateUseCaseImpl): UpdateGameCommonStateUseCase

    fun provideGameCommonStateStream(getGameCommonStateStreamUseCaseImpl: GetGameCommonStateStreamUseCaseImpl): GameCommonStateStreamUseCase


    /**
     * Unlike UpdateCurrentSubGameModelUseCase from gameusecases, this main sub-game updater comes
     * from the usecase package.
     */
    fun provideUpdateMainSubGameModelUseCase(updateMainSubGameModelUseCaseImpl: UpdateMainSubGameModelUseCaseImpl): UpdateMainSubGameModelUseCase

    fun provideCurrentSubGameModelStream(getCurrentSubGameModelStreamUseCaseImpl: GetCurrentSubGameModelStreamUseCaseImpl): CurrentSubGameModelStreamUseCase

    /**
     * Among the use case and scenario functions, only this one takes a class different from its
     * result: core.domain.scenarios.LaunchGameScenarioImpl as parameter,
     * gameusecases.LaunchGameScenario as result.
     */
    fun provideLaunchGameScenario(launchGameScenarioImpl: LaunchGameScenarioImpl): LaunchGameScenario

    /**
     * The alias HandleLaunchGameScenarioResultScenarioImpl stands for
     * gameusecases.HandleLaunchGameResultScenario, which is also the return type.
     */
    fun provideHandleLaunchGameScenarioResult(handleLaunchGameScenarioResultScenarioImpl: HandleLaunchGameScenarioResultScenarioImpl): HandleLaunchGameResultScenario

    /**
     * LaunchSubGameScenarioImpl is only an alias of gameusecases.LaunchSubGameScenario, unlike the
     * separate LaunchGameScenarioImpl class above.
     */
    fun provideLaunchSubGameScenario(launchSubGameScenarioImpl: LaunchSubGameScenarioImpl): LaunchSubGameScenario

    /**
     * The result handler for sub-game launches is likewise one gameusecases class on both sides.
     */
    fun provideHandleLaunchSubGameScenarioResult(handleLaunchSubGameScenarioResultScenarioImpl: HandleLaunchSubGameScenarioResultScenarioImpl): HandleLaunchSubGameResultScenario

    /**
     * The markets state stream comes from gameusecases, while its update use case below comes from
     * usecase.
     */
    fun provideMarketsStateModelStream(getMarketsStateModelStreamUseCaseImpl: GetMarketsStateModelStreamUseCaseImpl): MarketsStateModelStreamUseCase

    fun provideUpdateMarketsStateUseCase(updateMarketsStateUseCaseImpl: UpdateMarketsStateUseCaseImpl): UpdateMarketsStateUseCase

    /**
     * These functions belong to the interface type itself, callable as RenbeNoProvider.createX
     * without any implementation. Each calls a no-argument constructor, so every call yields a new
     * instance that is never cached or shared.
     */
    companion object {

        /**
         * Cache-score and card-info-content sources are built the same way, with no inputs to
         * configure.
         */
        fun createCacheScoreLocalDataSource() = CacheScoreLocalDataSource()

        fun createCardInfoContentLocalDataSource() = CardInfoContentLocalDataSource()

        /**
         * ExpandedInsightsMarketsLocalDataSource aliases ExpandedMarketsLocalDataSource, so this
         * and the next function build the same class. Each call still yields its own object.
         */
        fun createExpandedInsightsMarketsLocalDataSource() = ExpandedInsightsMarketsLocalDataSource()

        fun createExpandedMarketsLocalDataSource() = ExpandedMarketsLocalDataSource()

        /**
         * The game-details and launch-game sources are separate classes, though their repositories
         * above share one type.
         */
        fun createGameDetailsLocalDataSource() = GameDetailsLocalDataSource()

        fun createLaunchGameLocalDataSource() = LaunchGameLocalDataSource()

        fun createGameScreenCommonStateLocalDataSource() = GameScreenCommonStateLocalDataSource()

        fun createMarketsStateLocalDataSource() = MarketsStateLocalDataSource()

        fun createMatchReviewLocalDataSource() = MatchReviewLocalDataSource()

        fun createShortStatisticLocalDataSource() = ShortStatisticLocalDataSource()

        /**
         * The sport source sits beside the sports.SportRepository mapping, while the RenbeNo
         * source below sits beside a GameScreenRepository mapping.
         */
        fun createSportLocalDataSource() = SportLocalDataSource()

        fun createRenbeNoLocalDataSource() = RenbeNoLocalDataSource()

        fun createStadiumInfoLocalDataSource() = StadiumInfoLocalDataSource()

        /**
         * SubGameFiltersLocalDataSource and SubGamesLocalDataSource are distinct classes, matching
         * the distinct filter repository types above.
         */
        fun createSubGameFiltersLocalDataSource() = SubGameFiltersLocalDataSource()

        fun createSubGamesLocalDataSource() = SubGamesLocalDataSource()

        fun createZoneLocalDataSource() = ZoneLocalDataSource()
    }

}
