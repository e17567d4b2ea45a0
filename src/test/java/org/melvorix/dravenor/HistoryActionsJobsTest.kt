package org.melvorix.dravenor

import backend.BackendServer
import backend.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.di.CouponComponent
import org.melvorix.dravenor.di.DraveNorComponent
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import retrofit2.HttpException
import testing.signIn

/** What the bet history does to placed bets and to its own settings, from the launcher activity through the history graph to the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryActionsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var coupon: CouponComponent
    private lateinit var history: DraveNorComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        coupon = app.couponFeature.component
        history = coupon.draveNor
        signIn(7104)
    }

    private fun balance() = Store.user(7104)!!["balance"].asDouble
    private fun status(betId: String) = Store.list("betting", "bets").map { it.asJsonObject }.firstOrNull { it["id"].asString == betId }?.get("status")?.asString

    @Test
    fun cancellingAWaitingAutoBetReturnsItsStakeAndOnlyOnce() = runBlocking {
        val before = balance()
        val result = history.cancelAutoBetScenario()("710411")
        assertEquals("AUTOBET_CANCELED", status("710411"))
        assertEquals(before + 4.0, result.balance, 1e-9)
        // the history screen now works with the balance it read
        assertEquals(7104L, coupon.balanceFeature.lastBalanceId())
        val again = runCatching { history.cancelAutoBetScenario()("710411") }.exceptionOrNull()
        assertTrue(again is HttpException && again.code() == 400)
    }

    @Test
    fun deletingAnOrderTakesItOffTheHistoryAndReturnsAStakeStillHeld() = runBlocking {
        val before = balance()
        val result = history.deleteOrderScenario()("710412")
        assertNull(status("710412"))
        assertEquals(before + 6.0, result.balance, 1e-9)
        assertFalse(history.betHistoryRepository().getBets().any { it.id == "710412" })
    }

    @Test
    fun betResultSubscriptionsGoUnderTheHistoryBalance() = runBlocking {
        history.addBetSubscriptionsScenario()(longArrayOf(710401L, 710402L))
        val subscription = Store.list("betting", "subscriptions").map { it.asJsonObject }.last()
        assertEquals(7104L, subscription["userId"].asLong)
        assertEquals(7104L, subscription["accountId"].asLong)
        assertEquals(listOf(710401L, 710402L), subscription.getAsJsonArray("betIds").map { it.asLong })
    }

    @Test
    fun applyingABalanceIdPutsItOnTheHistoryScreenAndZeroChangesNothing() = runBlocking {
        history.applyBalanceScenario()(0L)
        assertEquals(0L, coupon.balanceFeature.lastBalanceId())
        history.applyBalanceScenario()(7104L)
        assertEquals(7104L, coupon.balanceFeature.lastBalanceId())
        assertTrue(runCatching { history.applyBalanceScenario()(5L) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun aBonusIsTakenOffABetOnlyWhenTheBetHasIt() = runBlocking {
        val wrong = runCatching { history.removeBetBonusScenario().removeBetBonus("710413", 78L) }.exceptionOrNull()
        assertTrue(wrong is HttpException && wrong.code() == 400)
        history.removeBetBonusScenario().removeBetBonus("710413", 77L)
        val bet = Store.list("betting", "bets").map { it.asJsonObject }.first { it["id"].asString == "710413" }
        assertFalse(bet.has("bonusUserId"))
    }

    @Test
    fun compactModeIsKeptAcrossTheGraphsUseCases() {
        assertFalse(history.isCompactModeUseCase()())
        history.setCompactModeUseCase()(true)
        assertTrue(history.isCompactModeUseCase()())
    }

    @Test
    fun clearingABalanceOrAHistoryTypeForgetsOnlyTheBetsKeptForIt() = runBlocking {
        val repository = history.betHistoryRepository()
        history.getHistoryScenario()(DraveNorTypeModel.EVENTS, true, true, true, balanceId = 7104L)
        history.getHistoryScenario()(DraveNorTypeModel.TOTO, true, true, true, balanceId = 7104L)
        history.getHistoryScenario()(DraveNorTypeModel.EVENTS, true, true, true, balanceId = 71041L)
        assertTrue(repository.keptBets(7104L, DraveNorTypeModel.EVENTS.ordinal)!!.any { it.id == "710401" })

        history.clearHistoryTypeUseCase().clearHistoryType(DraveNorTypeModel.TOTO.ordinal)
        assertNull(repository.keptBets(7104L, DraveNorTypeModel.TOTO.ordinal))
        history.clearBalanceUseCase().clearBalance(7104L)
        assertNull(repository.keptBets(7104L, DraveNorTypeModel.EVENTS.ordinal))
        assertTrue(repository.keptBets(71041L, DraveNorTypeModel.EVENTS.ordinal)!!.isNotEmpty())
    }
}
