/*
 * Checks the settings share row under Robolectric, on a tall-phone configuration. The app opens at
 * the settings link and waits for its start-up to end. The test then sets the country id in the
 * user's request params and taps the share row, doing this twice. Each tap starts a chooser.
 * sharedText drains the started activities until a chooser appears and returns the text of the
 * send intent wrapped in it. Country 2 gets a link on a country domain, and country 5 gets the
 * group's link.
 */
package org.melvorix.share_app

import android.content.Intent
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.TALL_PHONE
import testing.closeScreen
import testing.settingsLink
import testing.settingsTabs
import testing.tapRow
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
class ShareAppLinkTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun theShareRowGivesTheLinkOnTheDomainOfTheUsersCountryElseTheGroups() {
        BackendServer.start()
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        val tabs = settingsTabs(controller.get())
        // the start's own requests set the country from the geo answer: they end before the test sets its own
        runBlocking { app.appStartFeature.startupHandler.awaitStart() }
        // The cast to AppComponentImpl is needed to reach userComponent; any other implementation
        // fails here.
        val requestParams = (app.applicationComponent as AppComponentImpl).userComponent.requestParams

        // The country id is set just before each tap, so each share reads the id set for it.
        requestParams.setCountryId(2)
        tabs.tapRow(app.getString(R.string.settings_tabs_share))
        assertEquals("https://de.example.org/apps/android", sharedText())

        requestParams.setCountryId(5)
        tabs.tapRow(app.getString(R.string.settings_tabs_share))
        // Country 5 gets the group's domain and a different path, unlike country 2's country
        // domain.
        assertEquals("https://app.example.org/downloads/android", sharedText())
        controller.closeScreen()
    }

    /** The text that the share chooser, once started, is asked to send. */
    private fun sharedText(): String? {
        // waitForValue polls until the lambda returns non-null. generateSequence pulls started
        // activities until none is left, and each one it passes over is consumed.
        val chooser = waitForValue("the share chooser") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        }
        // The deprecation comes from the untyped getParcelableExtra overload.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)
    }
}
