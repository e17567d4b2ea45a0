/*
 * Checks the account screen's balance dialog under Robolectric against the local back end. Tapping
 * the balance opens a dialog that lists the user's two accounts, and picking the second account
 * makes it the active one, closes the dialog and clears the dialog's view model. openAccountScreen
 * starts the back end, signs the user in, builds the activity, waits for the app start and routes
 * to the account screen. shownRows then forces a layout of the dialog's list so that its rows
 * exist as child views. The second test repeats the pick after the activity is recreated with the
 * dialog open, and checks that the new dialog is bound to the same view model.
 */
package com.melvorix.balance.change_balance

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.melvorix.balance.change_balance.dialog.ChangeBalanceDialog
import java.time.Duration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import states.BalanceManagementAppBarUiState
import testing.signIn
import testing.waitFor
import wallets.WalletsScreenFactory

@RunWith(RobolectricTestRunner::class)
class ChangeBalanceDialogTest {

    /** Signs [userId] in, starts the app and opens the account screen through the router; the activity and a lookup of the screen. */
    private fun openAccountScreen(userId: Long): Pair<ActivityController<ApplicationActivity>, () -> BalanceManagementFragment?> {
        // The steps run in this order: back end, sign-in, activity, then the awaited start.
        // Routing happens only once awaitStart has returned.
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        signIn(userId)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }

        app.getRouter().navigateTo(WalletsScreenFactory().walletsScreen())
        // This is a lambda rather than a fragment because it reads controller.get() on each call,
        // so after controller.recreate() it finds the new activity's fragment. It yields null
        // while the container holds another screen.
        val account = { controller.get().supportFragmentManager.findFragmentById(R.id.container) as? BalanceManagementFragment }
        // The screen counts as open only once its app bar state is Content, which the first test
        // casts to straight away.
        waitFor("the account in force") { account()?.viewModel?.appBarState?.value is BalanceManagementAppBarUiState.Content }
        return controller to account
    }

    /** The dialog's list of accounts, laid out with its header and both rows. */
    private fun shownRows(dialog: ChangeBalanceDialog): RecyclerView {
        val rows = (dialog.view as ViewGroup).getChildAt(1) as RecyclerView
        // measure(0, 0) passes UNSPECIFIED specs and layout gives the list a 1000 by 2000 box. A
        // RecyclerView creates its child views only on layout, so without this step childCount
        // stays 0.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // There are three children: the header at index 0 and the two account rows at 1 and 2.
        waitFor("both accounts on screen") { rows.childCount == 3 }
        return rows
    }

    @Test
    fun theAccountScreensBalanceTapListsBothAccountsAndTheChosenOneBecomesActive() {
        val (controller, accountScreen) = openAccountScreen(USER_ID)
        val account = accountScreen()!!
        // Before any pick, the subtitle is the user id itself, "5081".
        assertEquals(USER_ID.toString(), (account.viewModel.appBarState.value as BalanceManagementAppBarUiState.Content).subtitle)

        // the header's balance is tapped
        account.viewModel.onBalanceClick("header")
        waitFor("the balance dialog's rows") {
            (account.childFragmentManager.fragments.singleOrNull() as? ChangeBalanceDialog)?.adapter?.itemCount == 3
        }
        // single() fails if the child fragment manager holds anything besides the dialog.
        val dialog = account.childFragmentManager.fragments.single() as ChangeBalanceDialog
        val rows = shownRows(dialog)
        val names = (1..2).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }
        assertEquals(listOf("Main account", "Bonus account"), names)
        // The first account's box is checked, which marks it as the one in force before the pick.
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

        // Advances the main looper's clock by 100 ms so that posted work due by then runs before
        // the activity is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    @Test
    fun theBalanceDialogMadeAnewAfterTheActivityIsRecreatedClosesOnAPick() {
        val (controller, account) = openAccountScreen(RECREATE_USER_ID)
        account()!!.viewModel.onBalanceClick("header")
        waitFor("the balance dialog's rows") { (account()!!.childFragmentManager.fragments.singleOrNull() as? ChangeBalanceDialog)?.adapter?.itemCount == 3 }
        // This view model is kept from the first dialog, so that after recreation assertSame can
        // prove the new dialog reuses it.
        val viewModel = (account()!!.childFragmentManager.fragments.single() as ChangeBalanceDialog).presenter.viewModel

        // the activity is made anew with the dialog open: the new dialog goes on with the same view model, and a pick in it closes it
        controller.recreate()
        // This is a local function, re-read on each call, because recreation replaces both the
        // account fragment and its dialog.
        fun dialog() = account()?.childFragmentManager?.fragments?.singleOrNull() as? ChangeBalanceDialog
        waitFor("the new dialog's rows") { dialog()?.adapter?.itemCount == 3 }
        assertSame(viewModel, dialog()!!.presenter.viewModel)
        // The row at index 2 is the second account; the list is laid out first so that the row
        // exists to be clicked.
        shownRows(dialog()!!).getChildAt(2).performClick()
        waitFor("the bonus account in force") {
            (account()?.viewModel?.appBarState?.value as? BalanceManagementAppBarUiState.Content)?.subtitle == (RECREATE_USER_ID * 10 + 1).toString()
        }
        waitFor("the new dialog closed") { account()!!.childFragmentManager.fragments.none { it is ChangeBalanceDialog } }
        waitFor("the view model cleared with the dialog") { !viewModel.viewModelScope.isActive }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 5081L
        const val RECREATE_USER_ID = 6701L
    }
}
