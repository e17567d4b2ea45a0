/*
 * Checks that choosing a balance in custom mode informs the app without changing the screen's own
 * balance. The @Before setup starts BackendServer, builds the activity, takes the user component
 * from the app graph and signs the user in, in that order. The test subscribes to the balance
 * interactor's changes before clicking, then builds a second view model for the same screen to see
 * which balance it selects.
 */
package com.melvorix.balance

import backend.BackendServer
import com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.user.UserComponent
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class ChangeBalanceJobTest {
    private lateinit var user: UserComponent
    private lateinit var controller: ActivityController<ApplicationActivity>

    @Before
    fun start() {
        BackendServer.start()
        // The activity is built before signing in, so the app starts signed out and picks up the
        // session afterwards.
        controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        user = (app.applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /**
     * Waits for the first state that is not Loading; the cast throws if that state is anything
     * other than Balances.
     */
    private fun ChangeBalanceViewModel.awaitBalances(): ChangeBalanceViewModel.State.Balances =
        waitForValue("the balances") { getState().value.takeIf { it !is ChangeBalanceViewModel.State.Loading } } as ChangeBalanceViewModel.State.Balances

    @Test
    fun inCustomModeTheChoiceLeavesTheScreensBalance() {
        // Custom mode with the balance hidden; the hidden flag carries through to the listed
        // state.
        val viewModel = user.changeBalanceViewModel(BalanceScreenType.MAKE_BET, isCustomMode = true, isBalanceHidden = true)
        val listed = viewModel.awaitBalances()
        assertTrue(listed.isBalanceHidden)

        // the app is told of the choice once the view model is done with it (after it would have changed the screen's balance)
        val told = CoroutineScope(Dispatchers.Unconfined).async { user.balanceInteractor.changes.first() }
        viewModel.onBalanceClicked(listed.balances[1])
        waitFor("the choice told to the app") { told.isCompleted }
        // The change told to the app is the second listed balance.
        assertEquals(listed.balances[1].id, runBlocking { told.await() }.id)

        val again = user.changeBalanceViewModel(BalanceScreenType.MAKE_BET, isCustomMode = true, isBalanceHidden = true)
        // A fresh view model for the same screen still selects USER_ID, so the screen's balance
        // was left unchanged.
        assertEquals(USER_ID, again.awaitBalances().selectedId)
    }

    private companion object {
        const val USER_ID = 7009L
    }
}
