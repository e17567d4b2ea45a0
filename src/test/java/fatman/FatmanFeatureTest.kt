/*
 * Shows LogoutDialog with screenName "settings", taps its cancel button, and reads the analytics
 * lines that Robolectric's ShadowLog kept under the "Analytics" tag. Exactly one fatman_ line is
 * expected, carrying the screen and the cancel answer.
 */
package fatman

import android.os.Looper
import android.widget.Button
import org.example.client.R
import org.galtalin.logout.impl.presentation.LogoutDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FatmanFeatureTest {
    @Test
    fun theLogoutDialogsLoggerFromTheAppsFatmanFeatureSendsItsEventWithTheScreen() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val dialog = LogoutDialog.newInstance(isInvisibleDialog = false, showDefaultMessage = true, screenName = "settings")
        dialog.show(activity.supportFragmentManager, LogoutDialog.TAG)
        // The dialog's view exists only after the show transaction has run on the main looper, so
        // requireView must come after this idle.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().requireViewById<Button>(R.id.logout_cancel).performClick()

        // Only messages starting with fatman_ are kept, so any other analytics lines do not affect
        // the count.
        val sent = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("fatman_") }
        assertEquals(listOf("fatman_3140 {screen=settings, cancel=true, with_data=false}"), sent)
    }
}
