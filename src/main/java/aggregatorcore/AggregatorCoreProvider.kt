package aggregatorcore

/** What the casino's graph provides to the app: the casino feature's members. */
typealias AggregatorCoreProvider = aggregatorapi.AggregatorFeature
