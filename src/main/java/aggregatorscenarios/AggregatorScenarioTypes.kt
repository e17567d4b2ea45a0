package aggregatorscenarios

/** A banner's link opens the casino's screens, made by its screen factory. */
typealias BannerRouterFeature = org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
