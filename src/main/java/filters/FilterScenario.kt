package filters

import aggregatornavigation.AggregatorNavigator
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.impl.core.navigation.AggregatorScreenModel

/** Opens the filters screen of a casino partition, whose choice narrows its categories' games. */
class FilterScenario(private val aggregatorNavigator: AggregatorNavigator) {
    fun openFilters(partitionId: Long) {
        aggregatorNavigator.openAggregatorScreen(AggregatorScreenModel(partitionId = partitionId, screenType = AggregatorScreenType.FiltersScreen))
    }
}
