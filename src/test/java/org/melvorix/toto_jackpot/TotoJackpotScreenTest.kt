/*
 * Drives the toto jackpot screen end to end under Robolectric. Each test calls open, which starts
 * the back-end server, signs in its own user id and launches the app activity with an extra that
 * opens the jackpot fragment. Helpers then click outcome toggles, and read the hint, message and
 * history straight from the fragment's views. open has to run first, because it waits for the
 * three game rows that pick indexes into. close idles the looper briefly before tearing the
 * activity down.
 */
package org.melvorix.toto_jackpot

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.toto_jackpot.impl.presentation.TotoJackpotFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.signIn
import testing.waitFor

/** The toto jackpot link opens the draw's games: outcomes picked and a stake within the hint's limits place a bet, listed below. */
@RunWith(RobolectricTestRunner::class)
class TotoJackpotScreenTest {

    @Test
    fun pickedOutcomesAndAStakePlaceABetListedInTheHistory() {
        val (controller, screen) = open(7480)
        // Game 1 gets two outcomes (home and draw) and games 2 and 3 get one each, so the bet
        // covers 2 × 1 × 1 = 2 variants, the count the history row shows.
        pick(screen, 1 to 0, 1 to 1, 2 to 0, 3 to 2)
        screen.view<EditText>(R.id.toto_jackpot_sum).setText("10")
        assertEquals("Stake from 5.0 to 200.0", screen.view<TextView>(R.id.toto_jackpot_hint).text.toString())
        screen.view<Button>(R.id.toto_jackpot_bet).performClick()

        waitFor("the bet in the history") { rows(screen).size == 1 }
        // The bet id is captured from the message as T followed by digits, so the history row can
        // be checked against that same id.
        val placed = Regex("Bet (T\\d+) placed, balance 240.0 EUR").matchEntire(screen.view<TextView>(R.id.toto_jackpot_message).text)
        assertTrue(placed != null)
        // The `!!` is reached only after the assertion above has shown that the message matched.
        assertEquals(listOf("Bet ${placed!!.groupValues[1]}: 10.0 EUR, 2 variants"), rows(screen))
        close(controller)
    }

    @Test
    fun aStakeBelowTheMinimumCantBePlacedAndABetWithoutEveryGameIsRefused() {
        val (controller, screen) = open(7481)
        val sum = screen.view<EditText>(R.id.toto_jackpot_sum)
        val bet = screen.view<Button>(R.id.toto_jackpot_bet)
        // no game picked yet: any stake up to the maximum is within the limits, the back end refuses it
        sum.setText("10")
        bet.performClick()
        waitFor("the refusal") { screen.view<TextView>(R.id.toto_jackpot_message).text.toString() == "Pick an outcome for every game" }

        pick(screen, 1 to 0, 1 to 1, 2 to 0, 3 to 2)
        // 4 is below the 5.0 minimum. The hint switches to the below-minimum text and the button
        // is disabled before any request is sent.
        sum.setText("4")
        assertEquals("The stake is below the minimum of 5.0", screen.view<TextView>(R.id.toto_jackpot_hint).text.toString())
        assertFalse(bet.isEnabled)
        // Neither the refused bet nor the blocked one reached the history.
        assertTrue(rows(screen).isEmpty())
        close(controller)
    }

    private fun open(userId: Long): Pair<ActivityController<ApplicationActivity>, TotoJackpotFragment> {
        BackendServer.start()
        signIn(userId)
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.JACKPOT_TOTO)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        // The cast throws if the container holds any other fragment, for example when the extra
        // did not open the jackpot screen.
        val screen = controller.get().supportFragmentManager.findFragmentById(R.id.container) as TotoJackpotFragment
        // pick reaches a row as child game − 1, so all three rows must be in place before any
        // pick.
        waitFor("the draw's games") { screen.view<LinearLayout>(R.id.toto_jackpot_games).childCount == 3 }
        return controller to screen
    }

    /** Clicks, for each (game row, outcome) pair, the outcome's toggle (0 home, 1 draw, 2 away). */
    private fun pick(screen: TotoJackpotFragment, vararg picks: Pair<Int, Int>) = picks.forEach { (game, outcome) ->
        val row = screen.view<LinearLayout>(R.id.toto_jackpot_games).getChildAt(game - 1) as ViewGroup
        (row.getChildAt(outcome + 1) as ToggleButton).performClick()
        // The toggle clicked just above sits at child outcome + 1, past the row's first child.
        // Idling after each click lets its effects settle before the next pick or assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every history child must be a TextView or the cast throws. With no children the result is an
     * empty list.
     */
    private fun rows(screen: TotoJackpotFragment): List<String> =
        screen.view<LinearLayout>(R.id.toto_jackpot_history).let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }

    /**
     * requireViewById throws if the fragment's view has no view with this id, so a missing view
     * fails the test at once.
     */
    private fun <T : android.view.View> TotoJackpotFragment.view(id: Int): T = requireView().requireViewById(id)

    private fun close(controller: ActivityController<ApplicationActivity>) {
        // 100 ms of looper time runs what the last step posted before the activity is paused,
        // stopped and destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }
}
