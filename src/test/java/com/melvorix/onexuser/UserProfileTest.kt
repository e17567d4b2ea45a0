package com.melvorix.onexuser

import backend.BackendServer
import backend.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import retrofit2.HttpException
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        // the start's requests are done before a test signs in: one still running could renew the session the test refreshes
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        user = (app.applicationComponent as AppComponentImpl).userComponent
    }

    @Test
    fun theProfileIsReadFromTheBackEndAndCached() = runBlocking {
        signIn(USER_ID)

        val profile = user.profileInteractor.getProfileInfoSuspend(force = true)

        assertEquals(USER_ID, profile.id)
        assertEquals("DE", profile.countryCode)
        assertEquals(2, user.profileInteractor.getCountryIdOrEmpty())
        assertEquals(profile, user.profileRepository.getProfileFlow().first())
        // a change on the back end shows only when the profile is read again by force
        val flags = Store.objects("user", "profiles").first { it["userId"].asLong == USER_ID }
        flags.addProperty("choiceBonus", 7)
        assertEquals(0, user.profileInteractor.getProfileInfoSuspend(force = false).choiceBonus)
        assertEquals(7, user.profileInteractor.getProfileInfoSuspend(force = true).choiceBonus)
        flags.addProperty("choiceBonus", 0)
    }

    @Test
    fun withNoSignedInUserTheCountryIsUnknown() = runBlocking {
        user.session.clear()
        user.profileRepository.clearProfile()

        assertEquals(0, user.profileInteractor.getCountryIdOrEmpty())
    }

    @Test
    fun aRefreshTokenGivesANewPairOnceAndTheOldPairStopsWorking() = runBlocking {
        val old = signIn(USER_ID)

        val (access, refresh, expiresAt) = user.tokenAuthRepository.refreshToken(old.refreshToken)

        assertNotEquals(old.accessToken, access)
        assertTrue(expiresAt > System.currentTimeMillis() / 1000)
        user.session.saveTokens(access, refresh, expiresAt)
        assertEquals(USER_ID, user.profileInteractor.getProfileInfoSuspend(force = true).id)
        val reused = runCatching { user.tokenAuthRepository.refreshToken(old.refreshToken) }.exceptionOrNull()
        assertEquals(401, (reused as HttpException).code())
    }

    @Test
    fun theCurrenciesAreThoseOpenToTheCountry() = runBlocking {
        val codes = user.cutCurrencyRepository.getCutCurrencies(3).map { it.code }

        assertEquals(listOf("USD", "KES"), codes)
    }

    private companion object {
        const val USER_ID = 7137L
    }
}
