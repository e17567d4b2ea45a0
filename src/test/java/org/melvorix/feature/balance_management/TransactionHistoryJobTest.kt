/*
 * Calls the user component's transaction history scenario directly, with no screen, to check how
 * history lists are assembled. A list gets a leading loading item and a day separator before each
 * day's moves. When paging ends, the archive is appended; a short page with no archive ends in an
 * error item, and a bonus balance yields only a bonus note. Each test starts the back end, sets up
 * the activity, reads the user component from the application component and signs in.
 */
package org.melvorix.feature.balance_management

import backend.BackendServer
import history.BonusHistoryItem
import history.DateSeparatorItem
import history.ErrorItem
import history.LoadingItem
import history.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.user.UserComponent
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class TransactionHistoryJobTest {
    /**
     * Assigned in start before each test, from the application component of the activity set up
     * there.
     */
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        user = (app.applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
    }

    /**
     * Flattens items to short labels: a transaction becomes T plus its id, e.g. T10; a day
     * separator becomes day; anything else becomes its class's simple name, such as LoadingItem or
     * ErrorItem.
     */
    private fun kinds(items: List<Any>) = items.map {
        when (it) {
            is Transaction -> "T${it.id}"
            is DateSeparatorItem -> "day"
            else -> it::class.simpleName
        }
    }

    @Test
    fun pagesOfTheAccountsMovesComeWithDayHeadersAndTheArchiveFollowsTheLastPage() = runBlocking {
        val scenario = user.getTransactionHistoryScenario
        // The archive alone holds two moves on different days, so each gets its own day header.
        val archive = scenario.loadArchiveTransactionHistory(USER_ID, true, emptyList(), null, null, null, null)
        assertEquals(listOf("day", "T10", "day", "T11"), kinds(archive))

        // A first page (no cursor, empty previous list) of size PAGE = 3 holds T1 to T3 after a
        // LoadingItem; T1 and T2 share one day header.
        val first = scenario.loadTransactionHistory(USER_ID, null, null, null, PAGE, PAGE, emptyList(), true)
        assertEquals(listOf("LoadingItem", "day", "T1", "T2", "day", "T3"), kinds(first))
        assertEquals("EUR", (first[2] as Transaction).currencyCode)

        // The second page passes the last seen id 3 and the first page's items. The result keeps
        // the first list and appends T4 and T5, then the archive's T10 and T11 with their headers.
        val second = scenario.loadTransactionHistory(USER_ID, 3L, null, null, PAGE, PAGE, first, true)
        assertEquals(kinds(first) + listOf("day", "T4", "T5", "day", "T10", "day", "T11"), kinds(second))
    }

    @Test
    fun aShortFirstPageWithNoArchiveLoadedEndsWithAnError() = runBlocking {
        // The fourth argument "100,103" narrows the moves to T1 and T4, fewer than PAGE. The short
        // page ends the history, and the list closes with ErrorItem instead of archive moves.
        val items = user.getTransactionHistoryScenario.loadTransactionHistory(USER_ID, null, null, "100,103", PAGE, PAGE, emptyList(), true)
        assertEquals(listOf("LoadingItem", "day", "T1", "day", "T4", "ErrorItem"), kinds(items))
        assertEquals(ErrorItem, items.last())
    }

    @Test
    fun aBonusAccountShowsTheBonusNoteInsteadOfMoves() = runBlocking {
        val balances = (RuntimeEnvironment.getApplication() as ApplicationLoader).couponFeature.component.balanceFeature
        // The bonus balance's id derives from the user id: 7119 * 10 + 1 = 71191.
        val bonus = balances.getBalances().first { it.id == USER_ID * 10 + 1 }
        // Marks that balance as the one shown on the history screen; with it, the scenario returns
        // only BonusHistoryItem for the id.
        balances.setScreenBalance(BalanceScreenType.HISTORY, bonus)
        val items = user.getTransactionHistoryScenario.loadTransactionHistory(bonus.id, null, null, null, PAGE, PAGE, emptyList(), true)
        assertEquals(listOf<Any>(BonusHistoryItem), items)
    }

    private companion object {
        const val USER_ID = 7119L
        const val PAGE = 3
    }
}
