/*
 * Checks the casino's banner lists through the program that CasinoTestSupport.startProgram sets
 * up, one fresh start per test. Banners are read through scenarios, a feature, or the repository,
 * and compared by banner id and order. The cases are per-partition lists, the shared banner cache,
 * the test-server preference, one banner by id with the whole list, and the popular list.
 */
package org.galtalin.aggregator

import android.content.Context
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.api.model.PartitionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestRepository

@RunWith(RobolectricTestRunner::class)
class AggregatorBannersTest {

    @Test
    fun eachPartitionLoadsItsOwnBannersInTheirOrderWithoutTheAuthenticatorBannerForAUserWithoutIt() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        val scenario = casino.getAggregatorBannerListByCategoryScenario()

        // single() requires the flow to emit exactly one list and throws otherwise.
        val myCasino = scenario(PartitionType.MY_AGGREGATOR.id).single()
        val slots = scenario(PartitionType.SLOTS.id).single()

        // Banner 502 appears in both partitions, while 501 belongs only to MY_AGGREGATOR.
        assertEquals(listOf(501, 502), myCasino.map { it.bannerId })
        assertEquals(listOf(502), slots.map { it.bannerId })
    }

    @Test
    fun theCasinoFeaturesBannersAreKeptInTheAppsBannerCache() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        // The cache is cleared first, so a non-empty cache afterwards can only come from the
        // feature's load.
        casino.bannerLocalDataSource.clearCache()

        // The feature call returns a function, which is then invoked with the partition id.
        val myCasino = casino.aggregatorFeature.getAggregatorBannersFeature()(PartitionType.MY_AGGREGATOR.id).single()

        assertEquals(listOf(501, 502), myCasino.map { it.bannerId })
        // kept where the app's clearing of banners (logout, a new language) reaches them
        assertFalse(casino.bannerLocalDataSource.isEmpty())
    }

    @Test
    fun withTheTestServerChosenOnlyTestBannersAreShown() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        // commit() writes the flag synchronously, before the scenario reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(TestRepository.PREFERENCES, Context.MODE_PRIVATE)
            .edit().putBoolean("server_test", true).commit()

        val slots = casino.getAggregatorBannerListByCategoryScenario()(PartitionType.SLOTS.id).single()

        // With the flag set, SLOTS gives 601 in place of its usual 502.
        assertEquals(listOf(601), slots.map { it.bannerId })
    }

    @Test
    fun aBannerIsReadByItsIdAndTheWholeListKeepsTheServersTypesButTheCasinoCategoriesAndCyberNews() = runBlocking {
        val repository = CasinoTestSupport.startProgram().bannersRepository

        val banner = repository.getBannerById(503, countryId = 1)
        // The base URL is prefixed to the picture's path, as the dynamic banner's url below shows.
        val all = repository.getAllBannerList(countryId = 1, authenticatorEnabled = false, test = false, baseUrl = "https://pictures")

        assertEquals("Live roulette night" to listOf(101), banner.title to banner.types)
        // Banner 503's type 101 is not among the list's types, which keep only ids 1, 2 and 100.
        assertEquals(listOf(1, 2, 100), all.bannerTypes.map { it.id })
        // the dynamic banner takes the text and picture that the server chose for the partner's group
        val dynamic = all.banners.single { it.bannerId == 505 }
        assertEquals("Today's offer" to "https://pictures/static/banners/900.png", dynamic.title to dynamic.url)
    }

    @Test
    fun thePopularBannersLeaveOutTheAuthenticatorBannerWhileTheRemoteConfigsFlagIsOff() = runBlocking {
        // The popular scenario takes no arguments.
        val popular = CasinoTestSupport.startProgram().getPopularBannerListScenario()()

        // Five ids in this order; none of 501–503 is among them.
        assertEquals(listOf(504, 505, 510, 511, 512), popular.map { it.bannerId })
    }
}
