package org.melvorix.dravenor

import backend.BackendServer
import betevent.BetEventEditModel
import betevent.UpdateCouponModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.di.DraveNorComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import retrofit2.HttpException
import testing.signIn

/** Editing a placed coupon from history, from the launcher activity through the history graph to the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditCouponJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var history: DraveNorComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        history = app.couponFeature.component.draveNor
        signIn(7106)
    }

    private fun event(gameId: Long, betType: Long, coef: Double) =
        BetEventEditModel(gameId, betType, 0.0, 0L, false, coef.toString(), coef, coef, "", "", "", 0L, 0L)

    @Test
    fun aPlacedSystemBetLoadsItsSystemsAndAnEditReplacesTheGamesEvent() = runBlocking {
        val repository = history.editCouponRepository()
        val item = history.betHistoryRepository().getBets(setOf("ACCEPTED")).first { it.id == "710614" }.toHistoryItem("EUR")
        repository.openHistoryItem(item)
        assertEquals(CouponTypeModel.SYSTEM, repository.getCouponType())
        repository.setBetEvents(listOf(event(501, 1, 1.85), event(502, 1, 2.1), event(601, 1, 1.5)))

        // three events allow one system: the three pairs, at their mean coefficient
        val systems = repository.getCoupon(0L, 0)
        assertEquals(listOf(2 to 3), systems.map { it.system.dimension to it.system.betsCount })
        assertEquals((1.85 * 2.1 + 1.85 * 1.5 + 2.1 * 1.5) / 3, systems.single().coef, 1e-3)
        repository.updateCoupon(UpdateCouponModel("710614", CouponTypeModel.SYSTEM, repository.getBetEvents(), systems.map { it.system }))
        assertEquals(2, repository.getSelectedSystem().dimension)

        // a second event on game 502 takes the old one's place
        repository.addBetEvent(event(502, 3, 1.7))
        assertEquals(listOf(501L to 1L, 502L to 3L, 601L to 1L), repository.getBetEvents().map { it.gameId to it.betType })
        assertEquals(listOf(1.85, 1.7, 1.5), history.editCouponRepository().getValidators().map { it.coef })
    }

    @Test
    fun aBetTheUserDoesNotHaveLoadsNoCoupon() = runBlocking {
        val repository = history.editCouponRepository()
        val item = history.betHistoryRepository().getBets(setOf("ACCEPTED")).first { it.id == "710614" }.toHistoryItem("EUR")
        repository.openHistoryItem(item.copy(betId = "999999"))
        val error = runCatching { repository.getCoupon(0L, 0) }.exceptionOrNull()
        assertTrue(error is HttpException && error.code() == 404)
    }
}
