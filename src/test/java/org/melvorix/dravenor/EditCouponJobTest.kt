package org.melvorix.dravenor

import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.dialogItems
import testing.history
import testing.latestDialog
import testing.openHistory
import testing.signIn
import testing.tapBet
import testing.tapDialogItem
import testing.waitFor
import testing.waitForValue

/** Editing a placed coupon from the history shortcut: its events and the systems the back end allows, an event replaced. */
@RunWith(RobolectricTestRunner::class)
class EditCouponJobTest {

    @Test
    fun aPlacedSystemBetOpensWithItsSystemsAndAnEditReplacesTheGamesEvent() {
        BackendServer.start()
        signIn(7106)
        val activity = openHistory()
        fun openCoupon() {
            activity.tapBet("710614")
            tapDialogItem("Edit the coupon")
            waitFor("the coupon") { shadowOf(latestDialog()).title?.startsWith("Coupon No. 710614") == true }
        }
        openCoupon()
        // three events allow one system: the three pairs
        assertEquals("Coupon No. 710614 · SYSTEM 2/3", shadowOf(latestDialog()).title.toString())
        assertEquals(listOf("Game 501 · 1.85", "Game 502 · 2.1", "Game 601 · 1.5"), dialogItems())

        tapDialogItem("Game 502 · 2.1")
        val screen = waitForValue("the edit of the event") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? EditEventFragment)?.view?.requireViewById<LinearLayout>(R.id.edit_event_groups)
                ?.takeIf { it.childCount > 0 }
        }
        (0 until screen.childCount).map { screen.getChildAt(it) as TextView }.first { it.text == "W2 1.70" }.performClick()
        activity.history()

        // the coupon being edited keeps the game's new event in its place
        openCoupon()
        assertEquals(listOf("Game 501 · 1.85", "Game 502 · W2 1.70", "Game 601 · 1.5"), dialogItems())
    }
}
