/*
 * Plays Book of Ra, opened by its deep link, against the back end as user 7203. openGame stores
 * the activity controller in a field that shown() and the tests share. It waits until the holder
 * fragment has its game's view and the game view reports it is loaded. Tests type a stake and tap
 * spin, then compare the reels text, the win text and the Store balance with the spin the game
 * exposes. Each test destroys its activity at the end.
 */
package org.melvorix.book_of_ra

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.book_of_ra.presentation.holder.TelvoLorFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.ui_common.viewcomponents.dialogs.GameIsNotFinishedDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.welvavan.app.ApplicationLoader
import testing.gameLink
import testing.signIn
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class BookOfRaGameTest {

    /**
     * Set by openGame; shown() before that throws, as the field is lateinit.
     */
    private lateinit var controller: ActivityController<ApplicationActivity>

    private fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)

    /** Opens the game by its link; its screen once the reels are shown and the game is loaded. */
    private fun openGame(): TelvoLorFragment {
        controller = Robolectric.buildActivity(ApplicationActivity::class.java, gameLink(OneXGamesType.BOOK_OF_RA)).setup()
        // takeIf gives null until both conditions hold, so waitForValue keeps polling.
        return waitForValue("the game") { (shown() as? TelvoLorFragment)?.takeIf { it.game?.view != null && it.gameView.isGameLoaded() } }
    }

    /** Types [stake] and taps Spin. */
    private fun TelvoLorFragment.spin(stake: String) {
        game!!.requireView().requireViewById<EditText>(R.id.telvo_lor_stake).setText(stake)
        game!!.requireView().requireViewById<Button>(R.id.telvo_lor_spin).performClick()
    }

    private fun TelvoLorFragment.win() = game!!.requireView().requireViewById<TextView>(R.id.telvo_lor_win).text.toString()

    private fun balance(userId: Long) = Store.user(userId)!!["balance"].asDouble

    /**
     * Rounds to cents: 3.456 → 345.6 → Math.round 346 → 3.46.
     */
    private fun money(value: Double) = Math.round(value * 100) / 100.0

    @Test
    fun twoSpinsOnTypedStakesShowTheReelsAndPayTheirLinesAndAStakeAboveTheBalanceIsRefused() {
        BackendServer.start()
        signIn(USER_ID)
        val holder = openGame()
        assertEquals("Book of Ra", holder.requireView().requireViewById<TextView>(R.id.game_title).text.toString())
        var before = balance(USER_ID)

        // One above the balance.
        holder.spin((before + 1).toString())
        waitFor("the refusal") { holder.win() == "Insufficient funds" }
        assertEquals(before, balance(USER_ID), 0.0)

        repeat(2) { round ->
            holder.spin("10")
            // Waiting for the spin count to reach round + 1 makes sure this round's result has
            // come. The text check rules out the refusal still shown from before.
            waitFor("spin ${round + 1}") { holder.game!!.statistics.spins == round + 1 && holder.win() != "Insufficient funds" }
            val spin = holder.game!!.getLastSpin().value!!
            val reels = holder.game!!.requireView().requireViewById<TextView>(R.id.telvo_lor_reels).text.toString()
            // The reels text has 3 lines; line r joins every reel's r-th symbol with spaces, so
            // each reel is a column.
            assertEquals(List(3) { row -> spin.reels.joinToString(" ") { it[row].toString() } }, reels.lines())
            assertTrue(spin.winLines.all { it.count >= 2 })
            // The spin's total win must equal the sum of its lines' wins, rounded to cents.
            assertEquals(money(spin.winLines.sumOf { it.winSum }), spin.winSum, 0.0)
            assertEquals(spin.winSum.toString(), holder.win())
            // New balance = previous − 10 stake + win, within 0.001.
            assertEquals(money(before - 10.0 + spin.winSum), balance(USER_ID), 0.001)
            // Re-read so the next round's check starts from the balance after this one.
            before = balance(USER_ID)
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun inACountryWhereTheGamesListBarsTheGameASpinIsRefusedAndNoStakeIsTaken() {
        // signed in from the start: a guest's requests ask the geo-IP lookup, whose answer would set the country back
        BackendServer.start()
        signIn(USER_ID)
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        // The country is set after the start has finished and before the game opens, so the game's
        // requests carry the barred country.
        app.applicationComponent.aggregatorComponent().gameDependencies.requestParamsDataSource().setCountryId(BARRED_COUNTRY)
        val holder = openGame()
        val before = balance(USER_ID)

        holder.spin("10")
        waitFor("the refusal") { holder.win().isNotEmpty() }
        assertEquals("The game is unavailable", holder.win())
        // No spin was recorded.
        assertEquals(null, holder.game!!.getLastSpin().value)
        assertEquals(before, balance(USER_ID), 0.0)
        controller.pause().stop().destroy()
    }

    @Test
    fun leavingTheGameWithASpinInPlayAsksFirstContinueStaysAndExitLeaves() {
        BackendServer.start()
        signIn(USER_ID)
        val holder = openGame()
        fun answer(button: Int) {
            // The question is looked for among the holder's child fragments. The cast to
            // AlertDialog keeps polling until its dialog exists.
            val dialog = waitForValue("the question") { holder.childFragmentManager.fragments.filterIsInstance<GameIsNotFinishedDialog>().firstOrNull()?.dialog as? AlertDialog }
            // The positive button reads Continue and the negative reads Exit.
            assertEquals(listOf("Continue", "Exit"), listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { dialog.getButton(it).text.toString() })
            dialog.getButton(button).performClick()
        }

        // back while the spin's answer is awaited: the game asks, and continue stays in it
        holder.spin("10")
        controller.get().onBackPressedDispatcher.onBackPressed()
        answer(DialogInterface.BUTTON_POSITIVE)
        // Waits both for the spin's result and for the question to be gone.
        waitFor("the spin's result") { holder.game!!.getLastSpin().value != null && holder.childFragmentManager.fragments.none { it is GameIsNotFinishedDialog } }
        // === checks that the very same holder instance is still shown.
        assertTrue(shown() === holder)

        // exit leaves the game, its round no longer in play
        holder.spin("10")
        controller.get().onBackPressedDispatcher.onBackPressed()
        answer(DialogInterface.BUTTON_NEGATIVE)
        waitFor("the game left") { shown() !is TelvoLorFragment }
        assertFalse(holder.gameView.isInGame())
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 7203L
        const val BARRED_COUNTRY = 7
    }
}
