/*
 * Checks how the signed-in user's profile is read and kept, under Robolectric and the local back
 * end. The personal data screen, opened by its link, shows the profile. Later reads are served
 * without a request until one is forced. A cleared session yields country id 0, and an expired
 * access token is renewed through the refresh request. Before each test, the back end and an
 * activity are started, the app start is awaited and the user component is taken from the app's
 * component. Request counts from BackendServer, taken before and after a step, show whether that
 * step reached the back end.
 */
package com.melvorix.onexuser

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.melvorix.personal.impl.presentation.personal.PersonalDataFragment
import testing.waitForValue
import backend.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
        // The cast to AppComponentImpl reaches userComponent, whose interactors and repositories
        // the tests call directly alongside the screens.
        user = (app.applicationComponent as AppComponentImpl).userComponent
    }

    @Test
    fun theProfileIsReadFromTheBackEndAndCached() {
        signIn(CACHE_USER_ID)
        // The count is taken before the screen opens, so the comparison below shows that the
        // screen's read went to the back end.
        val reads = BackendServer.requestCount("GET", PROFILE)

        // the personal data link shows the profile, read from the back end
        val rows = personalDataRows()
        assertEquals(listOf("Name: Alex", "Surname: Player"), rows.take(2))
        // Row index 2 is not checked; row 3 holds the country.
        assertEquals("Country: Germany", rows[3])
        val read = BackendServer.requestCount("GET", PROFILE)
        assertTrue("$reads -> $read", read > reads)
        // This is a non-forced read made after the screen's read; its id and country code match
        // the back end's user.
        val profile = runBlocking { user.profileInteractor.getProfileInfoSuspend(force = false) }
        assertEquals(CACHE_USER_ID, profile.id)
        assertEquals("DE", profile.countryCode)
        // getCountryIdOrEmpty gives 2 for this profile. The empty case, 0, is covered in
        // withNoSignedInUserTheCountryIsUnknown.
        assertEquals(2, runBlocking { user.profileInteractor.getCountryIdOrEmpty() })
        assertEquals(profile, runBlocking { user.profileRepository.getProfileFlow().first() })
        // a change on the back end: the personal data opened again shows the kept profile, with no request
        Store.user(CACHE_USER_ID)!!.addProperty("surname", "Changed")
        val flags = Store.objects("user", "profiles").first { it["userId"].asLong == CACHE_USER_ID }
        flags.addProperty("choiceBonus", 7)
        // personalDataRows opens a new activity on each call, so equal rows and an unchanged count
        // show that the rows come from the kept profile.
        assertEquals(rows, personalDataRows())
        assertEquals(read, BackendServer.requestCount("GET", PROFILE))
        // the change shows only when the profile is read again by force
        assertEquals(0, runBlocking { user.profileInteractor.getProfileInfoSuspend(force = false) }.choiceBonus)
        assertEquals(read, BackendServer.requestCount("GET", PROFILE))
        assertEquals(7, runBlocking { user.profileInteractor.getProfileInfoSuspend(force = true) }.choiceBonus)
        // Exactly one more GET is made: the forced read sends a single request and picks up
        // choiceBonus 7.
        assertEquals(read + 1, BackendServer.requestCount("GET", PROFILE))
        // Puts choiceBonus back to 0 in the back end's profile record.
        flags.addProperty("choiceBonus", 0)
    }

    /** The rows of the personal data screen, opened by its link as a new activity of the app. */
    private fun personalDataRows(): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.PERSONAL_DATA)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val rows = waitForValue("the profile's rows") {
            (controller.get().supportFragmentManager.findFragmentById(R.id.container) as? PersonalDataFragment)?.view
                ?.findViewById<LinearLayout>(R.id.personal_data_rows)?.takeIf { it.childCount > 0 }
        }
        // Every child of the rows layout is cast to TextView. The activity is destroyed before the
        // texts are returned, so each call starts from a fresh screen.
        val texts = rows.children.map { (it as TextView).text.toString() }.toList()
        controller.pause().stop().destroy()
        return texts
    }

    @Test
    fun withNoSignedInUserTheCountryIsUnknown() = runBlocking {
        // Both the session and the kept profile are cleared, so getCountryIdOrEmpty has neither to
        // draw from and returns 0.
        user.session.clear()
        user.profileRepository.clearProfile()

        assertEquals(0, user.profileInteractor.getCountryIdOrEmpty())
    }

    @Test
    fun anExpiredSessionIsRenewedWithTheRefreshTokenAndTheOldPairStopsWorking() {
        val old = signIn(USER_ID)
        // the access token has expired since the login
        user.session.saveTokens(old.accessToken, old.refreshToken, System.currentTimeMillis() / 1000 - 1)
        val renewals = BackendServer.requestCount("POST", REFRESH)

        // the personal data link reads the profile with a renewed token
        assertEquals("Country: Germany", personalDataRows()[3])

        // At least one refresh POST was made while the screen loaded.
        assertTrue(BackendServer.requestCount("POST", REFRESH) > renewals)
        assertNotEquals(old.accessToken, user.session.accessToken())
        assertTrue(user.session.expiresAt() > System.currentTimeMillis() / 1000)
        // Store no longer knows the old access token or the old refresh token, so the renewal
        // replaced the whole pair.
        assertNull(Store.userByToken(old.accessToken))
        assertNull(Store.refresh(old.refreshToken))
    }

    @Test
    fun theCurrenciesAreThoseOpenToTheCountry() = runBlocking {
        // No sign-in happens in this test; the codes must come back in the order USD, KES.
        val codes = user.cutCurrencyRepository.getCutCurrencies(3).map { it.code }

        assertEquals(listOf("USD", "KES"), codes)
    }

    private companion object {
        const val USER_ID = 7137L
        const val CACHE_USER_ID = 7740L
        const val PROFILE = "/Account/v1/Mb/GetProfile"
        const val REFRESH = "/UserAuth/RefreshToken"
    }
}
