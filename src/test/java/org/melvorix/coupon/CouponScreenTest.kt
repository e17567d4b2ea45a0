package org.melvorix.coupon

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.domain.models.CoefCheckTypeModel
import org.melvorix.coupon.impl.coupon.presentation.CouponFragment
import org.melvorix.dravenor.history.presentation.BetHistoryFragment
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressDetailDialog
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressFragment
import org.melvorix.remoteconfig.domain.models.ShortcutType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.welvavan.app.ApplicationLoader

/** The coupon screen, opened from the day express that the user puts on it, prices the coupon and places a stake that the history lists. */
@RunWith(RobolectricTestRunner::class)
class CouponScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    private lateinit var controller: ActivityController<ApplicationActivity>
    private val lineExpress get() = Store.objects("user", "dayExpresses").first { !it["live"].asBoolean }
    private var offered: JsonArray? = null

    @Before
    fun start() {
        BackendServer.start()
    }

    @After
    fun close() {
        offered?.let { lineExpress.add("events", it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    private fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)

    private fun signIn(): Long {
        val userId = 7127L
        Store.user(userId)!!.addProperty("balance", 250.0) // the small games' tests may have won or lost on this account
        testing.signIn(userId)
        return userId
    }

    private fun waitFor(view: TextView, text: String) = testing.waitFor("\"$text\"") { view.text.toString() == text }

    /** The user's way to the coupon: the back end offers [outcomes] as the line's day express; the express link lists it, its dialog adds it and opens the coupon. */
    private fun openCoupon(vararg outcomes: BetInfo): android.view.View {
        offered = lineExpress["events"].asJsonArray
        lineExpress.add("events", JsonArray().apply {
            outcomes.forEach { outcome ->
                add(JsonObject().apply {
                    addProperty("gameId", outcome.gameId); addProperty("sportId", 1); addProperty("groupId", outcome.groupId)
                    addProperty("typeId", outcome.betId); addProperty("param", outcome.param); addProperty("coef", outcome.betCoef)
                    addProperty("teamOne", "Home"); addProperty("teamTwo", "Away"); addProperty("betName", "W1"); addProperty("extraInfo", "")
                })
            }
        })
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.EXPRESS)
        controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val express = shown() as DayExpressFragment
        testing.waitForValue("the express's row") {
            (express.requireView().requireViewById<LinearLayout>(R.id.day_express_list).getChildAt(0) as? LinearLayout)?.getChildAt(0)
        }.performClick()
        val dialog = testing.waitForValue("the express's dialog") {
            (express.childFragmentManager.findFragmentByTag(DayExpressDetailDialog.TAG) as? DayExpressDetailDialog)?.view
        }
        testing.waitFor("its events") { dialog.requireViewById<LinearLayout>(R.id.day_express_events).childCount == outcomes.size }
        dialog.requireViewById<android.view.View>(R.id.day_express_add).performClick()
        testing.waitFor("the express on the coupon") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.day_express_added) }
        dialog.requireViewById<android.view.View>(R.id.day_express_open_coupon).performClick()
        return testing.waitForValue("the coupon screen") { (shown() as? CouponFragment)?.view }
    }

    private fun android.view.View.bet(sum: String) {
        requireViewById<EditText>(R.id.coupon_sum).setText(sum)
        requireViewById<android.view.View>(R.id.coupon_make_bet).performClick()
    }

    @Test
    fun theCouponRefusesAStakeBelowTheMinimumOrAboveTheBalanceAndPlacesAValidOneThatTheHistoryReadsBack() {
        val userId = signIn()
        val view = openCoupon(
            BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85),
            BetInfo(gameId = 502, groupId = 1, betId = 1, param = 0.0, betCoef = 2.1),
        )
        waitFor(view.requireViewById(R.id.coupon_coef), "Total coefficient: 3.885")
        assertEquals(2, view.requireViewById<LinearLayout>(R.id.coupon_events).childCount)
        assertEquals("", view.requireViewById<TextView>(R.id.coupon_coef_change).text.toString())

        val message = view.requireViewById<TextView>(R.id.coupon_message)
        view.bet("0.5")
        waitFor(message, "The stake is below the minimum of 1.0")
        view.bet((Store.user(userId)!!["balance"].asDouble + 1).toString())
        waitFor(message, "Insufficient funds")

        val balance = Store.user(userId)!!["balance"].asDouble - 20.0
        view.bet("20")
        testing.waitFor("the placed bet") { message.text.startsWith("Bet ") }
        assertTrue(message.text.toString(), message.text.endsWith("balance $balance"))
        assertEquals(balance, Store.user(userId)!!["balance"].asDouble, 1e-9)

        // the history shortcut lists the placed bet, read back from the back end
        val betId = message.text.removePrefix("Bet ").split(' ').first()
        controller.newIntent(Intent(app, ApplicationActivity::class.java).setAction(ShortcutType.HISTORY_SHORTCUT.actionId))
        val placed = testing.waitForValue("the placed bet's row") {
            (shown() as? BetHistoryFragment)?.view?.findViewById<LinearLayout>(R.id.bet_history_rows)?.let { rows ->
                (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }.singleOrNull { it.startsWith("No. $betId ") }
            }
        }
        assertTrue(placed, " · 20.0 EUR × 3.885 · " in placed)
    }

    @Test
    fun aChangedCoefficientIsFlaggedAndTheBackEndRefusesTheStake() {
        val userId = signIn()
        val view = openCoupon(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.6))
        waitFor(view.requireViewById(R.id.coupon_coef), "Total coefficient: 1.85")
        assertEquals("The coefficient has gone up", view.requireViewById<TextView>(R.id.coupon_coef_change).text.toString())

        val balance = Store.user(userId)!!["balance"].asDouble
        view.bet("20")
        waitFor(view.requireViewById(R.id.coupon_message), "The coefficients have changed")
        assertEquals(balance, Store.user(userId)!!["balance"].asDouble, 1e-9)
    }

    @Test
    fun aRiseIsAcceptedWithoutAskingWhenTheUserSettingSaysSo() {
        val userId = signIn()
        val coupon = app.couponFeature.component
        coupon.setCoefCheckTypeUseCase()(CoefCheckTypeModel.ACCEPT_INCREASE)
        val view = openCoupon(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.6))
        waitFor(view.requireViewById(R.id.coupon_coef), "Total coefficient: 1.85")

        val balance = Store.user(userId)!!["balance"].asDouble - 20.0
        view.bet("20")
        val message = view.requireViewById<TextView>(R.id.coupon_message)
        testing.waitFor("the placed bet") { message.text.startsWith("Bet ") }
        assertTrue(message.text.toString(), message.text.endsWith("balance $balance"))
        assertEquals(1.85, coupon.couponBetRepository.getResultCoef(), 1e-9)
    }

    @Test
    fun theStakesWinIsTaxedAtTheUsersCountrysRate() {
        signIn()
        val view = openCoupon(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85))
        waitFor(view.requireViewById(R.id.coupon_coef), "Total coefficient: 1.85")

        // country 2 takes 10 % of the win: 20 at 1.85 pays 37, wins 17, is taxed 1.7
        view.requireViewById<EditText>(R.id.coupon_sum).setText("20")
        waitFor(view.requireViewById(R.id.coupon_tax), "Tax 1.7 (10.0 %), paid out 35.3")
    }
}
