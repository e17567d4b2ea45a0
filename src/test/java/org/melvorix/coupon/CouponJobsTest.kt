/*
 * Drives the coupon component that the app builds once the launcher activity is set up; it is
 * fetched anew before each test. Outcomes are added, the coupon is priced against the back end
 * with updateCouponUseCase, and the checks read the result and the repository. Pricing must come
 * before the coefficient, change and blocked queries. For multi-single, the blocks are set from
 * the repository's events before any event is moved.
 */
package org.melvorix.coupon

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.di.CouponComponent
import org.melvorix.coupon.impl.make_bet.presentation.model.CoefChangeTypeModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader

/** The coupon and making a bet, from the launcher activity through the coupon's graph to the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var coupon: CouponComponent

    /**
     * Outcomes picked at the prices the back end gives: 1.85 and 2.1.
     */
    private val northportWins = BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85)
    private val rivertonWins = BetInfo(gameId = 502, groupId = 1, betId = 1, param = 0.0, betCoef = 2.1)

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        coupon = app.couponFeature.component
    }

    @Test
    fun twoOutcomesAddedToTheCouponArePricedWithTheirTotalCoefficient() = runBlocking {
        assertTrue(coupon.isCouponEmptyUseCase()())
        assertTrue(coupon.couponEventAddUseCase()(northportWins))
        assertTrue(coupon.couponEventAddUseCase()(rivertonWins))

        // Prices every event in the coupon against the back end and stores the result.
        val priced = coupon.updateCouponUseCase()()

        assertFalse(coupon.isCouponEmptyUseCase()())
        // Two outcomes on different games make the coupon an express.
        assertEquals(CouponTypeModel.EXPRESS, coupon.couponRepository.getCouponType())
        assertEquals(listOf(501L, 502L), priced.events.map { it.gameId })
        // The total is the product of the two prices: 1.85 × 2.1 = 3.885.
        assertEquals(3.885, priced.coef, 1e-9)
        assertEquals(3.885, coupon.getCouponCoefUseCase()(), 1e-9)
        // Nothing changed, because both outcomes were picked at their current price.
        assertFalse(priced.hasChanges)
        // just priced: the coupon is fresh, not expired
        assertFalse(coupon.isCouponExpiredUseCase()())
    }

    @Test
    fun aChangedOrBlockedCoefficientIsFlagged() = runBlocking {
        coupon.couponEventAddUseCase()(northportWins.copy(betCoef = 1.6))
        val priced = coupon.updateCouponUseCase()()
        assertTrue(priced.hasChanges)
        assertTrue(priced.events.single().changed)
        // The coupon takes the current 1.85, not the 1.6 that was picked.
        assertEquals(1.85, priced.coef, 1e-9)
        // the stored 1.85 against the 1.6 the user saw
        assertEquals(CoefChangeTypeModel.CHANGE_UP, coupon.getCoefChangeTypeUseCase().getChangeType(1.6))

        // The back end blocks this market, as the BLOCKED answer below shows.
        coupon.couponEventAddUseCase()(BetInfo(gameId = 502, groupId = 17, betId = 9, param = 2.5, betCoef = 1.95))
        coupon.updateCouponUseCase()()
        assertTrue(coupon.isBlockedEventsExistUseCase()())
        // With a blocked event in the coupon, the change type for 2.0 is BLOCKED.
        assertEquals(CoefChangeTypeModel.BLOCKED, coupon.getCoefChangeTypeUseCase().getChangeType(2.0))
    }

    @Test
    fun multiSingleOutcomesAreGroupedIntoBlocksAndMovedBetweenThem() = runBlocking {
        val tennis = BetInfo(gameId = 601, groupId = 1, betId = 1, param = 0.0, betCoef = 1.5)
        listOf(northportWins, tennis).forEach { coupon.couponEventAddUseCase()(it) }
        coupon.updateCouponUseCase()()
        // Blocks are built from the priced events, and they must exist before an event can be
        // moved.
        coupon.setBlocksBetsForMultiSingleUseCase()(coupon.couponRepository.getEvents())
        assertFalse(coupon.hasBlockedBlocksUseCase()())

        // Moving game 601 into block 0 leaves one block holding both games.
        val merged = coupon.moveEventToBlockScenario()(gameId = 601, blockId = 0)
        assertEquals(listOf(0 to listOf(501L, 601L)), merged.map { block -> block.blockId to block.events.map { it.gameId } })
        // two outcomes in one block, but no block is blocked
        assertFalse(coupon.hasBlockedBlocksUseCase()())

        coupon.couponEventAddUseCase()(BetInfo(gameId = 502, groupId = 17, betId = 9, param = 2.5, betCoef = 1.95))
        coupon.updateCouponUseCase()()
        coupon.setBlocksBetsForMultiSingleUseCase()(coupon.couponRepository.getEvents())
        // The blocks are set again from three events, and moving 501 into block 3 leaves no block
        // 0.
        val moved = coupon.moveEventToBlockScenario()(gameId = 501, blockId = 3)
        assertEquals(listOf(Triple(1, 601L, false), Triple(2, 502L, true), Triple(3, 501L, false)),
            moved.map { Triple(it.blockId, it.events.single().gameId, it.isBlocked) })
        // one outcome a block, but the block of the blocked market counts
        assertTrue(coupon.hasBlockedBlocksUseCase()())
        // Moving between blocks keeps the coupon's events: all three remain.
        assertEquals(3, coupon.couponRepository.getEvents().size)
    }
}
