/*
 * Checks that long presses on market coefficients in two game screens build an express coupon,
 * which the coupon screen later prices. Before each test, the back end starts, game 9001's start
 * is rewritten in the store and a user signs in. After each test, the main looper is idled both
 * before and after the controller closes. addFromGameScreen finds a game's row in the popular feed
 * inside the main fragment, opens it and waits until the expected number of market rows show. It
 * then long-presses one market and checks the toast, and checks that the game screen is still
 * shown. The test adds one outcome, goes back to the feed and adds a second. It then opens the
 * coupon through a new intent and checks the events, type, total and promo codes.
 */
package org.melvorix.renbeno

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import backend.Store
import java.time.Duration
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.melvorix.onexuser.data.user.model.ScreenType
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.coupon.impl.coupon.presentation.CouponFragment
import org.melvorix.coupon.rows
import org.melvorix.coupon.text
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor
import testing.waitForValue

/** A long press on a market's coefficient in a game screen puts its outcome in the coupon, which the coupon screen prices. */
@RunWith(RobolectricTestRunner::class)
class GameScreenCouponTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * lateinit, so each test must build the controller before close runs.
     */
    private lateinit var controller: ActivityController<ApplicationActivity>

    @Before
    fun start() {
        BackendServer.start()
        // Edits the stored game in place, so the feeds serve this start from then on.
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == 9001L }.addProperty("start", 4102444800)
        signIn(6001)
    }

    @After
    fun close() {
        // Idling on both sides of close lets pending work and the closing screens' frames run
        // before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Every child of the layout is cast to TextView, and a missing view or layout gives an empty
     * list.
     */
    private fun Fragment.rows(id: Int): List<TextView> = view?.findViewById<LinearLayout>(id)?.let { row ->
        (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }.orEmpty()

    /** Opens the popular feed's game [row] and long-presses its market [market]: its outcome goes in the coupon. */
    private fun addFromGameScreen(row: String, market: String, marketsCount: Int) {
        lateinit var gameRow: TextView
        waitFor("the popular feed's game") {
            val feed = (shown() as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull()
            // The row is captured inside the condition, so the click below uses the same view that
            // matched.
            feed?.rows(R.id.popular_sports_games)?.firstOrNull { it.text.toString() == row }?.also { gameRow = it } != null
        }
        // The tap on the row replaces the main fragment with the game screen.
        gameRow.performClick()
        lateinit var game: EvdeDexFragment
        waitFor("the game's markets") {
            (shown() as? EvdeDexFragment)?.takeIf { it.rows(R.id.game_markets).size == marketsCount }?.also { game = it } != null
        }
        game.rows(R.id.game_markets).first { it.text.toString() == market }.performLongClick()
        // The toast names only the outcome, which is the part before the colon; for "Harbor City
        // win: 2.1" it reads "Harbor City win is in the coupon".
        assertEquals("${market.substringBefore(':')} is in the coupon", ShadowToast.getTextOfLatestToast())
        // The long press adds to the coupon without leaving the game screen.
        assertEquals(game, shown())
    }

    @Test
    fun longPressedCoefficientsOfTwoGameScreensMakeTheExpressCouponThatTheCouponLinkShows() {
        controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        app.connectionObserver.start()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        addFromGameScreen("Coastal League: Harbor City – Lakeside Rovers", "Harbor City win: 2.1", 3)
        // Going back returns to the feed, so the second game's row can be found there.
        controller.get().onBackPressedDispatcher.onBackPressed()
        addFromGameScreen("Open Series: R. Castell – M. Duvall", "R. Castell win: 1.7", 2)

        // the coupon link shows the two outcomes as the day express of the same games does (CouponScreenTest)
        controller.newIntent(Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.COUPON))
        // The wait is for a coefficient text that starts with "Total", which appears once the
        // coupon has been priced.
        val coupon = waitForValue("the priced coupon") {
            (shown() as? CouponFragment)?.view?.takeIf { it.text(R.id.coupon_coef).startsWith("Total") }
        }
        assertEquals(listOf("Harbor City - Lakeside Rovers: Harbor City win: 2.10", "R. Castell - M. Duvall: R. Castell win: 1.70"),
            coupon.rows(R.id.coupon_events))
        assertEquals("Type: EXPRESS", coupon.text(R.id.coupon_type))
        // The express total is the product of the coefficients: 2.1 × 1.7 = 3.57.
        assertEquals("Total coefficient: 3.57", coupon.text(R.id.coupon_coef))
        // Only the first line of each promo code row is compared.
        assertEquals(listOf("EXPRESS15", "ANY2"), coupon.rows(R.id.coupon_promo_codes).map { it.lines().first() })
    }
}
