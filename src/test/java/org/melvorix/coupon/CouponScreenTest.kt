/*
 * Walks the coupon screen as a user would, through CouponScreens: the day express is put on the
 * coupon, the make-bet sheet is opened, and stakes are typed and placed. Results are checked both
 * on screen and in the back end's Store. The tests that place bets first sign in user 7127 with a
 * balance of 250. An openCoupon call with outcomes replaces the express's events, so the
 * coefficient the user saw can differ from the one the back end prices. The close call in teardown
 * puts the events back and destroys the activity.
 */
package org.melvorix.coupon

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.domain.models.CoefCheckTypeModel
import org.melvorix.dravenor.history.presentation.BetHistoryFragment
import org.melvorix.remoteconfig.domain.models.ShortcutType
import org.robolectric.RobolectricTestRunner
import testing.waitFor
import testing.waitForValue

/** The day express put on the coupon screen, and the coupon placed from its make-bet sheet by a stake. */
@RunWith(RobolectricTestRunner::class)
class CouponScreenTest {
    /**
     * One CouponScreens per test keeps the activity controller that close tears down.
     */
    private val screens = CouponScreens()
    private val app get() = screens.app

    @Before
    fun start() {
        BackendServer.start()
    }

    @After
    fun close() = screens.close()

    /**
     * Polls until the view's text is exactly the given text; the quoted text names what is being
     * awaited.
     */
    private fun waitFor(view: View, id: Int, text: String) = waitFor("\"$text\"") { view.text(id) == text }

    @Test
    fun theDayExpressMakesAnExpressCouponWithItsEventsTotalAndPromoCodes() {
        // Without outcomes, the coupon carries the back end's own day express.
        val coupon = screens.openCoupon().requireView()
        assertEquals(listOf("Harbor City - Lakeside Rovers: Harbor City win: 2.10", "R. Castell - M. Duvall: R. Castell win: 1.70"),
            coupon.rows(R.id.coupon_events))
        assertEquals("Type: EXPRESS", coupon.text(R.id.coupon_type))
        // 2.10 × 1.70 = 3.57, the express total.
        assertEquals("Total coefficient: 3.57", coupon.text(R.id.coupon_coef))
        // the express's codes and the one for any coupon; the single's isn't offered
        assertEquals(listOf("EXPRESS15", "ANY2"), coupon.rows(R.id.coupon_promo_codes).map { it.lines().first() })
    }

    @Test
    fun aStakeFromTheSheetIsPlacedSubscribedToAndEmptiesTheCouponAStakeOverTheBalanceIsRefused() {
        val userId = 7127L
        screens.signIn(userId)
        val coupon = screens.openCoupon()
        val sheet = screens.openSheet(coupon)
        // With no coefficient change, placing is allowed at once.
        assertTrue(sheet.requireViewById<View>(R.id.make_bet_sheet_place).isEnabled)

        // 0.5 is under the minimum stake of 1.0 and 251 is over the balance of 250, so both are
        // refused and the balance stays untouched.
        sheet.bet("0.5")
        waitFor(sheet, R.id.make_bet_sheet_message, "The stake is below the minimum of 1.0")
        sheet.bet("251")
        waitFor(sheet, R.id.make_bet_sheet_message, "Insufficient funds")
        assertEquals(250.0, Store.user(userId)!!["balance"].asDouble, 1e-9)

        sheet.bet("20")
        // The success message begins with "Bet " followed by the bet id, and ends with the new
        // balance, 250 − 20 = 230.
        val message = waitForValue("the placed bet") { sheet.text(R.id.make_bet_sheet_message).takeIf { it.startsWith("Bet ") } }
        assertTrue(message, message.endsWith("balance 230.0"))
        assertEquals(230.0, Store.user(userId)!!["balance"].asDouble, 1e-9)
        val betId = message.removePrefix("Bet ").split(' ').first()
        // The placed bet is expected among the betIds of some subscription stored in the betting
        // section.
        assertTrue(Store.objects("betting", "subscriptions").any { sub -> sub.getAsJsonArray("betIds").any { it.asString == betId } })
        // A placed coupon is emptied, which the coefficient line then reports.
        waitFor(coupon.requireView(), R.id.coupon_coef, "The coupon is empty")

        // the history shortcut lists the placed express
        screens.controller.newIntent(Intent(app, ApplicationActivity::class.java).setAction(ShortcutType.HISTORY_SHORTCUT.actionId))
        // Stays null until the history fragment is shown with exactly one row that begins with the
        // bet's number.
        val placed = waitForValue("the placed bet's row") {
            (screens.shown() as? BetHistoryFragment)?.view?.findViewById<LinearLayout>(R.id.bet_history_rows)?.let { rows ->
                (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }.singleOrNull { it.startsWith("No. $betId ") }
            }
        }
        // The row shows the stake and the total at which the bet was placed.
        assertTrue(placed, " · 20.0 EUR × 3.57 · " in placed)
    }

