package aggregator.popular.component

/** The factory of the casino popular tab's graph, under the name its wrapper takes it by. */
typealias PopularAggregatorComponentFactory = PopularAggregatorComponent.Factory
