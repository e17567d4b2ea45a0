/*
 * Checks the coupon graph's zip state holder: it starts out Empty, and each loadZipState call
 * replaces its values with the game ids the back end returns for a ref, group and country. Before
 * each test, BackendServer is started and the activity is set up, before the coupon component is
 * used.
 */
package betting

import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import models.BetSlipState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader

/** The bet slip's id list, loaded through the coupon graph from the back end's stand-in and held. */
@RunWith(RobolectricTestRunner::class)
class ZipStateJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        // Runs before the activity is built, so the app starts against a running BackendServer.
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
    }

    @Test
    fun theGamesOfferingAGroupInACountryAreLoadedAndHeld() = runBlocking {
        val coupon = app.couponFeature.component
        // Before any load the holder's first state is Empty.
        assertEquals(BetSlipState.Empty, coupon.zipStateHolder.observeState().first())

        // Group 1 in country 2 yields games 501, 502 and 601.
        coupon.loadZipState(refId = 1, groupId = 1, countryId = 2)
        assertEquals(listOf(501L, 502L, 601L), coupon.zipStateHolder.getValues())

        // the live tennis game is closed in country 3; only game 502 offers group 17
        coupon.loadZipState(refId = 1, groupId = 1, countryId = 3)
        // Each load replaces the held list rather than adding to it: 601 is gone.
        assertEquals(listOf(501L, 502L), coupon.zipStateHolder.getValues())
        coupon.loadZipState(refId = 1, groupId = 17, countryId = 3)
        // A non-empty result is observed as Values wrapping the same ids.
        assertEquals(BetSlipState.Values(listOf(502L)), coupon.zipStateHolder.observeState().first())
    }
}
