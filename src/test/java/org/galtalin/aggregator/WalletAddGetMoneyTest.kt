/*
 * Opens the single-game screen for product 113 by intent, presses its wallet button and uses
 * Robolectric's shadow to check that WalletAddGetMoneyActivity was asked to start. It then builds
 * that activity by hand from the captured intent, since Robolectric does not start it. Local
 * functions re-read the page message, the two dialogs (found by tag in the page's child fragment
 * manager), the Store's SMS codes and the game wallet on every call. A top-up of 10 goes through
 * the money dialog and the SMS code dialog; then a withdrawal of 25 must be refused.
 */
package org.galtalin.aggregator

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.galtalin.aggregator.game.impl.gamessingle.presentation.GameSingleFragment
import org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletAddGetFragment
import org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletAddGetMoneyActivity
import org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.SmsSendDialog
import org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.WalletMoneyDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletAddGetMoneyTest {

    @Test
    fun theGamesWalletButtonOpensAddGetMoneyAndAConfirmedTopUpMovesTheMoneyWhileTooLargeAWithdrawalIsRefused() {
        BackendServer.start()
        CasinoTestSupport.signIn(USER_ID)
        // The game's product id; SMS codes and the game wallet are filtered by it as well as by
        // the user.
        val productId = 113L
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_SINGLE_GAME)
            .putExtra("PARAM_ID", productId)
        val app = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        CasinoTestSupport.idleUntil { app.supportFragmentManager.findFragmentById(R.id.container) is GameSingleFragment }
        val game = app.supportFragmentManager.findFragmentById(R.id.container) as GameSingleFragment
        game.requireView().requireViewById<Button>(R.id.game_single_wallet).performClick()
        // nextStartedActivity is the intent the click passed to startActivity, or null if nothing
        // was started.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WalletAddGetMoneyActivity::class.java.name, started.component!!.className)

        // The captured intent is reused, so the new activity gets whatever extras the game screen
        // put in it.
        val controller = Robolectric.buildActivity(WalletAddGetMoneyActivity::class.java, started).setup()
        // A hard cast: the fragment must already be in wallet_add_get_container when setup
        // returns.
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.wallet_add_get_container) as WalletAddGetFragment
        fun pageText() = page.requireView().requireViewById<TextView>(R.id.wallet_add_get_message).text.toString()
        fun wallet() = page.childFragmentManager.findFragmentByTag(WalletMoneyDialog.TAG) as? WalletMoneyDialog
        fun sms() = page.childFragmentManager.findFragmentByTag(SmsSendDialog.TAG) as? SmsSendDialog
        fun smsMessage() = sms()!!.requireView().requireViewById<TextView>(R.id.sms_send_message).text.toString()
        // last picks the newest code for this user and product, so an older code is never entered;
        // it throws if none is stored.
        fun lastCode() = Store.objects("wallet", "sms").last { it["userId"].asLong == USER_ID && it["productId"].asLong == productId }["code"].asString
        // Zero when the user has no wallet row for this game yet, so after the top-up the wallet
        // must read 0 plus 10.
        fun gameWallet() = Store.objects("wallet", "games").firstOrNull { it["userId"].asLong == USER_ID && it["productId"].asLong == productId }?.get("money")?.asDouble ?: 0.0

        // the code goes to the profile's phone, shown with only its last digits
        CasinoTestSupport.idleUntil { pageText().isNotEmpty() }
        assertEquals("The code will go to +****7212", pageText())

        // a top-up of 10, confirmed by its code, leaves the user's account for the game's wallet
        val held = Store.user(USER_ID)!!["balance"].asDouble
        page.requireView().requireViewById<Button>(R.id.wallet_add_get_add).performClick()
        // The money dialog counts as ready once its balance text is filled.
        CasinoTestSupport.idleUntil { wallet()?.view?.requireViewById<TextView>(R.id.wallet_money_balance)?.text?.isNotEmpty() == true }
        wallet()!!.requireView().requireViewById<EditText>(R.id.wallet_money_amount).setText("10")
        wallet()!!.requireView().requireViewById<Button>(R.id.wallet_money_confirm).performClick()
        // The SMS dialog appears only after the amount is accepted.
        CasinoTestSupport.idleUntil { sms()?.view != null }
        sms()!!.requireView().requireViewById<EditText>(R.id.sms_send_code).setText(lastCode())
        sms()!!.requireView().requireViewById<Button>(R.id.sms_send_confirm).performClick()
        CasinoTestSupport.idleUntil { smsMessage() == "Confirmed" }
        assertEquals("Confirmed", smsMessage())
        // For example, a balance of 500.0 must read 490.0 after the top-up.
        assertEquals(held - 10, Store.user(USER_ID)!!["balance"].asDouble, 0.001)
        assertEquals(10.0, gameWallet(), 0.001)
        // Both dialogs are dismissed at once so their tags are free; otherwise wallet() and sms()
        // could return the old dialogs during the withdrawal.
        sms()!!.dismissNow()
        wallet()!!.dismissNow()

        // getting back more than the game's wallet holds is refused, and nothing moves
        page.requireView().requireViewById<Button>(R.id.wallet_add_get_get).performClick()
        CasinoTestSupport.idleUntil { wallet()?.view?.requireViewById<TextView>(R.id.wallet_money_balance)?.text?.isNotEmpty() == true }
        // 25 is more than the 10 the game's wallet holds.
        wallet()!!.requireView().requireViewById<EditText>(R.id.wallet_money_amount).setText("25")
        wallet()!!.requireView().requireViewById<Button>(R.id.wallet_money_confirm).performClick()
        CasinoTestSupport.idleUntil { sms()?.view != null }
        // The newest code is entered, so the refusal that follows comes from the amount, not from
        // the code.
        sms()!!.requireView().requireViewById<EditText>(R.id.sms_send_code).setText(lastCode())
        sms()!!.requireView().requireViewById<Button>(R.id.sms_send_confirm).performClick()
        CasinoTestSupport.idleUntil { smsMessage() == "Not enough money" }
        assertEquals("Not enough money", smsMessage())
        // The wallet still holds the 10 from the top-up.
        assertEquals(10.0, gameWallet(), 0.001)
        // Only the wallet activity is torn down here.
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 7212L
    }
}
