/*
 * Sells user 7105's bets from the history screen. offerForSale taps Sell, checks the sale dialog's
 * title, confirms it and returns the ConfirmSaleDialog shown as a child of the history fragment.
 * The first test completes a sale and checks the notice, the balance and the row's SOLD status.
 * The second changes the odds of game 501 in the store between the offer and the confirmation; the
 * back end then refuses the sale and the bet stays ACCEPTED. Setup reports a network as available
 * before any test taps Sell.
 */
package org.melvorix.dravenor

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.sale.presentation.dialog.confirm.ConfirmSaleDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.welvavan.app.ApplicationLoader
import testing.history
import testing.historyRows
import testing.latestDialog
import testing.openHistory
import testing.signIn
import testing.tapBet
import testing.tapDialogItem
import testing.waitForNotice
import testing.waitForValue

/** Selling a bet from the history shortcut: the sale dialog at the back end's price, the confirm dialog, the sale. */
@RunWith(RobolectricTestRunner::class)
class SaleJobTest {
    private lateinit var activity: ApplicationActivity

    @Before
    fun start() {
        BackendServer.start()
        signIn(7105)
        activity = openHistory()
        // the device's network comes up (the host's part); the app starts its observer only in onTerminate, so the test starts it as onCreate would
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        // Started first, so that its callbacks are among those registered when onAvailable is sent
        // on the next line.
        app.connectionObserver.start()
        // Every registered network callback is told that a network is available.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    /** Taps Sell on the bet [betId]'s row, then Sell in the sale dialog titled [title]; the confirm dialog. */
    private fun offerForSale(betId: String, title: String): ConfirmSaleDialog {
        activity.tapBet(betId)
        tapDialogItem("Sell")
        // The sale dialog is taken as the latest dialog that has a positive button.
        val sale = waitForValue("the sale dialog") { latestDialog().takeIf { it.getButton(DialogInterface.BUTTON_POSITIVE) != null } }
        assertEquals(title, shadowOf(sale).title.toString())
        sale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return waitForValue("the confirm dialog") {
            (activity.history().childFragmentManager.findFragmentByTag(ConfirmSaleDialog.RESULT_KEY) as? ConfirmSaleDialog)?.takeIf { it.view != null }
        }
    }

    @Test
    fun aBetIsSoldAtTheBackEndsPriceAfterConfirmingAndThePriceIsPaidIn() {
        // the stake at unchanged odds, less the margin
        val confirm = offerForSale("710501", "Sell for 9.00 EUR")
        assertEquals("Sell for 9.00 EUR", confirm.requireView().requireViewById<TextView>(R.id.confirm_sale_title).text.toString())
        // Read just before confirming, so the payout can be checked as a difference.
        val before = Store.user(7105)!!["balance"].asDouble
        confirm.requireView().requireViewById<Button>(R.id.confirm_sale_button).performClick()

        // The expected balance has two decimals, e.g. 100.0 before the sale gives "109.00".
        activity.waitForNotice("No. 710501 sold for 9.00 EUR; the balance is ${String.format("%.2f", before + 9.0)} EUR")
        assertEquals(before + 9.0, Store.user(7105)!!["balance"].asDouble, 1e-9)
        assertTrue(activity.historyRows().any { it.startsWith("No. 710501 ") && it.endsWith("· SOLD") })
    }

    @Test
    fun aSaleWhosePriceMovedBeforeTheConfirmationIsRefusedWithTheBackEndsReason() {
        val confirm = offerForSale("710502", "Sell for 9.00 EUR")
        // Game 501's market of type 2 in the store's events, whose odds are changed below.
        val draw = Store.objects("betting", "events").first { it["gameId"].asLong == 501L }
            .getAsJsonArray("markets").map { it.asJsonObject }.first { it["type"].asLong == 2L }
        // With these odds raised to 4.0, the back end prices the sale at 7.65 instead of 9.00.
        draw.addProperty("coef", 4.0)
        try {
            confirm.requireView().requireViewById<Button>(R.id.confirm_sale_button).performClick()
            activity.waitForNotice("The sale price has changed to 7.65")
        } finally {
            // finally puts 3.4 back, so the shared event data is restored even if the wait fails.
            draw.addProperty("coef", 3.4)
        }
        // The refused sale leaves the bet ACCEPTED.
        assertTrue(activity.historyRows().any { it.startsWith("No. 710502 ") && it.endsWith("· ACCEPTED") })
    }
}
