package org.melvorix.dravenor

import android.content.Context
import backend.BackendServer
import backend.Store
import betevent.BetEventEditModel
import com.melvorix.onexuser.data.session.UserSessionDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.dravenor.di.DraveNorComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import retrofit2.HttpException

/** Picking another event of a game for a placed bet's coupon, through the history graph and the back end's stand-in. */
@RunWith(RobolectricTestRunner::class)
class EditEventJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var history: DraveNorComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        history = app.couponFeature.component.draveNor
        val tokens = Store.signIn(1001)
        UserSessionDataSource(app.getSharedPreferences(UserSessionDataSource.PREFERENCES, Context.MODE_PRIVATE))
            .saveSession(1001, tokens.accessToken, tokens.refreshToken, tokens.expiresAt)
    }

    @Test
    fun theGamesGroupsAreListedAndAPickedEventReplacesTheCouponsOne() = runBlocking {
        val repository = history.editCouponRepository()
        repository.openHistoryItem(history.betHistoryRepository().getBets(setOf("ACCEPTED")).first { it.id == "900104" }.toHistoryItem("EUR"))
        repository.setBetEvents(listOf(BetEventEditModel(502, 1, 0.0, 0L, false, "2.1", 2.1, 2.1, "", "", "", 0L, 0L)))

        val game = history.getEventGroupsScenario()(502, false).first()
        assertEquals("Riverton - Hillcrest", game.teams)
        val w2 = game.groups.first { it.groupId == 1L }.events.first { it.name == "W2" }
        assertEquals("1.70", w2.coefText)

        history.eventCardUseCase()(game, w2)
        val event = history.eventCardRepository().couponEvent(502)!!
        assertEquals(listOf(3L to 1.7), repository.getBetEvents().map { it.betType to it.coef })
        assertEquals(2.1, event.oldCoef, 0.0)
    }

    @Test
    fun aGameNotLiveHasNoLiveEvents() = runBlocking {
        val error = runCatching { history.getEventGroupsScenario()(502, true).first() }.exceptionOrNull()
        assertTrue(error is HttpException && error.code() == 404)
    }
}
