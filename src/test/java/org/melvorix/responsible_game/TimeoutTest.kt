/*
 * Tests the self-exclusion timeout through the settings UI and directly through TimeoutViewModel,
 * against the test back end with a signed-in user. Before each test, start starts the back end,
 * takes the user component, signs in USER_ID and removes that user's limits from Store.
 * timeoutEndsAt reads back the endsAt of the user's type 1 limit in seconds. One test picks a
 * month, confirms, and checks the stored end and the delayed return to settings. The other checks
 * that a shorter timeout is refused and that the saved choice survives recreation.
 */
package org.melvorix.responsible_game

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import backend.BackendServer
import backend.Store
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.user.UserComponent
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.responsible_game.impl.presentation.limits.selflimits.SelfLimitUiEnum
import org.melvorix.responsible_game.impl.presentation.limits.timeout.TimeoutViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor
import testing.waitForValue
import testing.settingsLink
import testing.settingsTabs
import testing.tapRow
import android.content.DialogInterface
import android.widget.Button
import android.widget.RadioButton
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import org.example.client.R
import org.melvorix.responsible_game.impl.presentation.limits.timeout.TimeoutFragment
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TimeoutTest {
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        // Taken from the application component, so the view models built in the second test belong
        // to the signed-in user.
        user = ((RuntimeEnvironment.getApplication() as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
        // each test starts with no limit in force
        Store.list("user", "limits").let { limits -> limits.filter { it.asJsonObject["userId"].asLong == USER_ID }.forEach { limits.remove(it) } }
    }

    /**
     * Null when the user has no type 1 limit or the entry has no endsAt; compared below with
     * currentTimeMillis / 1000, also in seconds.
     */
    private fun timeoutEndsAt(): Long? = Store.list("user", "limits").map { it.asJsonObject }
        .firstOrNull { it["userId"].asLong == USER_ID && it["type"].asInt == 1 }?.get("endsAt")?.asLong

    @Test
    fun aTimeoutChosenInTheSettingsIsInForceAndTheScreenClosesAfterItsPause() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup().get()
        settingsTabs(activity).tapRow(activity.getString(R.string.settings_tabs_self_exclusion))
        val screen = waitForValue("the self-exclusion screen") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? TimeoutFragment)?.view
        }
        // The month option is found by its enum tag, not by an id.
        screen.findViewWithTag<RadioButton>(SelfLimitUiEnum.MONTH).performClick()
        val confirm = screen.requireViewById<Button>(R.id.timeout_confirm)
        confirm.performClick()
        // Taken before the dialog's OK, so the stored end must be at least 30 * 86 400 = 2 592 000
        // seconds after it.
        val before = System.currentTimeMillis() / 1000
        waitForValue("the question") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { timeoutEndsAt()?.let { it >= before + 30 * 86_400L } == true }

        assertTrue(timeoutEndsAt()!! >= before + 30 * 86_400L)
        // the answer reaches the screen, which then waits before it leaves
        val settle = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < settle) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(confirm.isEnabled)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is TimeoutFragment)
        // Then polls every 500 ms until settings replaces the timeout screen.
        waitFor("the settings again", step = Duration.ofMillis(500)) { activity.supportFragmentManager.findFragmentById(R.id.container) is MainSettingsFragment }
    }

    @Test
    fun aShorterTimeoutThanTheOneInForceIsRefused() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // Drives the view model without its fragment: selecting YEAR and confirming sets the limit
        // in force.
        val first = user.timeoutViewModel(SavedStateHandle())
        first.selectLimit(SelfLimitUiEnum.YEAR.ordinal)
        first.onConfirmationDialogOkClicked()
        // 300 * 86 400 = 25 920 000 seconds, so the stored end must lie over 300 days out; a
        // missing limit counts as 0.
        waitFor { (timeoutEndsAt() ?: 0) > System.currentTimeMillis() / 1000 + 300 * 86_400L }
        val inForce = timeoutEndsAt()

        // the choice survives the screen's recreation through the saved state
        val saved = SavedStateHandle()
        // The same SavedStateHandle is shared, so the DAY choice written by this instance must be
        // read by the next.
        user.timeoutViewModel(saved).selectLimit(SelfLimitUiEnum.DAY.ordinal)
        val second = user.timeoutViewModel(saved)
        assertEquals(SelfLimitUiEnum.DAY, second.observeSelectedLimit().value)
        second.onConfirmationDialogOkClicked()
        // The replay cache holds the emitted event, so it is read without a collector.
        waitFor { second.observeEvents().replayCache.isNotEmpty() }

        assertTrue(second.observeEvents().replayCache.single() is TimeoutViewModel.Event.Error)
        // The refused request leaves the end in force unchanged.
        assertEquals(inForce, timeoutEndsAt())
    }

    private companion object {
        /**
         * Used both for signIn and to filter the user's limits in Store.
         */
        const val USER_ID = 7122L
    }
}
