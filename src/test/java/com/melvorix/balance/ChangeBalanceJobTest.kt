package com.melvorix.balance

import android.os.Looper
import backend.BackendServer
import backend.Store
import com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class ChangeBalanceJobTest {
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        user = (app.applicationComponent as AppComponentImpl).userComponent
        val tokens = Store.signIn(USER_ID)
        user.session.saveSession(USER_ID, tokens.accessToken, tokens.refreshToken, tokens.expiresAt)
    }

    private fun ChangeBalanceViewModel.awaitBalances(): ChangeBalanceViewModel.State.Balances =
        waitForValue("the balances") { getState().value.takeIf { it !is ChangeBalanceViewModel.State.Loading } } as ChangeBalanceViewModel.State.Balances

    @Test
    fun inCustomModeTheChoiceLeavesTheScreensBalance() {
        val viewModel = user.changeBalanceViewModel(BalanceScreenType.MAKE_BET, isCustomMode = true, isBalanceHidden = true)
        val listed = viewModel.awaitBalances()
        assertTrue(listed.isBalanceHidden)

        viewModel.onBalanceClicked(listed.balances[1])
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        val again = user.changeBalanceViewModel(BalanceScreenType.MAKE_BET, isCustomMode = true, isBalanceHidden = true)
        assertEquals(USER_ID, again.awaitBalances().selectedId)
    }

    private companion object {
        const val USER_ID = 1001L
    }
}
