package aggregatorfeatures

import favoritesdomain.FavoritesRepository
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario

/** A category's games come from the categories scenario. */
typealias GamesCategoryFeature = GetCategoriesScenario

/** The casino's categories with their games. */
typealias CategoriesFeature = GetCategoriesScenario

/** The casino's games, from its games repository. */
typealias GamesFeature = FavoritesRepository

/** The casino's game lists, from its games repository. */
typealias GamesListFeature = FavoritesRepository

/** The promo gifts' links open the casino's screens, made by its screen factory. */
typealias PromoGiftsRouter = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory

/** The user's casino bonuses and free spins. */
typealias GiftsFeature = repositories.PromoRepository

/** The bonuses that the user's account holds. */
typealias SportsBonusFeature = repositories.PromoRepository

/** The casino's banners of a partition. */
typealias AggregatorBannersFeature = banners.BannerPlacement

/** The casino's games, from its games repository. */
typealias CasinoFeature = FavoritesRepository