    @Test
    fun aMovedCoefficientIsConfirmedOnTheSheetBeforeTheStakeIsTaken() {
        val userId = 7127L
        screens.signIn(userId)
        // the user saw 1.6 for Northport, the back end gives 1.85 now
        val sheet = screens.openSheet(screens.openCoupon(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.6)))
        assertEquals("Total coefficient: 1.85", sheet.text(R.id.make_bet_sheet_coef))
        assertEquals("The odds have gone up", sheet.text(R.id.make_bet_sheet_change))
        val accept = sheet.requireViewById<View>(R.id.make_bet_sheet_accept)
        assertEquals(View.VISIBLE, accept.visibility)
        // Placing stays disabled until the rise is accepted.
        assertFalse(sheet.requireViewById<View>(R.id.make_bet_sheet_place).isEnabled)

        // the back end refuses a stake at the coefficient the user saw
        sheet.bet("20")
        waitFor(sheet, R.id.make_bet_sheet_message, "The coefficients have changed")
        // The refused stake leaves the balance at 250.
        assertEquals(250.0, Store.user(userId)!!["balance"].asDouble, 1e-9)

        accept.performClick()
        // Accepting takes the new coefficient, enables placing and hides the accept button.
        waitFor("the accepted coefficient") { sheet.requireViewById<View>(R.id.make_bet_sheet_place).isEnabled }
        assertEquals(View.GONE, accept.visibility)
        sheet.bet("20")
        waitFor("the placed bet") { sheet.text(R.id.make_bet_sheet_message).startsWith("Bet ") }
        // Now the stake is taken: 250 − 20 = 230.
        assertEquals(230.0, Store.user(userId)!!["balance"].asDouble, 1e-9)
    }

    @Test
    fun aRiseIsTakenWithoutAskingWhenTheUserSettingSaysSoAndTheStakesWinIsTaxed() {
        val userId = 7127L
        screens.signIn(userId)
        // With ACCEPT_INCREASE set before the coupon opens, a rise is still reported but no accept
        // button is offered.
        app.couponFeature.component.setCoefCheckTypeUseCase()(CoefCheckTypeModel.ACCEPT_INCREASE)
        val sheet = screens.openSheet(screens.openCoupon(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.6)))
        assertEquals("The odds have gone up", sheet.text(R.id.make_bet_sheet_change))
        assertEquals(View.GONE, sheet.requireViewById<View>(R.id.make_bet_sheet_accept).visibility)

        // country 2 takes 10 % of the win: 20 at 1.85 pays 37, wins 17, is taxed 1.7
        sheet.requireViewById<android.widget.EditText>(R.id.make_bet_sheet_sum).setText("20")
        // The stake is typed without tapping place, so the tax line is checked before the bet is
        // placed.
        waitFor(sheet, R.id.make_bet_sheet_tax, "Tax 1.7 (10.0 %), paid out 35.3")
        sheet.requireViewById<View>(R.id.make_bet_sheet_place).performClick()
        val message = waitForValue("the placed bet") { sheet.text(R.id.make_bet_sheet_message).takeIf { it.startsWith("Bet ") } }
        val betId = message.removePrefix("Bet ").split(' ').first()
        // The stored bet carries the risen coefficient 1.85, not the 1.6 the coupon was opened
        // with.
        assertEquals(1.85, Store.objects("betting", "bets").single { it["id"].asString == betId }["coef"].asDouble, 1e-9)
    }
}
