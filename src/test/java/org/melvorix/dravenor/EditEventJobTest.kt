/*
 * Opens the edit-event screen for events of user 7108's coupon 710814, then checks its title, its
 * rows of market groups and events, and what a picked row does to the coupon held by
 * editCouponRepository. Two tests get there through the history by tapping the bet, "Edit the
 * coupon" and an event. The third fills the repository itself and navigates by the router.
 * screen() waits until the title is filled, and row() finds a row by its exact text.
 */
package org.melvorix.dravenor

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import betevent.BetEventEditModel
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.history
import testing.openHistory
import testing.signIn
import testing.tapBet
import testing.tapDialogItem
import testing.waitFor

/** The edit-event screen of a placed bet's coupon, opened from the coupon's events in the history, through the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditEventJobTest {
    /**
     * Both getters resolve on each access from the current application's coupon component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private val history get() = app.couponFeature.component.draveNor

    @Before
    fun start() {
        BackendServer.start()
        signIn(7108)
    }

    private fun ApplicationActivity.screen(): EditEventFragment {
        // The cast throws if the container holds another fragment, so callers must first make sure
        // the edit-event screen is shown.
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as EditEventFragment
        // A non-empty title shows the game has loaded, so rows are read only after it.
        waitFor("the event's title") { fragment.requireView().requireViewById<TextView>(R.id.edit_event_title).text.isNotEmpty() }
        return fragment
    }

    private fun EditEventFragment.row(text: String): TextView {
        val groups = requireView().requireViewById<LinearLayout>(R.id.edit_event_groups)
        // first throws when no row has the text, so a bare row(...) call serves as an assertion
        // that the row exists.
        return (0 until groups.childCount).map { groups.getChildAt(it) as TextView }.first { it.text.toString() == text }
    }

    /** The edit-event screen of the coupon 710814's [event], opened from the history. */
    private fun ApplicationActivity.edit(event: String): EditEventFragment {
        tapBet("710814")
        tapDialogItem("Edit the coupon")
        tapDialogItem(event)
        // Needed because screen() casts without waiting for the fragment.
        waitFor("the edit-event screen") { supportFragmentManager.findFragmentById(R.id.container) is EditEventFragment }
        return screen()
    }

    private fun EditEventFragment.title() = requireView().requireViewById<TextView>(R.id.edit_event_title).text.toString()

    @Test
    fun theScreenListsTheGamesGroupsAndAPickedEventReplacesTheCouponsOne() {
        val activity = openHistory()
        val fragment = activity.edit("Game 502 · 2.1")
        assertEquals("Riverton - Hillcrest", fragment.title())
        fragment.row("Market group 17")
        // The event already in the coupon carries the "(in the coupon)" mark.
        fragment.row("W1 2.10 (in the coupon)")

        fragment.row("W2 1.70").performClick()
        activity.history()
        // The pick replaced game 502's event: bet type 3 and coef 1.7 come from the W2 row, while
        // oldCoef 2.1 keeps the coupon's earlier odds.
        assertEquals(Triple(3L, 1.7, 2.1), history.editCouponRepository().getBetEvents().first { it.gameId == 502L }.let { Triple(it.betType, it.coef, it.oldCoef) })
    }

    /** A live game's event opens the live game's markets. */
    @Test
    fun aLiveGamesEventOpensItsMarkets() {
        val fragment = openHistory().edit("Game 601 · 1.5")
        assertEquals("A. Marsh - B. Lind", fragment.title())
        fragment.row("W1 1.50 (in the coupon)")
    }

    @Test
    fun anEventThatMayNotBeChangedIsNotReplaced() {
        // Builds the activity directly, so no history screen is opened.
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val repository = history.editCouponRepository()
        // Loads bet 710814 into the edit repository as a history item in EUR, as picking "Edit the
        // coupon" would.
        runBlocking { repository.openHistoryItem(history.betHistoryRepository().getBets(setOf("ACCEPTED")).first { it.id == "710814" }.toHistoryItem("EUR")) }
        // Leaves a single event for game 502 with bet type 1.
        repository.setBetEvents(listOf(BetEventEditModel(502, 1, 0.0, 0L, false, "2.1", 2.1, 2.1, "", "", "", 0L, 0L)))
        // Opens the edit screen for game 502 of bet 710814 through the router instead of the
        // coupon dialog.
        app.getRouter().navigateTo(EditEventFragment.Screen(502, false, false, 710814))
        // Idling the main looper runs the pending navigation so that screen() finds the fragment.
        shadowOf(Looper.getMainLooper()).idle()
        activity.screen().row("W2 1.70").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The bet type is still 1, so the pick did not replace the event.
        assertEquals(listOf(1L), repository.getBetEvents().map { it.betType })
        // The screen stays open instead of going back to the history.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is EditEventFragment)
    }
}
