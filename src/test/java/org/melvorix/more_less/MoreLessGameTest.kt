/*
 * Plays the more-or-less game through its screen against the local BackendServer for one signed-in
 * user. The test opens the game by deep link, waits until the view model has a table, and checks
 * the coefficient and the shown number and balance. It then makes two stakes the screen refuses
 * and plays two rounds of 10, comparing each round's result with the table shown before it and
 * with the balance in the Store.
 */
package org.melvorix.more_less

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.more_less.data.MoreLessChoice
import org.melvorix.more_less.presentation.holder.MoreLessFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.gameLink
import testing.signIn
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class MoreLessGameTest {

    @Test
    fun twoRoundsPayTheChoiceCoefficientWhenTheNextNumberFollowsItAndABadStakeIsRefused() {
        BackendServer.start()
        signIn(USER_ID)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, gameLink(OneXGamesType.MORE_LESS)).setup()
        val game = waitForValue("the game") {
            (controller.get().supportFragmentManager.findFragmentById(R.id.container) as? MoreLessFragment)?.takeIf { it.viewModel.getState().value.table != null }
        }
        val view = game.requireView()
        val stake = view.requireViewById<EditText>(R.id.more_less_stake)
        val result = view.requireViewById<TextView>(R.id.more_less_result)
        // Read fresh on each call, since the table changes after every round.
        fun table() = game.viewModel.getState().value.table!!
        // The balance is read from the Store, the back end's own record, not from the screen.
        fun balance() = Store.user(USER_ID)!!["balance"].asDouble
        // a win on "more" pays the margin over the share of the numbers above the one shown
        assertEquals(Math.round(0.97 * 100 / (100 - table().number) * 100) / 100.0, table().coefficients.getValue(MoreLessChoice.MORE), 0.0)
        // The number line shows the current number and the Store's balance to two decimals.
        assertEquals(String.format("Number: %d, balance: %.2f", table().number, balance()), view.requireViewById<TextView>(R.id.more_less_number).text.toString())

        // A stake one more than the balance is refused with the funds message.
        stake.setText((table().balance + 1).toString())
        view.requireViewById<Button>(R.id.more_less_more).performClick()
        waitFor("the refusal") { result.text.toString() == "Insufficient funds" }
        // A stake of 0 is refused with the positive-stake message.
        stake.setText("0")
        view.requireViewById<Button>(R.id.more_less_less).performClick()
        waitFor("the refusal") { result.text.toString() == "A stake must be above 0" }

        repeat(2) { round ->
            val shown = table()
            val before = balance()
            val last = game.viewModel.getState().value.lastRound
            // Below 50 there are more numbers above than below, so MORE is picked; at 50 or more,
            // LESS.
            val choice = if (shown.number < 50) MoreLessChoice.MORE else MoreLessChoice.LESS
            stake.setText("10")
            view.requireViewById<Button>(if (choice == MoreLessChoice.MORE) R.id.more_less_more else R.id.more_less_less).performClick()
            // the round's outcome as the screen shows it
            val played = waitForValue("round ${round + 1}") {
                // A round counts as played only when lastRound is a new object, checked by
                // identity against the one held before, and the result view already shows its
                // numbers and win.
                game.viewModel.getState().value.lastRound?.takeIf { it !== last && result.text.toString() == String.format("%d after %d: won %.2f", it.number, it.previous, it.winSum) }
            }
            // A round starts from the number the table showed when the stake was made.
            assertEquals(shown.number, played.previous)
            val won = if (choice == MoreLessChoice.MORE) played.number > played.previous else played.number < played.previous
            // A win pays the stake times the shown coefficient, rounded to cents: 10 × 1.62 =
            // 16.20; a loss pays 0.
            val expectedWin = if (won) Math.round(10.0 * shown.coefficients.getValue(choice) * 100) / 100.0 else 0.0
            assertEquals(expectedWin, played.winSum, 0.0)
            // The Store's balance is the balance before, less the stake, plus the win: 100 − 10 +
            // 16.20 = 106.20.
            assertEquals(Math.round((before - 10.0 + expectedWin) * 100) / 100.0, balance(), 0.001)
            // The next table shows the number this round drew.
            assertEquals(played.number, table().number)
        }
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 7202L
    }
}
