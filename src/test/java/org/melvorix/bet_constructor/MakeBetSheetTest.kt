package org.melvorix.bet_constructor

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.Store
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.BelbeRaBottomSheet
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetBottomSheetDialog
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import players.PlayerModel
import testing.signIn

/** The bet constructor's make-bet sheet, opened by the app's router, through the bet constructor's graph and the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class MakeBetSheetTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var activity: ApplicationActivity

    @Before
    fun start() {
        BackendServer.start()
        activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        signIn(7109)
        // the bet built in the constructor: one player of each team, the first team to score more
        app.couponFeature.component.betConstructor.localDataSource.setBet(
            listOf(PlayerModel(11, "J. Aldren", 0), PlayerModel(21, "L. Casto", 1)), BetModel(1, 0.0, "First team scores more", 1.9), 1)
    }

    private fun open(screen: MakeBetBottomSheetDialog.Screen): View {
        app.getRouter().navigateTo(screen)
        idle()
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.container) as MakeBetBottomSheetDialog
        return waitFor(sheet.requireView(), R.id.make_bet_balance)
    }

    private fun waitFor(view: View, id: Int): View = view.also { testing.waitFor("the text of $id") { view.requireViewById<TextView>(id).text.isNotEmpty() } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun aStakeIsPlacedFromTheSheetAndTheBalanceDropsByIt() {
        val before = Store.user(7109)!!["balance"].asDouble
        val sheet = open(MakeBetBottomSheetDialog.Screen())
        assertEquals("First team scores more at 1.9", sheet.text(R.id.make_bet_title))
        assertEquals("J. Aldren, L. Casto", sheet.text(R.id.make_bet_players))

        sheet.requireViewById<EditText>(R.id.make_bet_sum).setText("10")
        waitFor(sheet, R.id.make_bet_tax)
        assertTrue(sheet.text(R.id.make_bet_tax).startsWith("Tax "))
        sheet.requireViewById<View>(R.id.make_bet_place).performClick()
        waitFor(sheet, R.id.make_bet_message)

        val placed = Store.list("betting", "bets").last().asJsonObject
        assertEquals("Bet ${placed["id"].asString} placed, balance ${before - 10.0}", sheet.text(R.id.make_bet_message))
        assertEquals(before - 10.0, Store.user(7109)!!["balance"].asDouble, 1e-9)
        val history = runBlocking { app.couponFeature.component.betHistoryRepository().getBets(setOf("ACCEPTED")) }
        assertTrue(history.any { it.id == placed["id"].asString })
    }

    @Test
    fun aStakeAboveTheBalanceIsRefusedBeforeTheBackEndWithATopUpOffered() {
        val before = Store.user(7109)!!["balance"].asDouble
        val bets = Store.list("betting", "bets").size()
        val sheet = open(MakeBetBottomSheetDialog.Screen())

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
        val sheet = open(BelbeRaBottomSheet.Screen())
        sheet.requireViewById<View>(R.id.make_bet_tab_promo).performClick()
        idle()

        sheet.requireViewById<EditText>(R.id.make_bet_promo_code).setText("TEAMS20")
        sheet.requireViewById<View>(R.id.make_bet_promo_place).performClick()
        waitFor(sheet, R.id.make_bet_promo_message)
        val placed = Store.list("betting", "bets").last().asJsonObject
        assertEquals("Bet ${placed["id"].asString} placed, balance $before", sheet.text(R.id.make_bet_promo_message))
        assertEquals(20.0, placed["sum"].asDouble, 1e-9)
        assertEquals(before, Store.user(7109)!!["balance"].asDouble, 1e-9)

        sheet.requireViewById<TextView>(R.id.make_bet_promo_message).text = ""
        sheet.requireViewById<View>(R.id.make_bet_promo_place).performClick()
        waitFor(sheet, R.id.make_bet_promo_message)
        assertEquals("Unknown or used promo code", sheet.text(R.id.make_bet_promo_message))
    }
}
