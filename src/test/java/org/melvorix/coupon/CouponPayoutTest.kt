/*
 * Drives the coupon's payout, tax coefficient and multi-bet grouping through the use cases of the
 * coupon component that the app builds. Each test starts from two outcomes added in setup, at 1.85
 * and 2.1. Most tests call updateCouponUseCase first, because the payout figures depend on the
 * priced coupon and its maxBet and maxPayout limits. The coupon type is switched through the
 * repository before the use cases that depend on it are called.
 */
package org.melvorix.coupon

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.di.CouponComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader

/** The possible payout of a stake on the priced coupon, through the app's coupon graph. */
@RunWith(RobolectricTestRunner::class)
class CouponPayoutTest {
    private lateinit var coupon: CouponComponent

    @Before
    fun start() {
        BackendServer.start()
        // Builds and sets up the app's main activity before the coupon component is read from the
        // application.
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        coupon = (RuntimeEnvironment.getApplication() as ApplicationLoader).couponFeature.component
        // Both outcomes go on the coupon before any test runs; their coefficients 1.85 and 2.1
        // multiply to the express total 3.885 that the tests rely on.
        coupon.couponEventAddUseCase()(BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85))
        coupon.couponEventAddUseCase()(BetInfo(gameId = 502, groupId = 1, betId = 1, param = 0.0, betCoef = 2.1))
    }

    @Test
    fun aStakeWinsItsCoefficientUpToTheMaximumPayoutAndAMultiSingleWinsEachOutcome() = runBlocking {
        // Before the coupon has been priced, a stake of 20 is expected to pay nothing.
        assertEquals(0.0, coupon.calculatePossiblePayoutUseCase()(20.0), 0.0)
        val priced = coupon.updateCouponUseCase()()

        // Once the coupon is priced, 20 at the express total pays 20 × 1.85 × 2.1 = 20 × 3.885 =
        // 77.7.
        assertEquals(77.7, coupon.calculatePossiblePayoutUseCase()(20.0), 1e-9)
        // A stake ten times maxBet is expected to come out capped at exactly maxPayout.
        assertEquals(priced.maxPayout, coupon.calculatePossiblePayoutUseCase()(priced.maxBet * 10), 1e-9)

        coupon.couponRepository.setCouponType(CouponTypeModel.MULTI_SINGLE)
        // For MULTI_SINGLE each outcome is its own stake of 20, so the payout is the sum 37 + 42 =
        // 79 rather than a product.
        assertEquals(20 * 1.85 + 20 * 2.1, coupon.calculatePossiblePayoutWithCouponTypeUseCase()(20.0), 1e-9)
    }

    @Test
    fun aWinIsTaxedOnlyUpToTheMaximumPayoutAndMultiOutcomeTypesWithoutACoefficient() = runBlocking {
        // Pricing comes first so that maxBet and maxPayout are known.
        val priced = coupon.updateCouponUseCase()()
        val taxModel = coupon.getTaxModelScenario()

        coupon.setInputBetUseCase()(20.0)
        // calculateCoef reads the stake set through setInputBetUseCase; with 20 on the express it
        // is the plain total 3.885.
        assertEquals(3.885, taxModel.calculateCoef(null, CouponTypeModel.EXPRESS), 1e-9)
        coupon.setInputBetUseCase()(priced.maxBet * 10)
        // Over the cap, the coefficient becomes what the capped payout gives per unit staked:
        // maxPayout divided by the stake.
        assertEquals(priced.maxPayout / (priced.maxBet * 10), taxModel.calculateCoef(null, CouponTypeModel.EXPRESS), 1e-9)
        // MULTI_SINGLE is expected to give 0.0 rather than a coefficient.
        assertEquals(0.0, taxModel.calculateCoef(null, CouponTypeModel.MULTI_SINGLE), 0.0)
    }

    @Test
    fun aMultiBetHasGroupsFromItsThirdGame() = runBlocking {
        // The type is set before pricing so that the priced coupon is a multi-bet.
        coupon.couponRepository.setCouponType(CouponTypeModel.MULTI_BET)
        coupon.updateCouponUseCase()()
        // With only the two setup games, the multi-bet has no groups.
        assertEquals(false, coupon.hasMultiBetGroupsUseCase()())

        // A third game, at 1.5, is added and the coupon is priced again, after which groups are
        // expected.
        coupon.couponEventAddUseCase()(BetInfo(gameId = 601, groupId = 1, betId = 1, param = 0.0, betCoef = 1.5))
        coupon.updateCouponUseCase()()
        assertEquals(true, coupon.hasMultiBetGroupsUseCase()())
    }
}
