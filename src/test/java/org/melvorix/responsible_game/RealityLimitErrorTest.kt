/*
 * Shows the reality-limit error dialog fragment over an ApplicationActivity. It checks that the
 * dialog's whole view is a TextView with the reality_limit_error string, and that a back press on
 * the dialog finishes the activity.
 */
package org.melvorix.responsible_game

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.responsible_game.impl.presentation.realityerror.RealityLimitErrorFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealityLimitErrorTest {

    @Test
    fun theRealityLimitStopTellsWhyAndItsBackPressClosesTheApp() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val dialog = RealityLimitErrorFragment()

        // showNow commits at once, so after the idle the dialog's view exists.
        dialog.showNow(activity.supportFragmentManager, "reality")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(org.example.client.R.string.reality_limit_error), (dialog.requireView() as TextView).text.toString())
        assertFalse(activity.isFinishing)
        (dialog.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        // The back press does not remove the dialog; only the activity finishes.
        assertTrue(dialog.isAdded)
    }
}
