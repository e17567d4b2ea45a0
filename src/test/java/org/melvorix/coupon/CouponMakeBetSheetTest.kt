/*
 * Runs the coupon screen and its make-bet sheet through the CouponScreens helper, which signs the
 * user in, opens the coupon and the sheet, and is closed after each test. The sheet's answers are
 * read from its message line by polling until a predicate holds. Placed bets, subscriptions and
 * balances are checked in the back end's store. A bet's id is parsed out of the sheet's message,
 * so the message format ties the screen to the store.
 */
package org.melvorix.coupon

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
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
import org.robolectric.RobolectricTestRunner
import testing.typeWhileTaxIsAsked
import testing.waitFor
import testing.waitForValue

/** The coupon's make-bet sheet, opened from the coupon screen: the coupon placed by a promo code, an outcome the back end has blocked, and the tax of the stake typed. */
@RunWith(RobolectricTestRunner::class)
class CouponMakeBetSheetTest {
    private val screens = CouponScreens()
    private val app get() = screens.app

    @Before
    fun start() {
        BackendServer.start()
    }

    @After
    fun close() = screens.close()

    @Test
    fun anOfferedPromoCodePlacesTheCouponSubscribesToItAndEmptiesItAnUnknownOrOtherCouponsCodeIsRefused() {
        val userId = 2403L
        screens.signIn(userId, balance = 100.0)
        val coupon = screens.openCoupon()
        val sheet = screens.openSheet(coupon)
        // Reads the message afresh on each call, so the wait below sees changes.
        val message = { sheet.text(R.id.make_bet_sheet_message) }
        // Types the code, taps place and waits for a message that meets expected, then returns
        // that message.
        fun promo(code: String, expected: (String) -> Boolean): String {
            sheet.requireViewById<EditText>(R.id.make_bet_sheet_promo).setText(code)
            sheet.requireViewById<View>(R.id.make_bet_sheet_promo_place).performClick()
            return waitForValue("the answer for \"$code\"") { message().takeIf(expected) }
        }

        // A code of one space gets the prompt to enter a code.
        promo(" ") { it == app.getString(R.string.make_bet_enter_promo) }
        promo("NOPE") { it == "The promo code NOPE can't be used on this coupon" }
        // a single's code on an express
        promo("SINGLE5") { it == "The promo code SINGLE5 can't be used on this coupon" }

        val answer = promo("EXPRESS15") { it.startsWith("Bet ") }
        // The message starts with Bet and the id, so the id is the first word after the prefix.
        val betId = answer.removePrefix("Bet ").split(' ').first()
        val bet = Store.objects("betting", "bets").single { it["id"].asString == betId }
        // The stake is 15, set by the code, since no stake was typed.
        assertEquals(15.0, bet["sum"].asDouble, 1e-9)
        assertEquals("EXPRESS15", bet["promoCode"].asString)
        // The balance stays at 100, because this bet doesn't take from it.
        assertEquals(100.0, Store.user(userId)!!["balance"].asDouble, 1e-9)
        // The user is subscribed to the new bet.
        assertTrue(Store.objects("betting", "subscriptions").any { sub ->
            sub["userId"].asLong == userId && sub.getAsJsonArray("betIds").any { it.asString == betId }
        })
        waitFor("the emptied coupon") { coupon.requireView().text(R.id.coupon_coef) == "The coupon is empty" }
        // nothing left to place
        promo("EXPRESS15") { it == app.getString(R.string.make_bet_promo_coupon_not_ready) }
    }

    @Test
    fun aBlockedOutcomeKeepsTheCouponFromBeingPlacedEvenOnceTheChangeIsAccepted() {
        screens.signIn(2404L)
        // Game 502's market 17 with param 2.5 is the blocked one.
        val sheet = screens.openSheet(screens.openCoupon(BetInfo(gameId = 502, groupId = 17, betId = 9, param = 2.5, betCoef = 1.95)))
        assertEquals("The odds are blocked", sheet.text(R.id.make_bet_sheet_change))
        // Accepting the change doesn't unblock the outcome.
        sheet.requireViewById<View>(R.id.make_bet_sheet_accept).performClick()
        // The place button stays disabled after the change is accepted.
        assertFalse(sheet.requireViewById<View>(R.id.make_bet_sheet_place).isEnabled)
        // Placing a stake of 10 anyway still only gets the not-ready message.
        sheet.bet("10")
        waitFor("the refusal") { sheet.text(R.id.make_bet_sheet_message) == app.getString(R.string.make_bet_promo_coupon_not_ready) }
    }

    @Test
    fun theTaxLineShowsOnlyTheTaxOfTheStakeInTheBox() {
        screens.signIn(7127L)
        val sheet = screens.openSheet(screens.openCoupon())
        val box = sheet.requireViewById<EditText>(R.id.make_bet_sheet_sum)
        // Every text the tax line takes is kept, to prove that the stale tax never appeared.
        val shown = mutableSetOf<String>()
        sheet.requireViewById<TextView>(R.id.make_bet_sheet_tax).doAfterTextChanged { shown += it.toString() }
        // the stake emptied, then 300 typed, each while the tax of 3 is on its way: that tax never shows
        typeWhileTaxIsAsked(box, "3", "")
        typeWhileTaxIsAsked(box, "3", "300")
        // country 2 takes 10 % of the win: 300 at 3.57 pays 1071, wins 771, is taxed 77.1
        val tax = "Tax 77.1 (10.0 %), paid out 993.9"
        waitFor("the tax of 300") { sheet.text(R.id.make_bet_sheet_tax) == tax }
        // Apart from the empty text left by clearing, the tax of 300 is the only one shown.
        assertEquals(setOf(tax), shown - "")
    }
}
