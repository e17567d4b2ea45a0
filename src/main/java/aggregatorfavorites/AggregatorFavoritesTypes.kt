package aggregatorfavorites

/** The favourite games' screens are made by the casino's screen factory. */
typealias FavoriteGamesScreenFactory = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory

/** The casino's navigation opens the screens made by its screen factory. */
typealias AggregatorNavigation = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
