/*
 * Binds a social network from the settings tabs and checks both the settings row and the back
 * end's store. The user's existing bindings are removed from the store first, so the row starts
 * with the none text. Tapping the row opens an alert dialog of networks. Choosing one stores a
 * binding of socialType 17 for the user; choosing it again is refused by the back end and reported
 * in a toast.
 */
package org.melvorix.feature.office.social

import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.findRow
import testing.TALL_PHONE
import testing.closeScreen
import testing.settingsLink
import testing.settingsTabs
import testing.signIn
import testing.tapRow
import testing.texts
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
class SocialsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aNetworkBoundFromTheSettingsIsListedThereAndCantBeBoundTwice() {
        BackendServer.start()
        signIn(USER_ID)
        // Clears bindings left by earlier runs for this user, so the row starts empty and the
        // first choice is not refused.
        Store.list("user", "socials").removeAll { it.asJsonObject["userId"].asLong == USER_ID }
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        val tabs = settingsTabs(controller.get())
        val socials = app.getString(R.string.social_networks)
        // A settings row reads as its title followed by its value, and an unbound value is the
        // none string.
        assertEquals(listOf(socials, app.getString(R.string.settings_tabs_none)), tabs.findRow(socials).texts())

        // Telegram, the sixth network offered, signed in there
        tabs.tapRow(socials)
        shadowOf(networks(null)).clickOnItem(TELEGRAM)

        waitFor("the network listed") { tabs.findRow(socials).texts() == listOf(socials, app.getString(R.string.social_telegram)) }
        // Exactly one stored binding exists for the user, of type 17.
        assertEquals(listOf(17), Store.objects("user", "socials").filter { it["userId"].asLong == USER_ID }.map { it["socialType"].asInt })

        // the same network again: the back end refuses it
        val first = ShadowAlertDialog.getLatestAlertDialog()
        tabs.tapRow(socials)
        shadowOf(networks(first)).clickOnItem(TELEGRAM)
        // The failure toast formats the back end's message into settings_tabs_failed.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_tabs_failed, "Already linked") }
        controller.closeScreen()
    }

    /** The list of networks shown after [before]. */
    private fun networks(before: android.app.AlertDialog?) =
        waitForValue("the networks") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== before && it.isShowing } }

    private companion object {
        const val USER_ID = 7120L
        const val TELEGRAM = 5
    }
}
