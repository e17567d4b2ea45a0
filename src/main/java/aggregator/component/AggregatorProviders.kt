/*
 * Lists the getters a promo-side component must supply: screens, screen factories, routers,
 * features, scenarios and use cases covering favorites, search, tournaments, promo, gifts,
 * banners, categories and games. Every member is a parameterless function returning one
 * dependency. Whether a call builds a new object or returns a shared one is therefore left
 * entirely to the implementation.
 */
package aggregator.component

import org.galtalin.aggregator.impl.promo.domain.usecases.GetPromoGiftsUseCase

/**
 * getFavoritesScreen, getSearchScreen and getAggregatorNavigation have the same names and return
 * types as overrides in AggregatorComponentImpl. Kotlin lets a class implementing both this
 * interface and AggregatorCoreFeature satisfy each such pair with a single method.
 */
interface AggregatorProviders {

    /**
     * Returns the same scenario type that PromoComponentFactory.create accepts as an argument, so
     * an implementation can hand back the instance it was built with.
     */
    fun getFavoriteGamesFlowScenario(): gamescenarios.GetFavoriteGamesFlowScenario

    fun getSearchFeature(): aggregatorsearch.SearchFeature

    fun getFavoritesScreen(): aggregatorshared.FavoritesScreen

    fun getSearchScreen(): aggregatorsearch.SearchScreen

    fun getTournamentScreenFactory(): aggregatortournaments.TournamentScreenFactory

    fun getRouterScreen(): aggregatorshared.RouterScreen

    fun getGamesCategoryFeature(): aggregatorfeatures.GamesCategoryFeature

    fun getTournamentRouter(): aggregatortournaments.TournamentRouter

    fun getCountryInfoRouter(): aggregatortournaments.CountryInfoRouter

    fun getPromoRouter(): aggregatorshared.PromoRouter

    fun getFavoriteGamesScreenFactory(): aggregatorfavorites.FavoriteGamesScreenFactory

    fun getBannersScreen(): aggregatorshared.BannersScreen

    fun getAutoBetFeature(): aggregatorautobet.AutoBetFeature

    fun getAggregatorGamesProvider(): aggregatorshared.AggregatorGamesProvider

    fun getGamesFeature(): aggregatorfeatures.GamesFeature

    fun getAggregatorNavigation(): aggregatorfavorites.AggregatorNavigation

    fun getSportsBonusFeature(): aggregatorfeatures.SportsBonusFeature

    fun getPromoScreenFactory(): aggregatorshared.PromoScreenFactory

    fun getGamesListFeature(): aggregatorfeatures.GamesListFeature

    fun getPromoFeature(): aggregatorpromo.PromoFeature

    fun getWinnersScreen(): aggregatorshared.WinnersScreen

    fun getPromoBannerScreen(): aggregatorshared.PromoBannerScreen

    fun getCategoriesScreen(): aggregatorshared.CategoriesScreen

    fun getJackpotFeature(): aggregatorshared.JackpotFeature

    fun getLastActionsScreen(): aggregatorshared.LastActionsScreen

    fun getPromoGiftsRouter(): aggregatorfeatures.PromoGiftsRouter

    fun getGiftsFeature(): aggregatorfeatures.GiftsFeature

    fun getAggregatorDomainApi(): org.galtalin.aggregator.api.domain.AggregatorDomainApi

    /**
     * This member is named for the action rather than after its type, and it returns a
     * GetPromoGiftsUseCase.
     */
    fun getPromoGifts(): GetPromoGiftsUseCase

    fun getFavoritesScenario(): org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario
    fun getCategoriesFeature(): aggregatorfeatures.CategoriesFeature
    fun getAggregatorDataUseCase(): aggregatordomain.AggregatorDataUseCase
    fun getTournamentsFeature(): tournamentsdomain.TournamentsFeature
    fun getFavoriteStateScenario(): org.galtalin.aggregator.impl.favorite.domain.usecases.FavoriteStateScenario
    fun getTournamentsListFeature(): tournamentsdomain.TournamentsListFeature
    fun getLobbyFeature(): aggregatordomain.LobbyFeature
    fun getAggregatorBannersFeature(): aggregatorfeatures.AggregatorBannersFeature
    fun getGameRouterFeature(): aggregatordomain.GameRouterFeature
}
