package dependencies

import aggregator.component.AggregatorAreaComponent

/**
 * What the application graph gives the features that ask for a CasinoDependency.
 */
interface CasinoDependency {
    /** The casino's graph: its games, categories, search and favourites. */
    fun aggregatorComponent(): AggregatorAreaComponent
}
