/*
 * Checks that confirming the logout dialog ends the user's session and empties the shared
 * preferences of the features in featureStores. Before logging out, the test writes a "kept" entry
 * into each of those stores and into the coin tracking store. It then shows the dialog, presses
 * confirm and waits up to 20 s for the dialog to close. The coin tracking store is expected to
 * keep its entry.
 */
package app.cleanup

import android.content.Context
import android.os.Looper
import android.widget.Button
import appstart.AppStartFeature
import backend.BackendServer
import balance.BalanceFeatureImpl
import coeftrack.CoefTrackFeature
import com.melvorix.onexuser.data.session.UserSessionDataSource
import onlinecall.OnlineCallFeature
import org.example.client.R
import org.galtalin.logout.impl.presentation.LogoutDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import quickbet.QuickBetFeature
import testing.signIn
import testing.waitFor

/** The logout feature is the cleanup component: its features' stores go with the user's data. */
@RunWith(RobolectricTestRunner::class)
class CleanupFeatureTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * Each call fetches the private preferences of the given name from the current application.
     */
    private fun store(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * CoefTrackFeature's store is left out of this list because the test expects it to keep its
     * entry.
     */
    private val featureStores = listOf(
        BalanceFeatureImpl.PREFERENCES,
        QuickBetFeature.PREFERENCES, AppStartFeature.DICTIONARIES_PREFERENCES, OnlineCallFeature.PREFERENCES,
    )

    @Test
    fun loggingOutWipesWhatTheCleanupComponentsFeaturesKeep() {
        BackendServer.start()
        signIn(USER_ID)
        // The session is read from its own preferences store, so the assertion after the logout
        // sees what was written there.
        val session = UserSessionDataSource(store(UserSessionDataSource.PREFERENCES))
        (featureStores + CoefTrackFeature.PREFERENCES).forEach { store(it).edit().putString("kept", "value").commit() }

        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val dialog = LogoutDialog.newInstance(isInvisibleDialog = false, showDefaultMessage = true, screenName = "settings")
        dialog.show(activity.supportFragmentManager, LogoutDialog.TAG)
        // The looper is idled so the dialog's view exists before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().requireViewById<Button>(R.id.logout_confirm).performClick()
        waitFor("the dialog closed", seconds = 20) { !dialog.isAdded }

        assertFalse(dialog.isAdded)
        assertFalse(session.isAuthorized())
        // The filter keeps only the stores that still hold entries, so a failure names the stores
        // that were not emptied.
        assertEquals(emptyList<String>(), featureStores.filter { store(it).all.isNotEmpty() })
        // the wipe asks for the session after it has ended it, so the tracked events stay
        assertEquals("value", store(CoefTrackFeature.PREFERENCES).getString("kept", null))
    }

    private companion object {
        const val USER_ID = 2301L
    }
}
