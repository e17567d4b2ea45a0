/*
 * Reads the promo codes that the coupon screen lists for outcomes put on the coupon before the
 * screen opens. promoCodesOf starts the back end, adds the outcomes through the coupon component
 * and opens the app on the coupon screen by its OPEN_SCREEN extra. It then collects each row's
 * text from the promo-code list, waiting until the list has rows, because the list fills after the
 * screen opens.
 */
package org.melvorix.coupon

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.presentation.CouponFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import testing.waitForValue

/** The coupon screen lists the promo codes that the priced coupon may be placed with, each with its conditions. */
@RunWith(RobolectricTestRunner::class)
class CouponPromoCodesTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    private fun promoCodesOf(vararg outcomes: BetInfo): List<String> {
        BackendServer.start()
        // Outcomes are added before the activity is built, so the screen opens on a coupon that
        // already holds them.
        outcomes.forEach { app.couponFeature.component.couponEventAddUseCase()(it) }
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.COUPON)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        // The coupon fragment is expected in the container; any other fragment there fails the
        // cast.
        val view = (activity.supportFragmentManager.findFragmentById(R.id.container) as CouponFragment).requireView()
        val list = view.requireViewById<LinearLayout>(R.id.coupon_promo_codes)
        // An empty list maps to null, which makes waitForValue keep polling until rows appear.
        return waitForValue("the promo codes") {
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }.takeIf { it.isNotEmpty() }
        }
    }

    @Test
    fun anExpressAtItsMinimumCoefficientHasTheExpressCodeAndTheOneForAnyCoupon() {
        val promoCodes = promoCodesOf(
            BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85),
            BetInfo(gameId = 502, groupId = 1, betId = 1, param = 0.0, betCoef = 2.1),
        )
        // The two coefficients give a total of 1.85 × 2.1 = 3.885, which clears EXPRESS15's
        // minimum of 3.00. ANY2 carries no type or coefficient condition, so its text has only the
        // amount and the status.
        assertEquals(listOf(
            "EXPRESS15\nAmount: 15.00 EUR\nCoupon type: Express\nMin. coefficient: 3.00\nStatus: Active",
            "ANY2\nAmount: 2.00 EUR\nStatus: Active",
        ), promoCodes)
    }
}
