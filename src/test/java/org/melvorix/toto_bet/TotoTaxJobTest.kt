package org.melvorix.toto_bet

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn
import testing.waitFor

/** The toto's tax status on the toto jackpot page, opened by its link, for the stake typed, from the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class TotoTaxJobTest {

    @Test
    fun theTaxOfTheProfilesCountryIsShownForAStakeAndLoadedOnceForTheSameProfileAndLanguage() {
        BackendServer.start()
        signIn(7116)
        val requests = Store.list("tax", "taxRequests")
        val before = requests.size()

        assertEquals("Winnings are taxed at 5.0 %", taxShownForAStake())
        assertEquals(2, requests.last().asJsonObject["countryId"].asInt)
        // the page opened again: the status kept for the same profile and language
        assertEquals("Winnings are taxed at 5.0 %", taxShownForAStake())
        assertEquals(before + 1, requests.size())
    }

    @Test
    fun aCountryWithoutTotoTaxShowsWinningsUntaxed() {
        BackendServer.start()
        signIn(7485)
        assertEquals("Winnings are not taxed", taxShownForAStake())
    }

    /** Opens the toto jackpot by its link, types a stake and gives the tax line shown, then closes the page. */
    private fun taxShownForAStake(): String {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.JACKPOT_TOTO)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        page.requireViewById<EditText>(R.id.toto_jackpot_sum).setText("10")
        val tax = page.requireViewById<TextView>(R.id.toto_jackpot_tax)
        waitFor("the tax status") { tax.text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        return tax.text.toString()
    }
}
