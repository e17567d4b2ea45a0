/*
 * Drives the Pandora slots game under Robolectric. openGame starts the back-end server, signs a
 * user in, builds ApplicationActivity from the game's link and waits until the container holds
 * PandoraSlotsHolderFragment. The first test calls the fragment's linePayout and slotsDrawables
 * directly, with no spin. The second clicks the spin button, first with no stake and then with
 * rows fixed through SmallGamesRoutes, reads the symbols back from the reels' content
 * descriptions, and checks the win text and the stored balance against linePayout. Each test tears
 * its activity down through pause, stop and destroy.
 */
package org.melvorix.pandoraslots

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import backend.SmallGamesRoutes
import backend.Store
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.pandoraslots.domain.models.enums.PandoraSlotsSlotItemEnum
import org.melvorix.pandoraslots.presentation.holder.PandoraSlotsHolderFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import testing.gameLink
import testing.signIn
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class PandoraSlotsPaytableTest {

    /** Signs [userId] in and opens the game by its link; the activity and the game's screen. */
    private fun openGame(userId: Long): Pair<ActivityController<ApplicationActivity>, PandoraSlotsHolderFragment> {
        BackendServer.start()
        signIn(userId)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, gameLink(OneXGamesType.PANDORA_SLOTS)).setup()
        // The as? cast yields null while the container holds no fragment or one of another kind,
        // so waitForValue gets null until the game screen is there; its result is returned as a
        // non-null PandoraSlotsHolderFragment.
        return controller to waitForValue("the Pandora slots screen") { controller.get().supportFragmentManager.findFragmentById(R.id.container) as? PandoraSlotsHolderFragment }
    }

    @Test
    fun aLinePaysByThePaytableAndAMixedLinePaysNothing() {
        val (controller, game) = openGame(USER_ID)

        val lion = PandoraSlotsSlotItemEnum.LION.value
        // Three lions pay exactly LION.coeff (delta 0.0), and swapping the last one for A drops
        // the payout to 0.0, so one unmatched symbol voids the line.
        assertEquals(PandoraSlotsSlotItemEnum.LION.coeff, game.linePayout(intArrayOf(lion, lion, lion)), 0.0)
        assertEquals(0.0, game.linePayout(intArrayOf(lion, lion, PandoraSlotsSlotItemEnum.A.value)), 0.0)

        // each row's symbols turn into that row's three icons
        val rows = game.slotsDrawables.getCombinationDrawables(arrayOf(intArrayOf(lion, 0, 10), intArrayOf()))
        // A three-symbol row yields three icons and an empty row yields an empty list, one list
        // per input row in the same order.
        assertEquals(listOf(3, 0), rows.map { it.size })
        controller.pause().stop().destroy()
    }

    @Test
    fun aSpinFromTheGamesLinkShowsTheReelsAndPaysTheShownLineByThePaytable() {
        val (controller, game) = openGame(USER_ID_SPIN)
        val view = game.requireView()
        val spin = view.findViewById<Button>(R.id.pandora_slots_spin)!!
        val win = view.findViewById<TextView>(R.id.pandora_slots_win)!!
        // Reads the balance from the Store afresh on each call; the !! fails the test if the spin
        // user's record is absent.
        fun balance() = Store.user(USER_ID_SPIN)!!["balance"].asDouble
        val before = balance()

        // no stake: the back end refuses the spin and takes nothing
        spin.performClick()
        waitFor("the refusal") { win.text.isNotEmpty() }
        // With the stake field left empty, the refusal text appears in the win field, and the
        // balance read before the click stays unchanged.
        assertEquals("A stake must be above 0", win.text.toString())
        assertEquals(before, balance(), 0.0)

        // the stand-in draws a row of three lions between two mixed rows
        val (a, k, q, j) = listOf(PandoraSlotsSlotItemEnum.A, PandoraSlotsSlotItemEnum.K, PandoraSlotsSlotItemEnum.Q, PandoraSlotsSlotItemEnum.J).map { it.value }
        val lion = PandoraSlotsSlotItemEnum.LION.value
        SmallGamesRoutes.forcePandoraSlotsRows(listOf(listOf(a, k, q), listOf(lion, lion, lion), listOf(j, j, q)))
        // A stake of 30 over three rows stakes 10.0 per row, which the expected sum below relies
        // on.
        view.findViewById<EditText>(R.id.pandora_slots_stake)!!.setText("30")
        spin.performClick()
        val reels = view.findViewById<LinearLayout>(R.id.pandora_slots_reels)!!
        // Waits until the reels hold three row layouts and the spin button is enabled, before any
        // icon is read.
        waitFor("the reels") { reels.childCount == 3 && spin.isEnabled }

        // the win shown is the paytable's payout of the rows shown, the stake split over the three lines
        val shown = reels.children.map { row -> (row as LinearLayout).children.map { PandoraSlotsSlotItemEnum.valueOf(it.contentDescription.toString()).value }.toList() }.toList()
        // Only the middle row is checked symbol by symbol: its values are mapped back to enum
        // names, and first throws if a value matches no entry.
        assertEquals(listOf("LION", "LION", "LION"), shown[1].map { symbol -> PandoraSlotsSlotItemEnum.entries.first { it.value == symbol }.name })
        // Worked numbers: 30.0 / 3 = 10.0 per row, times each row's linePayout, summed over the
        // three rows.
        val expected = shown.sumOf { 30.0 / 3 * game.linePayout(it.toIntArray()) }
        // 100.0 holds only if the three rows' payouts add up to 10.0.
        assertEquals(100.0, expected, 0.0)
        // The win field shows the sum as Double.toString writes it, here "100.0".
        assertEquals(expected.toString(), win.text.toString())
        // The balance loses the stake and gains the win: before − 30.0 + 100.0.
        assertEquals(before - 30.0 + expected, balance(), 0.0)
        controller.pause().stop().destroy()
    }

    /**
     * Each test signs in its own user, so the spin test's balance checks read only USER_ID_SPIN's
     * record.
     */
    private companion object {
        const val USER_ID = 7582L
        const val USER_ID_SPIN = 7583L
    }
}
