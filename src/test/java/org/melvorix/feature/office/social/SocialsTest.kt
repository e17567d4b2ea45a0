package org.melvorix.feature.office.social

import backend.BackendServer
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.user.UserComponent
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import socialauth.SocialAuthorization
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class SocialsTest {
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent
    }

    @Test
    fun aLinkedNetworkShowsInTheListAndCantBeLinkedTwice() = runBlocking {
        signIn(USER_ID)
        val login = SocialAuthorization.Data(socialType = 5, socialId = "tg-77", socialToken = "t0k", json = "{}")

        user.addSocialUseCase(login, "app-key-goldpari")

        assertTrue(user.getSocialsUseCase().any { it.socialType == 5 && it.socialId == "tg-77" })
        val again = runCatching { user.addSocialUseCase(login, "app-key-goldpari") }.exceptionOrNull()
        assertEquals(ErrorsCode.UnprocessableEntity, (again as ServerException).errorCode)
    }

    @Test
    fun anUnknownAppKeyIsRefusedAndAGuestSeesNoNetworks() = runBlocking {
        signIn(USER_ID)
        val login = SocialAuthorization.Data(socialType = 6, socialId = "x", socialToken = "t", json = "{}")
        val refused = runCatching { user.addSocialUseCase(login, "other-app") }.exceptionOrNull()
        assertEquals(ErrorsCode.BadRequest, (refused as ServerException).errorCode)

        user.session.clear()

        assertEquals(emptyList<Any>(), user.getSocialsUseCase())
    }

    private companion object {
        const val USER_ID = 7120L
    }
}
