package com.melvorix.balance.change_balance

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import backend.Store
import com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceDialogCompose
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
class ChangeBalanceDialogComposeTest {

    @Test
    fun theDialogListsTheUsersBalancesAndATappedOneBecomesTheScreensBalance() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        Store.signIn(USER_ID).also { user.session.saveSession(USER_ID, it.accessToken, it.refreshToken, it.expiresAt) }
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val dialog = ChangeBalanceDialogCompose.newInstance(BalanceScreenType.HISTORY, isCustomMode = false, isBalanceHidden = false)
        dialog.show(controller.get().supportFragmentManager, "balances")

        waitFor { dialog.rows().any { it.text().startsWith("Bonus account") } }
        assertEquals(listOf("Main account", "Bonus account"), dialog.rows().map { it.text().substringBefore(" ") + " account" })
        dialog.rows().single { it.text().startsWith("Bonus account") }.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor { dialog.viewModel.lastBalanceId() == USER_ID * 10 + 1 }
        assertEquals(USER_ID * 10 + 1, user.changeBalanceViewModel(BalanceScreenType.HISTORY, false, false).let { vm ->
            waitFor { vm.getState().value is com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceViewModel.State.Balances }
            (vm.getState().value as com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceViewModel.State.Balances).selectedId
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    /** The dialog's tappable rows. */
    private fun ChangeBalanceDialogCompose.rows(): List<SemanticsNode> {
        val view = view as? ComposeView ?: return emptyList()
        val root = view.getChildAt(0) as? ViewRootForTest ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { it.config.contains(SemanticsActions.OnClick) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private companion object {
        const val USER_ID = 2902L
    }
}
