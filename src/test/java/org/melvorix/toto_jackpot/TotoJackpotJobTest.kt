/*
 * A coroutine test, run with runBlocking, of the toto jackpot scenarios taken from the app's
 * coupon component. It first sets up the launcher activity and signs in user 7112. It then loads a
 * draw, picks outcomes, and checks the minimum stake and the hints for low, high and valid stakes.
 * Next it places one refused and one accepted bet. Finally it reads the bet history with and
 * without the cache.
 */
package org.melvorix.toto_jackpot

import backend.BackendServer
import backend.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.makebet.api.utils.HintState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import retrofit2.HttpException
import testing.signIn

/** The toto jackpot, from the launcher activity through the toto graph to the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class TotoJackpotJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun aStakeBelowTheMinimumGetsItsHintAndIsRefusedAValidOneIsPlacedAndListedInTheHistory() = runBlocking {
        BackendServer.start()
        // The activity is set up before sign-in and before the coupon component is read.
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        signIn(7112)
        val coupon = app.couponFeature.component
        val toto = coupon.toto

        // The draw has to be loaded before outcomes are toggled, because the toggles refer to its
        // events.
        toto.loadJackpotTiragUseCase()(1)
        toto.toggleOutcome(1, 1)
        toto.toggleOutcome(1, 2)
        toto.toggleOutcome(2, 1)
        toto.toggleOutcome(3, 3)
        // two variants of 2.5 each
        assertEquals(0, toto.minBetSumScenario().getMinBetSum().compareTo(java.math.BigDecimal("5.0")))
        assertTrue(toto.maxBetSumChecker().isMaxBetAllowed())
        // Each hint is a pair of a HintState and whether the stake is allowed: 4.0 is below the
        // 5.0 minimum, 250.0 is above the maximum, and 10.0 is within the limits.
        assertEquals(HintState.MIN_ERROR to false, toto.betSumHintScenario().getBetSumHint(4.0))
        assertEquals(HintState.MAX_ERROR to false, toto.betSumHintScenario().getBetSumHint(250.0))
        assertEquals(HintState.LIMITS to true, toto.betSumHintScenario().getBetSumHint(10.0))

        // The back end refuses the 4.0 stake with HTTP 400, seen here as a retrofit HttpException.
        val refused = runCatching { toto.makeBetScenario().makeBet(7112, 4.0) }.exceptionOrNull()
        assertTrue(refused is HttpException && refused.code() == 400)

        val before = Store.user(7112)!!["balance"].asDouble
        val result = toto.makeBetScenario().makeBet(7112, 10.0)
        // The stake is taken from the balance the Store held, compared within 1e-9 because of
        // double rounding.
        assertEquals(before - 10.0, result.balance, 1e-9)
        assertEquals(result.balance, coupon.balanceFeature.storedMoney(7112)!!, 1e-9)

        val history = toto.getJackpotHistoryScenario().getJackpotHistory(1, 1, fromCache = false)
        // Only the accepted 10.0 bet is listed, under the id the bet returned. The refused one is
        // not.
        assertEquals(listOf(result.betId to 10.0), history.jackpots.map { it.id to it.sum })
        // The cached read gives the same history as the fresh one.
        assertEquals(history, toto.getJackpotHistoryScenario().getJackpotHistory(1, 1, fromCache = true))
        // A history request whose first argument is 2 returns no jackpots.
        assertTrue(toto.getJackpotHistoryScenario().getJackpotHistory(2, 1, fromCache = false).jackpots.isEmpty())
    }
}
