package app.referral

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import java.time.Duration
import mainmenu.MainMenuFragment
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.referral.impl.presentation.network.ReferralNetworkFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import testing.signIn
import testing.waitForValue

/**
 * The main menu's referral program entry opens the signed-in user's program, loaded from the
 * back end (through the load-data screen); a guest is sent to the login instead.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralProgramLoadDataTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<ApplicationActivity>? = null

    @After
    fun closeActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Starts the program, opens the main menu and taps its referral program entry; the first screen of [type] that follows. */
    private fun <T : Fragment> tapReferralEntry(type: Class<T>): T {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container)
        activity.findViewById<Button>(R.id.main_menu_button)!!.performClick()
        val title = app.getString(R.string.main_menu_referral_program)
        // a guest's menu waits for its security entry's answer for a while (on the looper's clock)
        waitForValue("the menu's referral entry", step = Duration.ofMillis(100)) { (shown() as? MainMenuFragment)?.view?.let { find(it, title) } }.performClick()
        return waitForValue("the screen the entry opens") { shown()?.takeIf { type.isInstance(it) && it.view != null }?.let(type::cast) }
    }

    @Test
    fun theMenusReferralEntryOpensTheUsersProgramAndSendsAGuestToTheLogin() {
        tapReferralEntry(AuthFragment::class.java)
        controller?.pause()?.stop()?.destroy()
        controller = null

        signIn(7117L)
        val program = tapReferralEntry(ReferralNetworkFragment::class.java).requireView()
        assertEquals("https://client.example/ref/7117", program.requireViewById<TextView>(R.id.referral_link).text.toString())
        assertEquals("Invited: 2", program.requireViewById<TextView>(R.id.referral_invited).text.toString())
    }
}
