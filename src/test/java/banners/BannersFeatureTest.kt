/*
 * Reads banner data through the bannersFeature exposed by the app's AppComponentImpl, after
 * CasinoTestSupport.startProgram has brought the casino side up. Most getters return a callable
 * scenario that is invoked with a double call. The first test matches placements and type lists,
 * then retries a banner click until a navigation command arrives. The second test checks
 * single-banner reads, and checks that both the settings call and the casino's clearCache empty
 * the kept lists.
 */
package banners

import aggregatornavigation.AggregatorNavigator
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.galtalin.aggregator.CasinoTestSupport
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.aggregator.api.navigation.AggregatorScreenType
import org.galtalin.aggregator.impl.my_aggregator.presentation.viewmodels.MyAggregatorViewModel
import org.galtalin.banners.api.domain.models.BannerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader

@RunWith(RobolectricTestRunner::class)
class BannersFeatureTest {

    @Test
    fun aBannerListLoadsForItsPlacementAndATapOnACategoryBannerOpensThatCategory() = runBlocking {
        // Must run before the feature is read; its returned object gives the view model factory,
        // navigator and local banner source.
        val casino = CasinoTestSupport.startProgram()
        val feature = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).bannersFeature

        // The placement scenario takes the partition's id and returns a flow; single() requires
        // exactly one emission, carrying banners 501 and 502.
        assertEquals(listOf(501, 502), feature.getBannerPlacement()(PartitionType.MY_AGGREGATOR.id).single().map { it.bannerId })
        assertEquals(listOf(504, 505, 510, 511, 512), feature.getBannerListByTypeScenario()(BannerType.TYPE_POPULAR.id).map { it.bannerId })

        // the user's casino page shows the same placement; a tap on its first banner opens the category it names
        val viewModel = casino.getViewModelFactory().create(MyAggregatorViewModel::class.java)
        // Collects the content list in the view model's own scope so the page's data is being
        // gathered while the click below is retried.
        viewModel.viewModelScope.launch { viewModel.getContentList().collect {} }
        viewModel.refreshScreen()
        val commands = casino.aggregatorNavigator.commands()
        var command: AggregatorNavigator.Command? = null
        // Each poll repeats the click for banner 501 and then waits at most 10 ms for a command.
        // This covers the case where the banner data has not arrived yet; the loop ends once a
        // command is caught.
        CasinoTestSupport.idleUntil {
            viewModel.onBannerClick("my_casino", 501, 0)
            command = runBlocking { withTimeoutOrNull(10) { commands.first() } }
            command != null
        }
        // Banner 501's target is category 10, opened as a category item screen.
        assertEquals(AggregatorScreenType.AggregatorCategoryItemScreen(listOf(10L)), (command as AggregatorNavigator.Command.OpenScreen).model.screenType)
    }

    @Test
    fun theBannersGraphReadsABannerByItsIdAndTheTournamentsListAndItsSettingsChangeDropsTheKeptLists() = runBlocking {
        val casino = CasinoTestSupport.startProgram()
        // the feature the app hands out is made through the banners' graph (BannersComponent's factory)
        val feature = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).bannersFeature

        assertEquals("Live roulette night", feature.getBannerPromoSource().getBanner(503).title)
        assertEquals(listOf(501, 502), feature.getBannerRules()().map { it.bannerId })
        assertEquals(listOf(1, 2, 100), feature.getBannerLayout()().bannerTypes.map { it.id })

        // True while lists are kept; the next line's settings call empties them, so the same query
        // then returns false.
        assertTrue(feature.getBannerStorage()())
        feature.getBannerSettings()()
        assertFalse(feature.getBannerStorage()())

        // the app's own clearing of kept banners (logout, a new language) drops the graph's lists too
        feature.getBannerLayout()()
        assertTrue(feature.getBannerStorage()())
        casino.bannerLocalDataSource.clearCache()
        assertFalse(feature.getBannerStorage()())
    }
}
