package aggregatorcore

import aggregatorcache.ClearFavoritesCacheUseCase

/**
 * The casino aggregator's core feature, as the casino's graph hands it to the rest of the app (the
 * popular page's graph, logout): its screens, navigation, favourites and their cache.
 */
interface AggregatorCoreFeature {
    fun getFavoriteGamesFlowUseCase(): aggregatorshared.GetFavoriteGamesFlowUseCase

    fun getTournamentsScreenProvider(): aggregatortournaments.TournamentsScreenProvider

    fun getFavoritesScreen(): aggregatorshared.FavoritesScreen

    fun getSearchScreen(): aggregatorsearch.SearchScreen

    fun getAggregatorNavigator(): org.galtalin.aggregator.api.navigation.AggregatorNavigator

    fun getAggregatorGameHandler(): aggregatorshared.AggregatorGameHandler

    fun getAggregatorStateProvider(): aggregatorshared.AggregatorStateProvider

    fun getFavoritesUpdater(): aggregatorshared.FavoritesUpdater

    fun getAggregatorEventsProvider(): aggregatorshared.AggregatorEventsProvider

    fun getAggregatorNavigation(): aggregatorfavorites.AggregatorNavigation

    /** Drops the favourite casino games kept on this device (on logout). */
    fun clearFavoritesCacheUseCase(): ClearFavoritesCacheUseCase
}
