/*
 * Declares the casino's public contract as no-argument getters. Each getter returns one feature,
 * scenario, router, screen or repository-facing type for other parts of the app. The interface
 * itself does not say whether a getter hands out a new object or a shared one, so callers can rely
 * only on the declared types.
 */
package aggregatorapi

/** The casino's features for the rest of the app: its games, favourites, categories, screens, tournaments, bonuses and jackpot. */
interface AggregatorFeature {
    fun getNotificationsFeature(): aggregatordomain.NotificationsFeature
    /**
     * Like getFavoriteStateScenario, this returns a concrete scenario class from the
     * implementation package rather than an interface.
     */
    fun getFavoritesScenario(): org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario
    fun getPromoScreenFactory(): aggregatorshared.PromoScreenFactory
    fun getCategoriesFeature(): aggregatorfeatures.CategoriesFeature
    fun getAggregatorDataUseCase(): aggregatordomain.AggregatorDataUseCase
    fun getJackpotFeature(): aggregatorshared.JackpotFeature
    /**
     * Returns the concrete scenario class, whereas getFavoriteGamesFlowUseCase returns the
     * shared-module use case type; the two are separate getters with separate return types.
     */
    fun getFavoriteGamesFlowScenario(): gamescenarios.GetFavoriteGamesFlowScenario
    fun getPromoGiftsRouter(): aggregatorfeatures.PromoGiftsRouter
    fun getTournamentsFeature(): tournamentsdomain.TournamentsFeature
    fun getFavoriteStateScenario(): org.galtalin.aggregator.impl.favorite.domain.usecases.FavoriteStateScenario
    fun getTournamentsListFeature(): tournamentsdomain.TournamentsListFeature
    fun getPromoRouter(): aggregatorshared.PromoRouter
    fun getLobbyFeature(): aggregatordomain.LobbyFeature
    fun getCategoriesScreen(): aggregatorshared.CategoriesScreen
    fun getAggregatorBannersFeature(): aggregatorfeatures.AggregatorBannersFeature
    fun getGamesFeature(): aggregatorfeatures.GamesFeature
    fun getGameRouterFeature(): aggregatordomain.GameRouterFeature
    fun getFavoriteGamesFlowUseCase(): aggregatorshared.GetFavoriteGamesFlowUseCase
    fun getTournamentScreenFactory(): aggregatortournaments.TournamentScreenFactory
    fun getTournamentsActionsFeature(): tournamentsdomain.TournamentsActionsFeature
    fun getBannerRouterFeature(): aggregatorscenarios.BannerRouterFeature
    /**
     * The only getter typed with the aggregator API's navigation interface, written out by its
     * full name.
     */
    fun getNavigationApi(): org.galtalin.aggregator.api.navigation.NavigationApi
    fun getGameDetailsFeature(): aggregatordomain.GameDetailsFeature
    fun getGameRepository(): aggregatordomain.GameRepository
    fun getCasinoFeature(): aggregatorfeatures.CasinoFeature
    fun getLastActionsScreen(): aggregatorshared.LastActionsScreen
    /**
     * Returns the domain API type from the aggregator API package rather than one of the feature
     * interfaces.
     */
    fun getAggregatorDomainApi(): org.galtalin.aggregator.api.domain.AggregatorDomainApi
    fun getPromoBannerFeature(): promobanner.PromoBannerFeature
    fun getBonusFeature(): aggregatordomain.BonusFeature
    fun getGamesListFeature(): aggregatorfeatures.GamesListFeature
    fun getTournamentsRouterFeature(): aggregatordomain.TournamentsRouterFeature
    fun getWinnersScreen(): aggregatorshared.WinnersScreen
}
