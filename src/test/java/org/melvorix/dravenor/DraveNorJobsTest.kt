/*
 * Drives user 7107's bet history through its status, period and casino filters, both by tapping
 * the screen and by calling the history component's filter repository and use cases directly.
 * Setup starts the back end, signs in, makes sure one bet dated now exists and opens the history.
 * The list therefore begins as that bet plus two older ones. listed() reads the rows back as bet
 * ids. Each filter change is checked by waiting for the list, or the stored filter, to settle.
 */
package org.melvorix.dravenor

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Json
import backend.Store
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel
import org.melvorix.dravenor.domain.model.CouponStatusModel
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.filter.presentation.HistoryAggregatorFilterFragment
import aggregator.AggregatorFilterParams
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.dialogItems
import testing.history
import testing.historyRows
import testing.latestDialog
import testing.openHistory
import testing.signIn
import testing.tapControl
import testing.tapDialogItem
import testing.waitFor
import testing.waitForValue

/** The bet history's filters, from the history shortcut: its statuses and period, and the casino history's filter screen. */
@RunWith(RobolectricTestRunner::class)
class DraveNorJobsTest {
    /**
     * Read on each access, so it gives the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var activity: ApplicationActivity

    @Before
    fun start() {
        // The back end must run before signIn, and the bet added next must be in its store before
        // openHistory loads the list.
        BackendServer.start()
        signIn(7107)
        // a bet placed just now, beside the user's won and accepted bets of months ago
        if (Store.objects("betting", "bets").none { it["id"].asString == "710799" }) {
            // The date is the current time in seconds, which puts this bet inside the "Last week"
            // period picked later; the user's older bets fall outside it.
            Store.list("betting", "bets").add(Json.obj("id" to "710799", "userId" to 7107L, "date" to System.currentTimeMillis() / 1000,
                "sum" to 2.0, "coef" to 1.7, "couponType" to 0, "status" to "ACCEPTED", "events" to emptyList<Any>()))
        }
        activity = openHistory()
    }

    /**
     * Turns a row such as "No. 710799 · ..." into "710799" by cutting at the first " · " and
     * dropping the "No. " prefix.
     */
    private fun listed() = activity.historyRows().map { it.substringBefore(" · ").removePrefix("No. ") }

    @Test
    fun aStatusFilterAndATimeFilterEachNarrowTheList() {
        // Newest first: the bet dated now, then the two older ones.
        assertEquals(listOf("710799", "710702", "710701"), listed())

        activity.tapControl(R.id.bet_history_statuses)
        assertTrue(CouponStatusModel.SOLD.name in dialogItems())
        // Toggles WIN off, found by its text so the order of the statuses in the dialog doesn't
        // matter.
        shadowOf(latestDialog()).clickOnItem(dialogItems().indexOf("WIN"))
        // The choice takes effect only on the positive button; the list is then polled until it
        // reloads.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the won bet to go") { listed() == listOf("710799", "710702") }

        activity.tapControl(R.id.bet_history_period)
        tapDialogItem("Last week")
        waitFor("the bets of months ago to go") { listed() == listOf("710799") }
    }

    @Test
    fun theCasinoFilterScreenAppliesAChoiceThatDiffersFromTheStoredOneAndResetGoesBackToAll() {
        // Looks the fragment up on every call, so each tap sees the screen as it is now, and waits
        // until its root LinearLayout exists.
        fun screen() = waitForValue("the casino filter screen") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? HistoryAggregatorFilterFragment)?.view as? LinearLayout
        }
        // Finds a child TextView by exact text; first throws if none matches, so a bare tap("...")
        // also asserts that a label such as "FREE_SPIN (chosen)" is shown.
        fun tap(text: String) = screen().let { layout -> (0 until layout.childCount).map { layout.getChildAt(it) as TextView }.first { it.text == text } }
        activity.tapControl(R.id.bet_history_casino_filter)
        // Apply starts disabled because nothing chosen yet differs from the stored filter.
        assertFalse(tap("Apply").isEnabled)
        tap("SLOTS").performClick()
        tap("FREE_SPIN").performClick()
        tap("Apply").performClick()
        // The history screen must be back before the stored filter is read.
        activity.history()
        assertEquals(AggregatorFilterParams(AggregatorHistoryGameTypeModel.SLOTS, AggregatorHistoryBetTypeModel.FREE_SPIN),
            app.couponFeature.component.draveNor.filterRepository().getFilter())

        activity.tapControl(R.id.bet_history_casino_filter)
        // The stored choice is marked "(chosen)", and Apply stays disabled while the choice equals
        // the stored one.
        tap("FREE_SPIN (chosen)")
        assertFalse(tap("Apply").isEnabled)
        tap("Reset").performClick()
        // Reset picks ALL, which differs from the stored SLOTS / FREE_SPIN pair, so Apply turns on
        // and Reset turns off.
        waitFor("Reset to take effect") { tap("ALL (chosen)").isClickable && tap("Apply").isEnabled && !tap("Reset").isEnabled }
        // Back leaves without applying, so the stored pair is kept.
        tap("Back").performClick()
        activity.history()
    }

    @Test
    fun soldStatesShowOnlyUnderTheirSaleSwitchAndUncheckingAllShowsNothing() = runBlocking {
        val history = app.couponFeature.component.draveNor
        val filters = history.filterRepository()
        // With the second flag false, the EVENTS status list has no SOLD item.
        assertFalse(CouponStatusModel.SOLD in filters.getFilterItems(DraveNorTypeModel.EVENTS, false, true, true).map { it.state })
        assertEquals(listOf(8, 9, 10), filters.getTypeIds(DraveNorTypeModel.AUTO, true, true, true))

        // Stores every EVENTS status as unchecked; the use case is a function object called with
        // the type and the items.
        history.updateStatusFilterUseCase()(DraveNorTypeModel.EVENTS,
            filters.getFilterItems(DraveNorTypeModel.EVENTS, true, true, true).map { it.copy(checked = false) })
        assertFalse(filters.hasStatus(DraveNorTypeModel.EVENTS, CouponStatusModel.WIN))
        // With no status checked, the scenario returns no bets at all.
        assertEquals(emptyList<Any>(), history.getHistoryScenario()(DraveNorTypeModel.EVENTS, true, true, true))
    }
}
