/*
 * Drives the whole app under Robolectric: the back end is started, the launcher activity built,
 * the network reported up and a user signed in, and only then is the make-bet dialog opened for
 * game 501's W1 at 1.85. The dialog manager comes from the app graph, which exists only once the
 * activity is set up, so this order is needed. The dialog's stake page is found among its child
 * fragments, and a stake with three decimals is typed and placed. The placed bet is then read back
 * from the back end's store by the user's id.
 */
package org.melvorix.client1.makebet

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.makebet.simple.SimpleBetFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitForValue

/** The stake page's sum keeps at most two digits after the point as it is typed, and that sum is placed. */
@RunWith(RobolectricTestRunner::class)
class StakeDecimalsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun aStakeTypedWithMoreThanCentsIsCutToCentsAndPlaced() {
        BackendServer.start()
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        app.connectionObserver.start()
        // Fired after the observer's start, so a callback it registered is among those told that a
        // network is available.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        signIn(USER_ID)

        (app.applicationComponent as AppComponentImpl).makeBetDialogsManager.openMakeBetDialog(
            SingleBetGame(gameId = 501, sportId = 1, teamOneName = "Northport", teamTwoName = "Eastvale"),
            BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85, betName = "W1"),
            AnalyticsEventModel.EntryPointType.ChampionshipScreen,
        )
        fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)
        val dialog = waitForValue("the make-bet dialog") { shown() as? MakeBetDialog }
        val page = waitForValue("the stake page") {
            // Measured and laid out on every poll; a raw 1000 used as a measure spec has mode
            // UNSPECIFIED and size 1000.
            dialog.requireView().apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
            // Null while there is no single stake page or its view isn't made yet, which keeps the
            // wait going.
            dialog.childFragmentManager.fragments.filterIsInstance<SimpleBetFragment>().singleOrNull()?.takeIf { it.view != null }
        }
        val stake = page.requireView().requireViewById<EditText>(R.id.bet_page_input)
        // Typing 7.259 must give 7.25, not the rounded 7.26: the third decimal is dropped.
        stake.setText("7.259")
        assertEquals("7.25", stake.text.toString())

        page.requireView().requireViewById<View>(R.id.bet_page_place).performClick()
        val placed = waitForValue("the bet placed") {
            // The last bet of this user in the store; null until the click's request has landed,
            // so the wait repeats.
            Store.list("betting", "bets").map { it.asJsonObject }.lastOrNull { it["userId"].asLong == USER_ID }
        }
        // A delta of 0.0 asks for exactly the cut sum, with no rounding slack.
        assertEquals(7.25, placed["sum"].asDouble, 0.0)
        controller.pause().stop().destroy()
    }

    private companion object {
        /**
         * Shared by the sign-in and the lookup of the placed bet, so only this user's bet is
         * matched.
         */
        const val USER_ID = 6103L
    }
}
