package org.melvorix.bet_constructor

import backend.BackendServer
import backend.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import players.PlayerModel
import retrofit2.HttpException
import testing.signIn

/** The bet constructor, from the launcher activity through its graph to the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class BetConstructorJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun aBetOnTwoTeamsOfPlayersIsPlacedAndItsResultSubscribed() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        signIn(7110)
        val coupon = app.couponFeature.component
        val makeBet = coupon.betConstructor.makeBetScenario()
        val firstTeamScoresMore = BetModel(type = 1, param = 0.0, name = "First team scores more", coef = 1.9)
        val before = Store.user(7110)!!["balance"].asDouble

        // one team only: refused, nothing paid
        val refused = runCatching {
            makeBet(listOf(PlayerModel(11, "J. Aldren", 0)), firstTeamScoresMore, 10.0, 1, "", false, false, false)
        }.exceptionOrNull()
        assertTrue(refused is HttpException && refused.code() == 400)
        assertEquals(before, Store.user(7110)!!["balance"].asDouble, 1e-9)

        val players = listOf(PlayerModel(11, "J. Aldren", 0), PlayerModel(21, "L. Casto", 1))
        val result = makeBet(players, firstTeamScoresMore, 10.0, 1, "", false, false, false)

        assertEquals(1.9, result.coef, 1e-9)
        assertEquals(before - 10.0, result.balance, 1e-9)
        assertEquals(result.balance, coupon.balanceFeature.storedMoney(result.walletId)!!, 1e-9)
        val subscription = Store.list("betting", "subscriptions").last().asJsonObject
        assertEquals(result.id.toLong(), subscription.getAsJsonArray("betIds")[0].asLong)
        assertEquals(listOf(result.id), coupon.betHistoryRepository().getBets(setOf("ACCEPTED")).map { it.id }.filter { it == result.id })
    }

    @Test
    fun theTaxPreviewTakesTheUsersCountrysTaxFromTheWinInTheMakeBetBalancesCurrency() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        signIn(7110)
        val coupon = app.couponFeature.component
        val preview = coupon.betConstructor.getTaxModelScenario()

        // the user's country (2) takes 10 % of the win: 10 at 2.5 pays 25, wins 15, is taxed 1.5
        val tax = preview(10.0, 2.5)
        assertEquals(25.0, tax.payout, 1e-9)
        assertEquals(1.5, tax.tax, 1e-9)
        assertEquals(23.5, tax.resultAmount, 1e-9)
        assertEquals(7110L, coupon.balanceFeature.lastBalanceId())

        val refused = runCatching { preview(0.0, 2.5) }.exceptionOrNull()
        assertTrue(refused is HttpException && refused.code() == 400)
    }
}
