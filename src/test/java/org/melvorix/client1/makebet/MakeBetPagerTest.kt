/*
 * Exercises the make-bet dialog from end to end. The app's make-bet manager opens it over the
 * launcher activity, and the test lays out a page, types a stake or a code and presses place. It
 * then reads the bet the back end stored and the user's balance. Setup starts the server and the
 * activity, marks the device online, resets the user's balance and signs in, in that order.
 * openStakePage and openPage wait for the dialog and then for a laid-out page, because ViewPager2
 * adds its page fragments only as it lays out items.
 */
package org.melvorix.client1.makebet

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.Json
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.client1.makebet.autobet.AutoBetFragment
import org.melvorix.client1.makebet.promo.PromoBetFragment
import org.melvorix.client1.makebet.simple.SimpleBetFragment
import org.melvorix.domain.betting.api.models.BetMode
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import testing.signIn
import testing.waitFor
import org.welvavan.app.ApplicationLoader

/** The make-bet dialog's pages, opened by the app's make-bet manager, placing a stake through the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class MakeBetPagerTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var activity: ApplicationActivity
    /**
     * The game every test bets on; its two team names make the dialog's title.
     */
    private val game = SingleBetGame(gameId = 501, sportId = 1, teamOneName = "Northport", teamTwoName = "Eastvale")

    @Before
    fun start() {
        BackendServer.start()
        activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // the device is online (the host's part): the stake page's view model places bets only then
        app.connectionObserver.start() // the app starts its observer only in onTerminate; the test starts it as onCreate would
        // Every network callback the ConnectivityManager shadow holds is told that a new network
        // is available.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // addProperty overwrites the stored balance, so each test starts from 250.0.
        Store.user(7113)!!.addProperty("balance", 250.0) // the small games' tests may have won or lost on this account
        signIn(7113)
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** Opens the dialog on [betInfo] and returns its stake page, laid out. */
    private fun openStakePage(betInfo: BetInfo): Pair<MakeBetDialog, SimpleBetFragment> {
        (app.applicationComponent as AppComponentImpl).makeBetDialogsManager
            .openMakeBetDialog(game, betInfo, AnalyticsEventModel.EntryPointType.ChampionshipScreen)
        waitFor("the make-bet dialog") { shown() is MakeBetDialog }
        val dialog = shown() as MakeBetDialog
        waitFor("the stake page, laid out") {
            // Each poll measures and lays out the dialog at 1000 by 2000 pixels, so the pager has
            // a size to place pages in; the loop ends once a SimpleBetFragment has a view.
            dialog.requireView().apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
            dialog.childFragmentManager.fragments.any { it is SimpleBetFragment && it.view != null }
        }
        // single() fails if the dialog holds no stake page or more than one.
        return dialog to dialog.childFragmentManager.fragments.filterIsInstance<SimpleBetFragment>().single()
    }

    /** Opens the dialog on [betInfo] and returns its page of [T], turned to and laid out. */
    private inline fun <reified T : BetPageFragment> openPage(betInfo: BetInfo, position: Int): T {
        // The dialog opens on the stake page first and is only then turned to position, which is 1
        // for the promo page and 2 for the at-odds page in these tests.
        val (dialog, _) = openStakePage(betInfo)
        dialog.requireView().requireViewById<ViewPager2>(R.id.make_bet_dialog_pager).currentItem = position
        waitFor("the page, laid out") {
            dialog.requireView().apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
            dialog.childFragmentManager.fragments.any { it is T && it.view != null }
        }
        return dialog.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * requireViewById throws if the id is missing, so a wrong layout fails the test at once.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun theDialogPagesTheWaysToBetAndItsStakePagePlacesTheBet() {
        // The balance before placing, to check that exactly the stake is taken off it.
        val before = Store.user(7113)!!["balance"].asDouble
        val (dialog, page) = openStakePage(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85, betName = "W1"))

        assertEquals("Northport - Eastvale", dialog.requireView().text(R.id.make_bet_dialog_game))
        val tabs = dialog.requireView().requireViewById<LinearLayout>(R.id.make_bet_dialog_tabs)
        // Tabs are read in layout order, and the auto mode's page sits at index 2, under the third
        // tab.
        assertEquals(listOf("Simple", "Promo code", "At odds"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        assertEquals(2, dialog.adapter!!.findPositionByMode(BetMode.AUTO))
        // The stake page shows the outcome name and coefficient from BetInfo, here 1.85.
        assertEquals("W1 at 1.85", page.requireView().text(R.id.bet_page_bet))

        page.requireView().requireViewById<EditText>(R.id.bet_page_input).setText("10")
        page.requireView().requireViewById<View>(R.id.bet_page_place).performClick()
        // Placing a bet closes the dialog, so the main screen coming back marks it done; the poll
        // checks every 50 ms.
        waitFor("the main screen once the bet is placed", step = Duration.ofMillis(50)) { shown() is MainFragment }

        // The newest stored bet is the last in the bets list; its sum, coefficient and id are
        // checked, and the toast's text must name the same id and the stake of 10.
        val placed = Store.list("betting", "bets").last().asJsonObject
        assertEquals(10.0, placed["sum"].asDouble, 0.0)
        assertEquals(1.85, placed["coef"].asDouble, 0.0)
        assertEquals(before - 10, Store.user(7113)!!["balance"].asDouble, 0.001)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bet placed. Bet ${placed["id"].asString}: 10 "))
    }

    @Test
    fun aMovedCoefficientShowsTheNewOneAndAStakeOverTheBalanceIsRefused() {
        // BetInfo offers 1.7 while the label later shows 1.85, so the page re-prices the outcome
        // when it opens.
        val (_, page) = openStakePage(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.7, betName = "W1"))
        fun place(sum: String) {
            // Clearing the message first lets the wait below tell a new message from one already
            // shown.
            page.requireView().requireViewById<TextView>(R.id.bet_page_message).text = ""
            page.requireView().requireViewById<EditText>(R.id.bet_page_input).setText(sum)
            page.requireView().requireViewById<View>(R.id.bet_page_place).performClick()
            waitFor("the page's message") { page.requireView().text(R.id.bet_page_message).isNotEmpty() }
        }

        // the page prices its outcome as it opens: the moved coefficient shows before any stake
        waitFor("the page's message") { page.requireView().text(R.id.bet_page_message).isNotEmpty() }
        assertEquals("The odds have gone up", page.requireView().text(R.id.bet_page_message))
        assertEquals("W1 at 1.85", page.requireView().text(R.id.bet_page_bet))

        // One more than the whole stored balance, so the stake cannot be covered.
        place((Store.user(7113)!!["balance"].asDouble + 1).toString())
        assertEquals("Insufficient funds", page.requireView().text(R.id.bet_page_message))
        // A refused stake leaves the dialog open.
        assertTrue(shown() is MakeBetDialog)
    }

    @Test
    fun aPromoCodePaysTheStakeOnceAndTheAtOddsPageLeavesAnOrderWaiting() {
        // Seconds since the epoch, the unit of the promo code's dateStart and dateEnd.
        val now = System.currentTimeMillis() / 1000
        // A code worth 7.0, valid from a minute ago for an hour, for single coupons at a
        // coefficient of 1.5 or more; W1 at 1.85 meets both conditions.
        Store.list("betting", "couponPromoCodes").add(Json.obj("id" to 7401, "code" to "PAGER7", "amount" to 7.0, "status" to 1,
            "dateStart" to now - 60, "dateEnd" to now + 3600,
            "conditions" to listOf(Json.obj("key" to "TypeCoupon", "value" to "Single"), Json.obj("key" to "MinCoefficient", "value" to "1.5"))))
        val w1 = BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85, betName = "W1")
        val before = Store.user(7113)!!["balance"].asDouble

        val promo = openPage<PromoBetFragment>(w1, 1)
        promo.requireView().requireViewById<EditText>(R.id.bet_page_input).setText("PAGER7")
        promo.requireView().requireViewById<View>(R.id.bet_page_place).performClick()
        waitFor("the main screen once the bet is placed", step = Duration.ofMillis(50)) { shown() is MainFragment }
        val paid = Store.list("betting", "bets").last().asJsonObject
        assertEquals("PAGER7", paid["promoCode"].asString)
        assertEquals(7.0, paid["sum"].asDouble, 0.0)
        // The promo code pays the stake, so the balance is unchanged.
        assertEquals(before, Store.user(7113)!!["balance"].asDouble, 0.001)

        val again = openPage<PromoBetFragment>(w1, 1)
        again.requireView().requireViewById<EditText>(R.id.bet_page_input).setText("PAGER7")
        again.requireView().requireViewById<View>(R.id.bet_page_place).performClick()
        waitFor("the page's message") { again.requireView().text(R.id.bet_page_message).isNotEmpty() }
        // The same code is refused on its second use, and the message names it.
        assertEquals("The promo code PAGER7 can't be used on this coupon", again.requireView().text(R.id.bet_page_message))
        // The refused dialog stays open, so the router's exit closes it and the main screen
        // returns before the next dialog opens.
        app.getRouter().exit()
        waitFor("the main screen once the bet is placed", step = Duration.ofMillis(50)) { shown() is MainFragment }

        val atOdds = openPage<AutoBetFragment>(w1, 2)
        // On the at-odds page the input field takes the coefficient, 2.1, and bet_page_sum takes
        // the stake, 4.
        atOdds.requireView().requireViewById<EditText>(R.id.bet_page_input).setText("2.1")
        atOdds.requireView().requireViewById<EditText>(R.id.bet_page_sum).setText("4")
        atOdds.requireView().requireViewById<View>(R.id.bet_page_place).performClick()
        waitFor("the main screen once the bet is placed", step = Duration.ofMillis(50)) { shown() is MainFragment }
        val order = Store.list("betting", "bets").last().asJsonObject
        // The order is stored as waiting at the coefficient asked for, and its stake is already
        // taken: the balance is the starting one minus 4, since the promo bet took nothing.
        assertEquals("AUTOBET_WAITING", order["status"].asString)
        assertEquals(2.1, order["coef"].asDouble, 0.0)
        assertEquals(before - 4, Store.user(7113)!!["balance"].asDouble, 0.001)
    }
}
