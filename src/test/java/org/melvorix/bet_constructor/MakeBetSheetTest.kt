/*
 * Drives the bet constructor's screens through Robolectric, with user 7109 signed in and a new
 * activity built before each test. open() goes from the menu button to the constructor and sets
 * each player's team by clicking a button in that player's row. It picks the outcome and taps a
 * bet button, then returns the sheet's root once its balance is filled. find() walks the view tree
 * for an exact text. The assertions compare the sheet's texts with the Store's user, bet and
 * subscription JSON.
 */
package org.melvorix.bet_constructor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.widget.doAfterTextChanged
import backend.BackendServer
import backend.Store
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import mainmenu.MainMenuFragment
import org.melvorix.bet_constructor.impl.bets.presentation.BelbeRaFragment
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.BelbeRaBottomSheet
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetBottomSheetDialog
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.typeWhileTaxIsAsked

/** The bet constructor, opened from the main menu: players put in two teams and a bet picked open its make-bet sheet, which places the bet on the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class MakeBetSheetTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var activity: ApplicationActivity

    @Before
    fun start() {
        BackendServer.start()
        signIn(7109)
        activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
    }

    /**
     * The fragment the manager finds for R.id.container; after a bet button is tapped, the tests
     * expect this to be the sheet.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** Opens the constructor from the menu, puts [players] in their teams (0 first, 1 second), picks the first team to score more and taps [button]. */
    private fun open(button: Int, players: Map<String, Int> = mapOf("J. Aldren (Northport)" to 0, "L. Casto (Eastvale)" to 1)): View {
        activity.findViewById<View>(R.id.main_menu_button)!!.performClick()
        // Polls until the menu is shown and its constructor entry is laid out, since the next line
        // clicks that view.
        testing.waitFor("the menu") { current() is MainMenuFragment && find(current()!!.requireView(), app.getString(R.string.main_menu_bet_constructor)) != null }
        find(current()!!.requireView(), app.getString(R.string.main_menu_bet_constructor))!!.performClick()
        testing.waitFor("the constructor's players and bets") { current() is BelbeRaFragment && find(current()!!.requireView(), app.getString(button)) != null }
        val constructor = current()!!.requireView()
        // The player's text view sits in a row whose child team + 1 is that team's toggle. For
        // example, team 1 clicks child 2.
        players.forEach { (player, team) -> (find(constructor, player)!!.parent as ViewGroup).getChildAt(team + 1).performClick() }
        find(constructor, "First team scores more at 1.9")!!.performClick()
        find(constructor, app.getString(button))!!.performClick()
        // Idling runs the transaction that shows the sheet before its balance field is waited for.
        idle()
        // Returns the sheet's root only once its balance text is non-empty.
        return waitFor(current()!!.requireView(), R.id.make_bet_balance)
    }

    /** The view under [view] showing [text], if any. */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns view itself after the wait, so a call can be chained straight into text().
     */
    private fun waitFor(view: View, id: Int): View = view.also { testing.waitFor("the text of $id") { view.requireViewById<TextView>(id).text.isNotEmpty() } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun aStakeIsPlacedFromTheSheetAndTheBalanceDropsByIt() {
        val before = Store.user(7109)!!["balance"].asDouble
        val sheet = open(R.string.bet_constructor_make_bet)
        assertTrue(current() is MakeBetBottomSheetDialog)
        assertEquals("First team scores more at 1.9", sheet.text(R.id.make_bet_title))
        assertEquals("J. Aldren, L. Casto", sheet.text(R.id.make_bet_players))

        sheet.requireViewById<EditText>(R.id.make_bet_sum).setText("10")
        waitFor(sheet, R.id.make_bet_tax)
        // the user's country (2) takes 10 % of the win: 10 at 1.9 pays 19, wins 9, is taxed 0.9
        assertTrue(sheet.text(R.id.make_bet_tax), sheet.text(R.id.make_bet_tax).startsWith("Tax 0.9 (10.0 %), paid out 18.1 "))
        sheet.requireViewById<View>(R.id.make_bet_place).performClick()
        waitFor(sheet, R.id.make_bet_message)

        // Taken as the newest entry in the Store's bets list, which is where the bet just placed
        // is expected.
        val placed = Store.list("betting", "bets").last().asJsonObject
        assertEquals("Bet ${placed["id"].asString} placed, balance ${before - 10.0}", sheet.text(R.id.make_bet_message))
        assertEquals(before - 10.0, Store.user(7109)!!["balance"].asDouble, 1e-9)
        // Reads the bet history through the coupon feature's repository, limited to ACCEPTED bets,
        // to show that the placed bet reached it.
        val history = runBlocking { app.couponFeature.component.betHistoryRepository().getBets(setOf("ACCEPTED")) }
        assertTrue(history.any { it.id == placed["id"].asString })
        val subscription = Store.list("betting", "subscriptions").last().asJsonObject
        // The newest subscription must name the placed bet's id first.
        assertEquals(placed["id"].asLong, subscription.getAsJsonArray("betIds")[0].asLong)
    }

    @Test
    fun aBetWithPlayersOfOneTeamOnlyIsRefusedByTheBackEnd() {
        val before = Store.user(7109)!!["balance"].asDouble
        // Both players go to team 0, leaving team 1 empty.
        val sheet = open(R.string.bet_constructor_make_bet, mapOf("J. Aldren (Northport)" to 0, "L. Casto (Eastvale)" to 0))
        sheet.requireViewById<EditText>(R.id.make_bet_sum).setText("10")
        sheet.requireViewById<View>(R.id.make_bet_place).performClick()
        waitFor(sheet, R.id.make_bet_message)

        assertEquals("Pick players for both teams", sheet.text(R.id.make_bet_message))
        // An unchanged balance shows the refusal took no stake.
        assertEquals(before, Store.user(7109)!!["balance"].asDouble, 1e-9)
    }

    @Test
    fun aStakeAboveTheBalanceIsRefusedBeforeTheBackEndWithATopUpOffered() {
        val before = Store.user(7109)!!["balance"].asDouble
        val bets = Store.list("betting", "bets").size()
        val sheet = open(R.string.bet_constructor_make_bet)

        // One more than the balance. The bet count is checked after, to show that nothing reached
        // the back end.
        sheet.requireViewById<EditText>(R.id.make_bet_sum).setText((before + 1).toString())
        sheet.requireViewById<View>(R.id.make_bet_place).performClick()
        waitFor(sheet, R.id.make_bet_message)

        assertEquals("The stake is more than the balance", sheet.text(R.id.make_bet_message))
        assertEquals(bets, Store.list("betting", "bets").size())
        assertEquals(View.VISIBLE, sheet.requireViewById<View>(R.id.make_bet_top_up).visibility)
    }

    @Test
    fun aPromoCodePaysTheOneClickSheetsBetOnceAndLeavesTheBalance() {
        val before = Store.user(7109)!!["balance"].asDouble
        val sheet = open(R.string.bet_constructor_one_click)
        assertTrue(current() is BelbeRaBottomSheet)
        // Switches the sheet to its promo tab; idling lets the tab's views show before they are
        // used.
        sheet.requireViewById<View>(R.id.make_bet_tab_promo).performClick()
        idle()

        sheet.requireViewById<EditText>(R.id.make_bet_promo_code).setText("TEAMS20")
        sheet.requireViewById<View>(R.id.make_bet_promo_place).performClick()
        waitFor(sheet, R.id.make_bet_promo_message)
        val placed = Store.list("betting", "bets").last().asJsonObject
        assertEquals("Bet ${placed["id"].asString} placed, balance $before", sheet.text(R.id.make_bet_promo_message))
        // The bet's sum is 20 even though no stake was typed, and the balance stays as it was.
        assertEquals(20.0, placed["sum"].asDouble, 1e-9)
        assertEquals(before, Store.user(7109)!!["balance"].asDouble, 1e-9)

        // Clearing the message makes the next wait see the second answer rather than the first.
        sheet.requireViewById<TextView>(R.id.make_bet_promo_message).text = ""
        // The same code placed a second time is refused.
        sheet.requireViewById<View>(R.id.make_bet_promo_place).performClick()
        waitFor(sheet, R.id.make_bet_promo_message)
        assertEquals("Unknown or used promo code", sheet.text(R.id.make_bet_promo_message))
    }

    @Test
    fun theTaxLineShowsOnlyTheTaxOfTheStakeInTheBox() {
        val sheet = open(R.string.bet_constructor_make_bet)
        val box = sheet.requireViewById<EditText>(R.id.make_bet_sum)
        val shown = mutableSetOf<String>()
        // Records every text the tax line takes, so a tax shown for a stake no longer in the box
        // would leave its own entry.
        sheet.requireViewById<TextView>(R.id.make_bet_tax).doAfterTextChanged { shown += it.toString() }
        // the stake emptied, then 8 typed, each while the tax of 33.5 is on its way: that tax never shows
        typeWhileTaxIsAsked(box, "33.5", "")
        typeWhileTaxIsAsked(box, "33.5", "8")
        // 8 at 1.9 pays 15.2, wins 7.2, is taxed 0.72
        testing.waitFor("the tax of 8") { sheet.text(R.id.make_bet_tax).startsWith("Tax 0.72 (10.0 %), paid out 14.48 ") }
        // With the empty string removed, only the final tax line may be left, so no other tax ever
        // showed.
        assertEquals(setOf(sheet.text(R.id.make_bet_tax)), shown - "")
    }

    @Test
    fun afterBackFromTheSheetTheConstructorShowsThePicksItsNextBetTakes() {
        open(R.string.bet_constructor_make_bet, mapOf("J. Aldren (Northport)" to 0, "L. Casto (Eastvale)" to 1, "M. Dovin (Eastvale)" to 0))
        // Back closes the sheet and returns to the constructor.
        activity.onBackPressedDispatcher.onBackPressed()
        testing.waitFor("the constructor again") { current() is BelbeRaFragment && find(current()!!.requireView(), app.getString(R.string.bet_constructor_make_bet)) != null }
        val constructor = current()!!.requireView()
        val row = { player: String -> find(constructor, player)!!.parent as ViewGroup }
        val teams = listOf("J. Aldren (Northport)", "K. Brem (Northport)", "L. Casto (Eastvale)", "M. Dovin (Eastvale)")
            .map { player -> (0..1).filter { (row(player).getChildAt(it + 1) as ToggleButton).isChecked } }
        assertEquals(listOf(listOf(0), listOf(), listOf(1), listOf(0)), teams)
        assertTrue((find(constructor, "First team scores more at 1.9") as RadioButton).isChecked)

        // M. Dovin taken out: the bet takes the two players shown
        row("M. Dovin (Eastvale)").getChildAt(1).performClick()
        find(constructor, app.getString(R.string.bet_constructor_make_bet))!!.performClick()
        idle()
        assertEquals("J. Aldren, L. Casto", waitFor(current()!!.requireView(), R.id.make_bet_balance).text(R.id.make_bet_players))
    }
}
