package banners

import app.banners.BannersFeatureProvider
import kotlinx.coroutines.runBlocking
import org.galtalin.aggregator.CasinoTestSupport
import org.galtalin.banners.api.domain.models.BannerModel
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
class BannersFeatureProviderTest {

    @Test
    fun theProvidersHandOutTheAppGraphsBannerListsAndTheirCache() = runBlocking {
        CasinoTestSupport.startProgram()
        val feature = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).bannersFeature
        val ids = { list: List<BannerModel> -> list.map { it.bannerId } }

        // the partners' banners load from the back end, grouped by their type, and are kept
        val partners = BannersFeatureProvider.provideBannerLoader(feature)(listOf(300), 60_000)
        assertEquals(listOf(300 to listOf(701, 702)), partners.map { it.gameId to ids(it.banners) })
        assertEquals(partners, BannersFeatureProvider.provideBannerTimer(feature)())
        assertEquals(listOf(701, 702), ids(BannersFeatureProvider.provideBannerPresenter(feature)().single().banners))

        // the casino's general list lies over its tournaments; the top list is the popular one re-sorted
        assertEquals(listOf(501, 502), ids(BannersFeatureProvider.provideBannerRules(feature)()))
        assertEquals(ids(BannersFeatureProvider.provideBannerRouter(feature)()).toSet(), ids(BannersFeatureProvider.provideBannerListener(feature)()).toSet())
        assertEquals(504, BannersFeatureProvider.provideBannerDelegate(feature)(504)?.bannerId)

        // the kept lists are dropped by the clear-cache use case
        assertTrue(BannersFeatureProvider.provideBannerStorage(feature)())
        BannersFeatureProvider.provideBannerSlotMapper(feature)()
        assertFalse(BannersFeatureProvider.provideBannerStorage(feature)())
    }
}
