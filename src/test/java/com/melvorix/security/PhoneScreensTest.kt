/*
 * Walks the phone screens under Robolectric with a signed-in user on the local back end. The first
 * test reaches the bind screen from the main menu's security entry and sees a number of another
 * country refused. It then binds a +49 number with the recorded code after a wrong code is
 * refused, and finds the resend button disabled. The second test routes to the bind screen, opens
 * the change screen and sees the already bound number refused. It then reaches the confirmation
 * SMS screen, which sends a code only when its button is pressed. Each screen is found as the
 * fragment in R.id.container, and its widgets are filled in and tapped directly.
 */
package com.melvorix.security

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import mainmenu.MainMenuFragment
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.security.impl.presentation.phone.bind.BindPhoneNumberFragment
import com.melvorix.security.impl.presentation.phone.change.ChangePhoneNumberFragment
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import com.melvorix.security.impl.presentation.phone.confirm.send.SendConfirmationSMSFragment
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PhoneScreensTest {
    /**
     * This is a getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun aPhoneTypedOnTheBindScreenIsBoundWithTheCodeSentAndAWrongCodeIsRefused() {
        BackendServer.start()
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // Here the user signs in after the activity has been set up.
        signIn(USER_ID)
        val activity = controller.get()
        // This is re-read on each call because the container's fragment changes with every
        // navigation.
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

        // from the main screen's menu: its security entry opens the phone binding
        activity.findViewById<Button>(R.id.main_menu_button)!!.performClick()
        // The menu fragment can be present before its security row is, so both conditions must
        // hold before the tap.
        waitFor("the menu's security entry") { current() is MainMenuFragment && securityRow(current()!!.requireView()) != null }
        securityRow(current()!!.requireView())!!.performClick()
        waitFor("the bind screen") { current() is BindPhoneNumberFragment }
        val bind = current()!!.requireView()
        // The user's bound phone, "+15557134", is shown before any change.
        waitFor("the bound phone") { bind.findViewById<TextView>(R.id.phone_bind_current)!!.text.contains("+15557134") }

        // a number of another country than the user's is refused before any code is sent
        bind.findViewById<EditText>(R.id.phone_bind_country_code)!!.setText("+44")
        bind.findViewById<EditText>(R.id.phone_bind_number)!!.setText("7700900123")
        bind.findViewById<Button>(R.id.phone_bind_send)!!.performClick()
        // The refusal comes before any code is sent and leaves the bind screen in place.
        waitFor("the refusal") { bind.findViewById<TextView>(R.id.phone_bind_error)!!.text == app.getString(R.string.phone_bind_refused) }

        bind.findViewById<EditText>(R.id.phone_bind_country_code)!!.setText("+49")
        bind.findViewById<EditText>(R.id.phone_bind_number)!!.setText("15123456700")
        bind.findViewById<Button>(R.id.phone_bind_send)!!.performClick()
        waitFor("the code screen") { current() is CheckSmsCodeFragment }
        val codeScreen = current()!!.requireView()
        // The newest sentCodes record belongs to this number, and it stores the digits without the
        // plus sign.
        val sent = Store.list("user", "sentCodes").last().asJsonObject
        assertEquals("4915123456700", sent["phone"].asString)
        val right = sent["code"].asString

        // Picks a code certain to differ from the one sent.
        codeScreen.findViewById<EditText>(R.id.phone_code_input)!!.setText(if (right == "111111") "222222" else "111111")
        codeScreen.findViewById<Button>(R.id.phone_code_confirm)!!.performClick()
        waitFor("the wrong code's message") {
            codeScreen.findViewById<TextView>(R.id.phone_code_message)!!.text == app.getString(R.string.phone_code_wrong)
        }
        // The wrong code leaves the stored phone unchanged.
        assertEquals("+15557134", Store.user(USER_ID)!!["phone"].asString)

        codeScreen.findViewById<EditText>(R.id.phone_code_input)!!.setText(right)
        codeScreen.findViewById<Button>(R.id.phone_code_confirm)!!.performClick()
        waitFor("the bound message") {
            // The bound message formats the number with its plus sign.
            codeScreen.findViewById<TextView>(R.id.phone_code_message)!!.text == app.getString(R.string.phone_code_bound, "+4915123456700")
        }
        assertEquals("+4915123456700", Store.user(USER_ID)!!["phone"].asString)
        // the wait before another code is counted down on the resend button
        assertTrue(!codeScreen.findViewById<Button>(R.id.phone_code_resend)!!.isEnabled)
    }

    @Test
    fun theChangeScreenRefusesTheBoundNumberAndTheConfirmationSmsScreenSendsACodeToANewOne() {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        signIn(CHANGING_USER_ID)
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)
        // the bind screen's change button opens the change screen
        app.getRouter().navigateTo(BindPhoneNumberFragment.Screen(BindPhoneNumberType.BindPhone(0)))
        // isShown is true only when the button and all its ancestors are visible and attached.
        waitFor("the change button") { current()?.view?.findViewById<Button>(R.id.phone_bind_change)?.isShown == true }
        current()!!.requireView().findViewById<Button>(R.id.phone_bind_change)!!.performClick()
        // The test also waits for the view, since requireView throws before the fragment has
        // created it.
        waitFor("the change screen") { current() is ChangePhoneNumberFragment && current()!!.view != null }
        val change = current()!!.requireView()
        waitFor("the bound phone") { change.findViewById<TextView>(R.id.phone_change_current)!!.text.contains("+15557138") }

        change.findViewById<EditText>(R.id.phone_change_country_code)!!.setText("+1")
        // "+1" with "5557138" is the bound "+15557138" split into country code and number, so the
        // change is refused as the same number.
        change.findViewById<EditText>(R.id.phone_change_number)!!.setText("5557138")
        change.findViewById<Button>(R.id.phone_change_send)!!.performClick()
        waitFor("the refusal") { change.findViewById<TextView>(R.id.phone_change_error)!!.text == app.getString(R.string.phone_change_same) }

        // The count is taken before the new number is entered, to show that the next screen sends
        // nothing until asked.
        val codesBefore = Store.list("user", "sentCodes").size()
        change.findViewById<EditText>(R.id.phone_change_country_code)!!.setText("+49")
        change.findViewById<EditText>(R.id.phone_change_number)!!.setText("15123456711")
        change.findViewById<Button>(R.id.phone_change_send)!!.performClick()
        // the change is opened, and the confirmation SMS screen names the new number before any code is sent
        waitFor("the confirmation SMS screen") { current() is SendConfirmationSMSFragment }
        val send = current()!!.requireView()
        waitFor("the number") { send.findViewById<TextView>(R.id.phone_send_title)!!.text == app.getString(R.string.phone_send_title, "+4915123456711") }
        // The count is still unchanged: the confirmation SMS screen sends nothing on its own.
        assertEquals(codesBefore, Store.list("user", "sentCodes").size())

        send.findViewById<Button>(R.id.phone_send_button)!!.performClick()
        waitFor("the code screen") { current() is CheckSmsCodeFragment }
        // Pressing the button sends the code to the new number, which is stored without the plus
        // sign.
        assertEquals("4915123456711", Store.list("user", "sentCodes").last().asJsonObject["phone"].asString)
        val codeScreen = current()!!.requireView()
        waitFor("the code's phone") { codeScreen.findViewById<TextView>(R.id.phone_code_title)!!.text == app.getString(R.string.phone_code_title, "+4915123456711") }
    }

    /**
     * Searches the view tree depth-first, children in index order. It returns the first TextView
     * whose text equals the menu's security label, or null if none matches.
     */
    private fun securityRow(view: View): View? = if (view is TextView && view.text == app.getString(R.string.main_menu_security)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { securityRow(group.getChildAt(it)) } }

    private companion object {
        const val USER_ID = 7134L
        const val CHANGING_USER_ID = 7138L
    }
}
