package com.melvorix.balance.change_balance

import android.os.Looper
import backend.BackendServer
import backend.Store
import com.melvorix.balance.change_balance.dialog.ChangeBalanceDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.example.client.R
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
class ChangeBalanceDialogRecreateTest {

    @Test
    fun theBalanceDialogMadeAnewAfterTheActivityIsRecreatedClosesOnAPick() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        Store.signIn(USER_ID).also { user.session.saveSession(USER_ID, it.accessToken, it.refreshToken, it.expiresAt) }
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }

        app.getRouter().navigateTo(WalletsScreenFactory().walletsScreen())
        fun account() = controller.get().supportFragmentManager.findFragmentById(R.id.container) as? BalanceManagementFragment
        waitFor("the account screen") { account()?.viewModel?.appBarState?.value is BalanceManagementAppBarUiState.Content }
        account()!!.viewModel.onBalanceClick("header")
        waitFor("the balance dialog's rows") { (account()!!.childFragmentManager.fragments.singleOrNull() as? ChangeBalanceDialog)?.adapter?.itemCount == 3 }

        // the activity is made anew with the dialog open; a pick in the new dialog closes it
        controller.recreate()
        fun dialog() = account()?.childFragmentManager?.fragments?.singleOrNull() as? ChangeBalanceDialog
        waitFor("the new dialog's rows") { dialog()?.adapter?.itemCount == 3 }
        val rows = (dialog()!!.view as android.view.ViewGroup).getChildAt(1) as androidx.recyclerview.widget.RecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        waitFor("both accounts on screen") { rows.childCount == 3 }
        rows.getChildAt(2).performClick()
        waitFor("the bonus account in force") {
            (account()?.viewModel?.appBarState?.value as? BalanceManagementAppBarUiState.Content)?.subtitle == (USER_ID * 10 + 1).toString()
        }
        waitFor("the new dialog closed") { account()!!.childFragmentManager.fragments.none { it is ChangeBalanceDialog } }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 6701L
    }
}
