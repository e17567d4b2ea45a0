/*
 * Fills the coupon through the coupon graph's use cases, then opens the launcher activity straight
 * on the coupon screen and waits for its view model to price both events. The coefficient lookups
 * read what that pricing stored, so they come only after the priced state appears. The type change
 * is made through the view model, so its side effects can be checked: the new blocks, the cleared
 * block stakes and the saved last type.
 */
package org.melvorix.coupon

import android.content.Context
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.presentation.CouponFragment
import org.melvorix.coupon.impl.coupon.presentation.CouponState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import settings.CouponSettings
import testing.waitFor

/** The coupon's use cases that the coupon graph makes through the first commit's factories, run from the coupon screen. */
@RunWith(RobolectricTestRunner::class)
class CouponFactoriesTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
    }

    @Test
    fun pricedGamesGiveTheirCoefficientAndANewTypeIsKeptWithItsBlockStakesCleared() {
        val coupon = app.couponFeature.component
        // game 501's W1 was picked at 1.6 and is priced at 1.85 now
        coupon.couponEventAddUseCase()(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.6))
        coupon.couponEventAddUseCase()(BetInfo(gameId = 502, groupId = 1, betId = 3, param = 0.0, betCoef = 1.7))
        // OPEN_SCREEN with COUPON makes the activity start on the coupon screen.
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.COUPON)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = (activity.supportFragmentManager.findFragmentById(R.id.container) as CouponFragment).viewModel
        // The state is Content with two events only once pricing is done; before that, the cast
        // with as? gives null.
        waitFor("the priced coupon") { (viewModel.getState().value as? CouponState.Content)?.events?.size == 2 }

        // Coefficients come back as text with two decimals, so 1.7 becomes 1.70; a game not in the
        // coupon gives an empty string.
        assertEquals("1.85", coupon.getCoefByGameIdUseCase()(501))
        assertEquals("1.70", coupon.getCoefByGameIdUseCase()(502))
        assertEquals("", coupon.getCoefByGameIdUseCase()(999))

        // A stake for block 0 is set before the type change, so its clearing can be seen.
        coupon.couponSumRepository.setBlockSum(0, 5.0)
        viewModel.setCouponType(CouponTypeModel.MULTI_SINGLE)
        // Block ids start at 0, one game to a block, in the order the games were added.
        assertEquals(listOf(0 to listOf(501L), 1 to listOf(502L)), viewModel.getBlocks().value.map { block -> block.blockId to block.events.map { it.gameId } })
        assertTrue(coupon.couponSumRepository.getBlockSums().isEmpty())
        // The new type is saved in the coupon_settings preferences.
        assertEquals(CouponTypeModel.MULTI_SINGLE, CouponSettings(app.getSharedPreferences("coupon_settings", Context.MODE_PRIVATE)).getLastCouponType())
    }
}
