/*
 * Opens single game 109 with needTransfer set, and the game screen then shows the money dialog
 * without any click; the test waits for that dialog's balance text. It tries an amount above the
 * balance, which must be refused in the dialog, then a top-up of 10, which opens the SMS dialog. A
 * wrong code must be refused, and the stored right code must then confirm in the same dialog.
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
import org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.SmsSendDialog
import org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.WalletMoneyDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WalletDialogsTest {

    @Test
    fun aGameWithATransferAsksForTheTopUpsSmsCodeAndAWrongCodeIsRefused() {
        BackendServer.start()
        CasinoTestSupport.signIn(USER_ID)
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("OPEN_SCREEN", ScreenType.AGGREGATOR_SINGLE_GAME)
            .putExtra("PARAM_ID", 109L)
            .putExtra("needTransfer", true)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val activity = controller.get()
        fun game() = activity.supportFragmentManager.findFragmentById(R.id.container) as? GameSingleFragment
        // Both dialogs are children of the game fragment, found by the tags their classes define.
        fun wallet() = game()?.childFragmentManager?.findFragmentByTag(WalletMoneyDialog.TAG) as? WalletMoneyDialog
        fun sms() = game()?.childFragmentManager?.findFragmentByTag(SmsSendDialog.TAG) as? SmsSendDialog
        // Throws if the dialog has no view, so callers wait for the view first.
        fun WalletMoneyDialog.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

        // wallet() is called again inside let, and the whole expression is compared with true, so
        // a missing dialog or view keeps the wait going.
        CasinoTestSupport.idleUntil { wallet()?.view?.let { wallet()!!.text(R.id.wallet_money_balance).isNotEmpty() } == true }
        val wallet = wallet()!!
        val held = Store.user(USER_ID)!!["balance"].asDouble
        // The expected text uses Kotlin's Double toString: a balance of 250.0 must read "On your
        // account: 250.0 EUR".
        assertEquals("On your account: $held EUR", wallet.text(R.id.wallet_money_balance))

        // more than the account holds is refused before any code is sent
        wallet.requireView().requireViewById<EditText>(R.id.wallet_money_amount).setText((held + 1).toString())
        wallet.requireView().requireViewById<Button>(R.id.wallet_money_confirm).performClick()
        // The wait is on the message, because the refusal is shown inside the money dialog itself.
        CasinoTestSupport.idleUntil { wallet.text(R.id.wallet_money_message).isNotEmpty() }
        assertEquals("Your account holds less than that", wallet.text(R.id.wallet_money_message))

        wallet.requireView().requireViewById<EditText>(R.id.wallet_money_amount).setText("10")
        wallet.requireView().requireViewById<Button>(R.id.wallet_money_confirm).performClick()
        CasinoTestSupport.idleUntil { sms()?.view != null }
        // The newest code stored for this user and product 109.
        val code = Store.objects("wallet", "sms").last { it["userId"].asLong == USER_ID && it["productId"].asLong == 109L }["code"].asString
        val sms = sms()!!.requireView()
        // Adding 1 and taking the remainder by 1,000,000 gives a different number below 1,000,000:
        // 123456 becomes 123457 and 999999 becomes 0. toInt drops leading zeros, so 012345 is
        // entered as 12346.
        sms.requireViewById<EditText>(R.id.sms_send_code).setText(((code.toInt() + 1) % 1_000_000).toString())
        sms.requireViewById<Button>(R.id.sms_send_confirm).performClick()
        // The same SMS view is used again, so the dialog must stay open after a wrong code.
        CasinoTestSupport.idleUntil { sms.requireViewById<TextView>(R.id.sms_send_message).text.toString() == "Wrong code" }
        assertEquals("Wrong code", sms.requireViewById<TextView>(R.id.sms_send_message).text.toString())

        // The right code is entered in the same dialog after the refusal.
        sms.requireViewById<EditText>(R.id.sms_send_code).setText(code)
        sms.requireViewById<Button>(R.id.sms_send_confirm).performClick()
        CasinoTestSupport.idleUntil { sms.requireViewById<TextView>(R.id.sms_send_message).text.toString() == "Confirmed" }
        assertEquals("Confirmed", sms.requireViewById<TextView>(R.id.sms_send_message).text.toString())
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 7215L
    }
}
