package org.melvorix.coupon

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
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
import testing.waitFor

/** A multi-single coupon's blocks on the coupon screen, whose view model the coupon graph makes through its first-commit factory. */
@RunWith(RobolectricTestRunner::class)
class CouponBlocksScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
    }

    @Test
    fun outcomesAreMovedReplacedAndRemovedBetweenBlocksAndTheLastOnesAreKept() {
        listOf(501L to 1.85, 502L to 2.1, 601L to 1.5).forEach { (game, coef) ->
            app.couponFeature.component.couponEventAddUseCase()(BetInfo(gameId = game, groupId = 1, betId = 1, param = 0.0, betCoef = coef))
        }
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.COUPON)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as CouponFragment
        val viewModel = fragment.viewModel
        fun blocks() = viewModel.getBlocks().value.map { block -> block.blockId to block.events.map { it.gameId to it.betId } }

        viewModel.setCouponType(CouponTypeModel.MULTI_SINGLE)
        assertEquals(listOf(0 to listOf(501L to 1L), 1 to listOf(502L to 1L), 2 to listOf(601L to 1L)), blocks())

        viewModel.moveEventToBlock(gameId = 601, blockId = 0)
        assertEquals(listOf(0 to listOf(501L to 1L, 601L to 1L), 1 to listOf(502L to 1L)), blocks())

        // the other side of game 502 takes its outcome's place in its block and the coupon is priced with it
        viewModel.replaceEvent(502, BetInfo(gameId = 502, groupId = 1, betId = 3, param = 0.0, betCoef = 1.7))
        assertEquals(listOf(0 to listOf(501L to 1L, 601L to 1L), 1 to listOf(502L to 3L)), blocks())
        waitFor("the priced coupon") {
            (viewModel.getState().value as? CouponState.Content)?.events?.any { it.gameId == 502L && it.type == 3L } == true
        }

        viewModel.removeEventFromBlock(501)
        assertEquals(listOf(0 to listOf(601L to 1L), 1 to listOf(502L to 3L)), blocks())
        assertEquals(listOf(502L, 601L), app.couponFeature.component.couponRepository.getEvents().map { it.gameId })

        // two outcomes are the least a coupon of blocks holds: the screen says why the third removal is refused
        viewModel.removeEventFromBlock(601)
        val message = fragment.requireView().requireViewById<TextView>(R.id.coupon_message)
        waitFor("the refusal") { message.text.toString() == "The coupon needs this event to keep its blocks" }
        assertEquals(listOf(0 to listOf(601L to 1L), 1 to listOf(502L to 3L)), blocks())
    }
}
