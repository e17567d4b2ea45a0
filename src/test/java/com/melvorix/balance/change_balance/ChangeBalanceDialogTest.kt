package com.melvorix.balance.change_balance

import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.balance.change_balance.dialog.ChangeBalanceDialog
import java.time.Duration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import states.BalanceManagementAppBarUiState
import testing.waitFor
import wallets.WalletsScreenFactory

@RunWith(RobolectricTestRunner::class)
class ChangeBalanceDialogTest {

    @Test
    fun theAccountScreensBalanceTapListsBothAccountsAndTheChosenOneBecomesActive() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        Store.signIn(USER_ID).also { user.session.saveSession(USER_ID, it.accessToken, it.refreshToken, it.expiresAt) }
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        val activity = controller.get()

        app.getRouter().navigateTo(WalletsScreenFactory().walletsScreen())
        waitFor("the account screen") { activity.supportFragmentManager.findFragmentById(R.id.container) is BalanceManagementFragment }
        val account = activity.supportFragmentManager.findFragmentById(R.id.container) as BalanceManagementFragment
        waitFor("the account in force") { account.viewModel.appBarState.value is BalanceManagementAppBarUiState.Content }
        assertEquals(USER_ID.toString(), (account.viewModel.appBarState.value as BalanceManagementAppBarUiState.Content).subtitle)

        // the header's balance is tapped
        account.viewModel.onBalanceClick("header")
        waitFor("the balance dialog's rows") {
            (account.childFragmentManager.fragments.singleOrNull() as? ChangeBalanceDialog)?.adapter?.itemCount == 3
        }
        val dialog = account.childFragmentManager.fragments.single() as ChangeBalanceDialog
        val rows = (dialog.view as android.view.ViewGroup).getChildAt(1) as androidx.recyclerview.widget.RecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        waitFor("both accounts on screen") { rows.childCount == 3 }
        val names = (1..2).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }
        assertEquals(listOf("Main account", "Bonus account"), names)
        assertTrue(rows.getChildAt(1).findViewById<android.widget.CheckBox>(R.id.cbCheckBox)!!.isChecked)

        // the other account is picked
        val viewModelScope = dialog.presenter.viewModel.viewModelScope
        rows.getChildAt(2).performClick()
        waitFor("the bonus account in force") {
            (account.viewModel.appBarState.value as? BalanceManagementAppBarUiState.Content)?.subtitle == (USER_ID * 10 + 1).toString()
        }
        waitFor("the dialog closed") { account.childFragmentManager.fragments.none { it is ChangeBalanceDialog } }
        waitFor("the dialog's view model cleared with it") { !viewModelScope.isActive }
        assertEquals("Bonus account", (account.viewModel.appBarState.value as BalanceManagementAppBarUiState.Content).title)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 5081L
    }
}
