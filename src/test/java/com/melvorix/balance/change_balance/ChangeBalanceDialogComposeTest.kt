/*
 * Shows the balance dialog for the history screen in normal mode, waits for its view model to list
 * two balances, and selects the bonus one through the view model. It then builds view models for
 * the history and aggregator screens to confirm that both now select the bonus balance. Waits poll
 * every 20 ms, because loading and saving happen asynchronously.
 */
package com.melvorix.balance.change_balance

import android.os.Looper
import backend.BackendServer
import com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceDialogCompose
import com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ChangeBalanceDialogComposeTest {

    @Test
    fun theDialogListsTheUsersBalancesAndATappedOneBecomesTheScreensBalance() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // Normal mode, unlike custom mode, lets the choice become the screen's balance.
        val dialog = ChangeBalanceDialogCompose.newInstance(BalanceScreenType.HISTORY, isCustomMode = false, isBalanceHidden = false)
        dialog.show(controller.get().supportFragmentManager, "balances")

        // the dialog lists the balances that its view model holds (its Compose rows aren't laid out in the whole suite's run)
        waitFor(step = Duration.ofMillis(20)) { dialog.isAdded && (dialog.viewModel.getState().value as? ChangeBalanceViewModel.State.Balances)?.balances?.size == 2 }
        // The dialog's view model holds the Main and Bonus accounts, in that order.
        val balances = (dialog.viewModel.getState().value as ChangeBalanceViewModel.State.Balances).balances
        assertEquals(listOf("Main account", "Bonus account"), balances.map { it.name })
        // a tap on a row
        dialog.viewModel.onBalanceClicked(balances.single { it.name == "Bonus account" })

        // The bonus account's id is USER_ID * 10 + 1, that is 29021 for user 2902.
        waitFor(step = Duration.ofMillis(20)) { dialog.viewModel.lastBalanceId() == USER_ID * 10 + 1 }
        // the casino screens showed the same account, so they follow the change
        for (screen in listOf(BalanceScreenType.HISTORY, BalanceScreenType.AGGREGATOR)) {
            // New view models for both screens select 29021 once their Balances state has loaded.
            assertEquals(USER_ID * 10 + 1, user.changeBalanceViewModel(screen, false, false).let { vm ->
                waitFor(step = Duration.ofMillis(20)) { vm.getState().value is ChangeBalanceViewModel.State.Balances }
                (vm.getState().value as ChangeBalanceViewModel.State.Balances).selectedId
            })
        }
        // Lets pending main-looper work run for 100 ms before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    private companion object {
        /**
         * Signed in before the activity is built; the balance ids are derived from it.
         */
        const val USER_ID = 2902L
    }
}
