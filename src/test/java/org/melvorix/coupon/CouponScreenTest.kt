package org.melvorix.coupon

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.domain.models.CoefCheckTypeModel
import org.melvorix.coupon.impl.coupon.presentation.CouponFragment
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader

/** The coupon screen, opened by the launcher's deep link, prices the coupon and places a stake. */
@RunWith(RobolectricTestRunner::class)
class CouponScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
    }

    private fun signIn(): Long {
        val userId = 7127L
        Store.user(userId)!!.addProperty("balance", 250.0) // the small games' tests may have won or lost on this account
        testing.signIn(userId)
        return userId
    }

    private fun waitFor(view: TextView, text: String) = testing.waitFor("\"$text\"") { view.text.toString() == text }

    private fun openCoupon(vararg outcomes: BetInfo): android.view.View {
        outcomes.forEach { app.couponFeature.component.couponEventAddUseCase()(it) }
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.COUPON)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.supportFragmentManager.findFragmentById(R.id.container) as CouponFragment).requireView()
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

        // the history's graph reads the placed bet back from the back end
        val betId = message.text.removePrefix("Bet ").split(' ').first()
        val placed = runBlocking { app.couponFeature.component.draveNor.getHistoryScenario()(DraveNorTypeModel.EVENTS, false, false, false) }
            .single { it.id == betId }
        assertEquals(20.0, placed.sum, 1e-9)
        assertEquals(3.885, placed.coef, 1e-9)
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
