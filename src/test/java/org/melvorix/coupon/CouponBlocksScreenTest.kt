package org.melvorix.coupon

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor
import testing.waitForValue

/** The coupon screen's type buttons and the blocks of a multi-single coupon: an event moved between blocks, and one bet placed a block. */
@RunWith(RobolectricTestRunner::class)
class CouponBlocksScreenTest {
    private val screens = CouponScreens()

    @Before
    fun start() {
        BackendServer.start()
    }

    @After
    fun close() = screens.close()

    private val harbor = "Harbor City - Lakeside Rovers: Harbor City win"
    private val castell = "R. Castell - M. Duvall: R. Castell win"

    /** Taps the coupon screen's button for the coupon type [type]. */
    private fun View.chooseType(type: String) {
        val types = requireViewById<LinearLayout>(R.id.coupon_types)
        (0 until types.childCount).map { types.getChildAt(it) as TextView }.first { it.text.toString() == type }.performClick()
        waitFor("the $type coupon") { text(R.id.coupon_type) == "Type: $type" && text(R.id.coupon_coef).startsWith("Total") }
    }

    @Test
    fun anEventIsMovedToAnotherBlockAndTheLastOnesAreKept() {
        val coupon = screens.openCoupon().requireView()
        // one outcome is a single only; the express's two may make any type that holds two
        assertTrue(coupon.rows(R.id.coupon_types).containsAll(listOf("EXPRESS", "SYSTEM", "MULTI_SINGLE", "CONDITION_BET")))
        assertTrue("SINGLE" !in coupon.rows(R.id.coupon_types))

        coupon.chooseType("MULTI_SINGLE")
        assertEquals(listOf("Block 1", harbor, "Block 2", castell), coupon.rows(R.id.coupon_blocks))

        coupon.tap(R.id.coupon_blocks, castell, "To block 1")
        waitFor("the moved event") { coupon.rows(R.id.coupon_blocks) == listOf("Block 1", harbor, castell) }

        // two outcomes are the least a coupon of blocks holds: the screen says why the removal is refused
        coupon.tap(R.id.coupon_blocks, harbor, "Remove")
        waitFor("the refusal") { coupon.text(R.id.coupon_message) == "The coupon needs this event to keep its blocks" }
        assertEquals(listOf("Block 1", harbor, castell), coupon.rows(R.id.coupon_blocks))
    }

    @Test
    fun aMultiSingleCouponIsPlacedAsOneBetForEachEvent() {
        val userId = 2405L
        screens.signIn(userId, balance = 100.0)
        val coupon = screens.openCoupon()
        coupon.requireView().chooseType("MULTI_SINGLE")
        val sheet = screens.openSheet(coupon)

        sheet.bet("5")
        val message = waitForValue("the placed bets") { sheet.text(R.id.make_bet_sheet_message).takeIf { it.startsWith("Bet ") } }
        val betIds = message.removePrefix("Bet ").substringBefore(" placed").split(", ")
        assertTrue(message, message.endsWith("balance 90.0"))
        val bets = betIds.map { id -> Store.objects("betting", "bets").single { it["id"].asString == id } }
        // a single for each game, 5 each
        assertEquals(listOf(listOf(9001L), listOf(9002L)), bets.map { bet -> bet.getAsJsonArray("events").map { it.asJsonObject["gameId"].asLong } })
        assertEquals(listOf(0, 0), bets.map { it["couponType"].asInt })
        assertEquals(90.0, Store.user(userId)!!["balance"].asDouble, 1e-9)
        assertTrue(betIds.all { id -> Store.objects("betting", "subscriptions").any { sub -> sub.getAsJsonArray("betIds").any { it.asString == id } } })
        waitFor("the emptied coupon") { coupon.requireView().text(R.id.coupon_coef) == "The coupon is empty" }
    }
}
