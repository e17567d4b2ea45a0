package aggregatordomain

/** The casino's game data, from its games repository. */
typealias AggregatorDataUseCase = favoritesdomain.FavoritesRepository

/** The lobby's categories with their games. */
typealias LobbyFeature = org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario

/** A game's links open the casino's screens, made by its screen factory. */
typealias GameRouterFeature = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
