package aggregatordomain

/** The casino's game data, from its games repository. */
typealias AggregatorDataUseCase = favoritesdomain.FavoritesRepository

/** The lobby's categories with their games. */
typealias LobbyFeature = org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario

/** A game's links open the casino's screens, made by its screen factory. */
typealias GameRouterFeature = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory

/** The account's casino bonuses and free spins. */
typealias BonusFeature = repositories.PromoRepository

/** A game's details come from the casino's games repository. */
typealias GameDetailsFeature = favoritesdomain.FavoritesRepository

/** The casino's games by id, category and favourite. */
typealias GameRepository = favoritesdomain.FavoritesRepository

/** Tells the casino's screens of each change of the favourite games kept on this device. */
typealias NotificationsFeature = favoritesdata.FavoritesLocalDataSource

/** A tournament's links open the casino's screens, made by its screen factory. */
typealias TournamentsRouterFeature = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
