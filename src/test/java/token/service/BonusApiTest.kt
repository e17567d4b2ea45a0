package token.service

import backend.BackendServer
import backend.Store
import com.melvorix.onexcore.data.model.ServerException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import token.request.BonusRequest

@RunWith(RobolectricTestRunner::class)
class BonusApiTest {
    @Test
    fun aBonusOnOfferAskedForIsTheAccountsAndAnUnknownOneIsRefused() = runBlocking {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent
        val token = "Bearer " + Store.signIn(USER_ID).accessToken

        val offered = user.bonusApi.getBonusList(token).extractValue()
        val casino = offered.first { it.name.startsWith("Casino") }

        assertEquals(casino.id, user.bonusApi.sendRequest(token, BonusRequest(casino.id)).extractValue().bonusId)
        assertEquals(casino.name, user.bonusApi.getBonusInfo(token).extractValue().name)

        // One more than the largest offered id is an id that none of the offered bonuses has.
        val unknown = runCatching { user.bonusApi.sendRequest(token, BonusRequest(offered.maxOf { it.id } + 1)).extractValue() }
        assertTrue(unknown.exceptionOrNull() is ServerException)
        // The refused request did not change which bonus the account has.
        assertEquals(casino.id, user.bonusApi.getBonusInfo(token).extractValue().bonusId)
    }

    private companion object {
        const val USER_ID = 7133L
    }
}
