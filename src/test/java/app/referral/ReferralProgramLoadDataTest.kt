package app.referral

import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.referral.impl.presentation.loaddata.ReferralProgramLoadDataFragment
import org.melvorix.referral.impl.presentation.network.ReferralNetworkFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

/**
 * The referral program's load-data screen loads the user's program from the back end and opens it;
 * a guest gets the error view, whose retry loads the program once the user has signed in.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralProgramLoadDataTest {

    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun theLoadedProgramOpensAndAGuestCanRetryAfterSigningIn() {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        app.getRouter().navigateTo(FragmentScreen { ReferralProgramLoadDataFragment() })
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.container) }

        lateinit var retry: Button
        waitFor("the error view") {
            (shown() as? ReferralProgramLoadDataFragment)?.view?.findViewById<Button>(R.id.referral_error_button)
                ?.takeIf { it.isShown }?.also { retry = it } != null
        }
        assertEquals(app.getString(R.string.referral_retry), retry.text.toString())

        signIn(7117L)
        retry.performClick()

        waitFor("the referral program") { (shown() as? ReferralNetworkFragment)?.view != null }
        val program = shown()!!.requireView()
        assertEquals("https://client.example/ref/7117", program.requireViewById<TextView>(R.id.referral_link).text.toString())
        assertEquals("Invited: 2", program.requireViewById<TextView>(R.id.referral_invited).text.toString())
    }
}
