/*
 * Both tests open the bonuses screen with an OPEN_SCREEN deep link, read its rows and message from
 * the container fragment, and check results against the back end store. The first signs in a user
 * with one bonus, taps it into the game holder and plays one spin with a stake. It then compares
 * the store's free spin count and balance, and returns with back to see the list reloaded. The
 * second shows that a guest's link leaves MainFragment in place. After sign-in, a new intent to
 * the same activity opens an empty bonuses screen.
 */
package org.melvorix.games_section.feature.bonuses

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.book_of_ra.presentation.holder.TelvoLorFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.games_section.feature.bonuses.presentation.fragments.GamesBonusesFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.signIn
import testing.waitFor

/**
 * The games' bonuses screen, opened by the link that names it: a signed-in user sees their bonuses
 * on the in-house games; a bonus tapped opens its game played with it, and a spin there takes one
 * of its free spins at the back end, which the list shows on return.
 */
@RunWith(RobolectricTestRunner::class)
class GamesBonusesScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The extra selects the games bonuses screen for ApplicationActivity.
     */
    private fun bonusesLink() = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.ONE_X_GAMES_BONUSES)

    /**
     * The fragment in the main container, or null when there is none.
     */
    private fun ActivityController<ApplicationActivity>.shown() = get().supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Each bonus is a TextView child of the list; an empty list gives an empty result.
     */
    private fun GamesBonusesFragment.rows(): List<TextView> {
        val list = requireView().findViewById<LinearLayout>(R.id.games_bonuses_list)!!
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    /**
     * Reads the remaining count of the bonus with BONUS_ID from the store; first throws if there
     * is no such entry.
     */
    private fun freeSpinsLeft() = Store.objects("smallgames", "bonuses").first { it["bonusId"].asLong == BONUS_ID }["count"].asInt

    @Test
    fun aSignedInUserSeesTheirGameBonusesAndAFreeSpinPlayedFromOneIsTakenAtTheBackEnd() {
        BackendServer.start()
        signIn(USER_WITH_BONUS)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, bonusesLink()).setup()
        // Opening happens asynchronously, so the container is polled.
        waitFor("the bonuses screen") { controller.shown() is GamesBonusesFragment }
        val screen = controller.shown() as GamesBonusesFragment
        waitFor("the user's bonus") { screen.rows().isNotEmpty() }
        assertEquals("Games bonuses", screen.requireView().findViewById<TextView>(R.id.games_bonuses_title)!!.text.toString())
        // The row joins the game name, the bonus description and the count left.
        assertEquals(listOf("Book of Ra: 2 free spins (2 left)"), screen.rows().map { it.text.toString() })

        screen.rows().single().performClick()
        // Waits for both the game's view and its loaded game, since the stake field and spin
        // button live in that view.
        waitFor("the game") { (controller.shown() as? TelvoLorFragment)?.let { it.game?.view != null && it.gameView.isGameLoaded() } == true }
        val holder = controller.shown() as TelvoLorFragment
        // The holder received the tapped bonus as a GameBonus.
        assertEquals(GameBonus(BONUS_ID, "2 free spins", 40L, 2L), holder.bonus)
        // The balance before the spin, used for the comparison after it.
        val balance = Store.user(USER_WITH_BONUS)!!["balance"].asDouble
        holder.game!!.requireView().requireViewById<EditText>(R.id.telvo_lor_stake).setText("10")
        holder.game!!.requireView().requireViewById<Button>(R.id.telvo_lor_spin).performClick()
        // The spin result arrives asynchronously through getLastSpin.
        waitFor("the free spin") { holder.game!!.getLastSpin().value != null }
        // One free spin was taken: the 2 left drop to 1.
        assertEquals(1, freeSpinsLeft())
        // The balance rises by exactly the win sum, within 0.001, so the stake of 10 is not
        // subtracted.
        assertEquals(balance + holder.game!!.getLastSpin().value!!.winSum, Store.user(USER_WITH_BONUS)!!["balance"].asDouble, 0.001)

        // Back returns to the bonuses list, which reloads and shows the new count.
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor("the list read again") {
            (controller.shown() as? GamesBonusesFragment)?.rows()?.map { it.text.toString() } == listOf("Book of Ra: 1 free spins (1 left)")
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun theLinkOpensNothingForAGuestAndAUserWithoutBonusesIsToldSo() {
        BackendServer.start()
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, bonusesLink()).setup()
        // Drains the looper so any navigation from the link has run; for a guest, the container
        // still holds MainFragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.shown() is MainFragment)

        signIn(USER_WITHOUT_BONUS)
        // Delivers the link again to the same activity, now signed in.
        controller.newIntent(bonusesLink())
        waitFor("the bonuses screen") { controller.shown() is GamesBonusesFragment }
        val screen = controller.shown() as GamesBonusesFragment
        // Polls until the message has text, which marks the empty load as done.
        waitFor("the empty list") { screen.requireView().findViewById<TextView>(R.id.games_bonuses_message)!!.text.isNotEmpty() }
        assertEquals("You have no bonuses on the games", screen.requireView().findViewById<TextView>(R.id.games_bonuses_message)!!.text.toString())
        assertTrue(screen.rows().isEmpty())
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_WITH_BONUS = 5031L
        const val USER_WITHOUT_BONUS = 5032L
        const val BONUS_ID = 5031L
    }
}
