package aggregatorcore

import favoritesdomain.FavoritesRepository
import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario
import org.galtalin.aggregator.impl.category.domain.usecases.GetProvidersOrBrandsScenario
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate

/** What the casino's core hands to its feature graphs: its game lists, providers, favourites and the opening of games. */
interface AggregatorCoreLib {
    fun getCategoriesScenario(): GetCategoriesScenario

    fun getProvidersOrBrandsScenario(): GetProvidersOrBrandsScenario

    val favoritesRepository: FavoritesRepository

    fun getOpenGameDelegate(): OpenGameDelegate
}
