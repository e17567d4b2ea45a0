/*
 * Acts on user 7104's placed bets from the history screen and checks each result in both the list
 * and the back end's Store. The actions are cancelling an auto bet, deleting an order, subscribing
 * to a result, removing a bonus, switching the balance and toggling compact mode. Each test starts
 * from a fresh sign-in and an open history. bet() reads a bet straight from the store, so a null
 * result means the back end removed it. The last two tests call the history component's use cases
 * directly, to check the balance id it applies and which kept bet lists a clear removes.
 */
package org.melvorix.dravenor

import android.widget.TextView
import backend.BackendServer
import backend.Store
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.dialogItems
import testing.history
import testing.historyRows
import testing.openHistory
import testing.signIn
import testing.tapBet
import testing.tapControl
import testing.tapDialogItem
import testing.waitFor
import testing.waitForNotice

/** What the bet history does to placed bets and to its own list, tapped from the history shortcut, through the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryActionsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var activity: ApplicationActivity

    @Before
    fun start() {
        BackendServer.start()
        signIn(7104)
        activity = openHistory()
    }

    /**
     * firstOrNull gives null once the bet is gone from the store, which the deletion test relies
     * on.
     */
    private fun bet(betId: String) = Store.objects("betting", "bets").firstOrNull { it["id"].asString == betId }

    /**
     * Switches the type filter to AUTO, then waits until every row carries an AUTOBET_ status.
     */
    private fun showAutoBets() {
        activity.tapControl(R.id.bet_history_type)
        tapDialogItem("AUTO")
        waitFor("the auto bets") { activity.historyRows().all { "AUTOBET_" in it } }
    }

    @Test
    fun aWaitingAutoBetIsCancelledAndItsStakeReturned() {
        // Read before cancelling, so the refund can be checked as a difference.
        val before = Store.user(7104)!!["balance"].asDouble
        showAutoBets()
        activity.tapBet("710411")
        tapDialogItem("Cancel the auto bet")
        activity.waitForNotice("The auto bet No. 710411 is cancelled")
        assertEquals("AUTOBET_CANCELED", bet("710411")!!["status"].asString)
        // Cancelling pays back the 4.0 stake; the 1e-9 tolerance absorbs floating-point rounding.
        assertEquals(before + 4.0, Store.user(7104)!!["balance"].asDouble, 1e-9)
        assertTrue(activity.historyRows().any { it.startsWith("No. 710411 ") && it.endsWith("· AUTOBET_CANCELED") })
        // a cancelled auto bet can only be deleted
        activity.tapBet("710411")
        // After cancelling, the bet's action dialog holds deletion and nothing else.
        assertEquals(listOf("Delete the order"), dialogItems())
    }

    @Test
    fun anOrderIsDeletedFromTheListAndTheBackEnd() {
        showAutoBets()
        activity.tapBet("710412")
        tapDialogItem("Delete the order")
        activity.waitForNotice("The order No. 710412 is deleted")
        // Deletion removes the bet from the store, not just from the list.
        assertNull(bet("710412"))
        assertFalse(activity.historyRows().any { it.startsWith("No. 710412 ") })
    }

    @Test
    fun aSubscriptionToABetsResultGoesUnderTheHistoryBalance() {
        activity.tapBet("710413")
        tapDialogItem("Notify me of the result")
        activity.waitForNotice("You will be notified of the result of No. 710413")
        // The newest subscription in the store is taken to be the one just made.
        val subscription = Store.objects("betting", "subscriptions").last()
        assertEquals(7104L, subscription["accountId"].asLong)
        // The account and the bet ids are stored as numbers, not strings.
        assertEquals(listOf(710413L), subscription.getAsJsonArray("betIds").map { it.asLong })
    }

    @Test
    fun switchingTheBalanceListsTheOtherBalancesBets() {
        // Bet 710421 belongs to the bonus account, so it is absent under the default balance.
        assertFalse(activity.historyRows().any { it.startsWith("No. 710421 ") })
        activity.tapControl(R.id.bet_history_balance)
        tapDialogItem("Bonus account")
        waitFor("the bonus account's bets") { activity.historyRows().map { it.substringBefore(" · ") } == listOf("No. 710421") }
    }

    @Test
    fun aBonusIsTakenOffABet() {
        activity.tapBet("710413")
        tapDialogItem("Remove the bonus")
        activity.waitForNotice("The bonus is off No. 710413")
        // The stored bet loses its bonusUserId property, and the action then disappears from the
        // bet's dialog.
        assertFalse(bet("710413")!!.has("bonusUserId"))
        activity.tapBet("710413")
        assertFalse("Remove the bonus" in dialogItems())
    }

    @Test
    fun compactModeShortensTheRowsAndIsKept() {
        activity.tapControl(R.id.bet_history_compact)
        // A compact row keeps only the number and the status.
        waitFor("compact rows") { activity.historyRows().contains("No. 710413 · ACCEPTED") }
        // The compact setting is kept and can be read back through the use case.
        assertTrue(app.couponFeature.component.draveNor.isCompactModeUseCase()())
        activity.tapControl(R.id.bet_history_compact)
        // Toggling again brings the full rows back.
        waitFor("full rows") { activity.historyRows().none { it == "No. 710413 · ACCEPTED" } }
    }

    @Test
    fun applyingABalanceIdPutsItOnTheHistoryScreenAndZeroChangesNothing() = runBlocking {
        val history = app.couponFeature.component.draveNor
        // Applying 0 leaves the last balance id at 0.
        history.applyBalanceScenario()(0L)
        assertEquals(0L, app.couponFeature.component.balanceFeature.lastBalanceId())
        history.applyBalanceScenario()(7104L)
        assertEquals(7104L, app.couponFeature.component.balanceFeature.lastBalanceId())
        // Id 5 makes the scenario throw IllegalArgumentException; runCatching catches it so its
        // type can be checked.
        assertTrue(runCatching { history.applyBalanceScenario()(5L) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun clearingABalanceOrAHistoryTypeForgetsOnlyTheBetsKeptForIt() = runBlocking {
        val history = app.couponFeature.component.draveNor
        val repository = history.betHistoryRepository()
        // Loads and keeps three lists, keyed by balance id and history type ordinal: EVENTS and
        // TOTO for 7104, and EVENTS for 71041.
        history.getHistoryScenario()(DraveNorTypeModel.EVENTS, true, true, true, balanceId = 7104L)
        history.getHistoryScenario()(DraveNorTypeModel.TOTO, true, true, true, balanceId = 7104L)
        history.getHistoryScenario()(DraveNorTypeModel.EVENTS, true, true, true, balanceId = 71041L)
        assertTrue(repository.keptBets(7104L, DraveNorTypeModel.EVENTS.ordinal)!!.any { it.id == "710401" })

        // Clearing TOTO drops only that type's list.
        history.clearHistoryTypeUseCase().clearHistoryType(DraveNorTypeModel.TOTO.ordinal)
        assertNull(repository.keptBets(7104L, DraveNorTypeModel.TOTO.ordinal))
        // Clearing balance 7104 drops its remaining EVENTS list, while the list of 71041, holding
        // bet 710421, stays.
        history.clearBalanceUseCase().clearBalance(7104L)
        assertNull(repository.keptBets(7104L, DraveNorTypeModel.EVENTS.ordinal))
        assertEquals(listOf("710421"), repository.keptBets(71041L, DraveNorTypeModel.EVENTS.ordinal)!!.map { it.id })
    }
}
