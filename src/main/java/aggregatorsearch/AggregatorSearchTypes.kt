package aggregatorsearch

/** The casino's game search screen is made by the casino's screen factory. */
typealias SearchScreen = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory

/** The casino's search finds games by part of their name. */
typealias SearchFeature = org.galtalin.aggregator.impl.search.domain.SearchGamesScenario
