package org.galtalin.aggregator

import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorCategoryItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AggregatorCategoriesTest {

    @Test
    fun theCasinoListsItsCategoriesWithTheirGamesAndACategoryNarrowsByProviderAndFilter() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        val scenario = casino.getCategoriesScenario()

        val slots = scenario(PartitionType.SLOTS.id, gamesLimit = 3)
        assertEquals(listOf("Popular", "New", "Fruit"), slots.map { it.title })
        slots.forEach { category ->
            assertTrue(category.games.size in 1..3)
            assertTrue(category.games.all { category.categoryId in it.categoryIds })
        }

        val popular = AggregatorCategoryItemModel(PartitionType.SLOTS.id, categories = listOf(10L), providers = listOf(1L))
        assertEquals(
            listOf("Golden Orchard", "Pharaoh's Lantern", "Fruit Parade", "Gold Rush Express"),
            scenario.games(popular, 0, 20).map { it.name },
        )
        assertEquals(
            listOf("Pharaoh's Lantern", "Gold Rush Express"),
            scenario.games(popular, 0, 20, filters = listOf("bonus_buy")).map { it.name },
        )
        val providers = casino.getProvidersOrBrandsScenario()(PartitionType.LIVE_AGGREGATOR.id)
        assertEquals(listOf("Blue Harbor Live" to 4), providers.map { it.name to it.gamesCount })
    }
}
