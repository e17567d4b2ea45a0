/*
 * Drives the settings screen's language row the way a user would, in Robolectric against a local
 * back end, using the testing package's row helpers. A signed-in user with no stored language sees
 * "en", opens the language list, searches, picks Deutsch and confirms the restart question. The
 * test then checks that the choice is in the local preferences and in the back end's store, and
 * that a restart was launched. A freshly built activity must then show "de". Each activity is
 * closed through close(), which lets pending main-looper work run before teardown.
 */
package app.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import backend.BackendServer
import backend.Store
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import java.time.Duration
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.chooselang.presentation.ChooseLanguageFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.onexlocalization.LocaleInteractor
import org.melvorix.responsible_game.impl.presentation.limits.timeout.TimeoutFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.welvavan.app.ApplicationLoader
import testing.settingsLink
import testing.settingsTabs
import testing.signIn
import testing.findRow
import testing.tapRow
import testing.texts
import testing.waitFor
import testing.waitForValue

/** The settings screen's rows of the app's language and, signed in, of the self-exclusion, tapped as a user does. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /**
     * Returns the fragment now in the activity's container, which is how the test sees which
     * screen a tap opened.
     */
    private fun ActivityController<ApplicationActivity>.screen() = get().supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Polls until the latest AlertDialog is showing, so a dialog that was already dismissed is
     * never returned.
     */
    private fun latestDialog(): AlertDialog = waitForValue("the dialog") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }

    private fun close(controller: ActivityController<ApplicationActivity>) {
        // Advances the main looper 100 ms of emulated time so delayed posts run before the
        // activity is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }

    @Test
    fun theLanguageRowOpensTheListWhoseChoiceIsKeptToldToTheBackEndAndTheAppStartsOverInIt() {
        BackendServer.start()
        signIn(LANGUAGE_USER)
        // Removes the stored language so the row shows its default "en"; the !! throws if the
        // store has no such user.
        Store.user(LANGUAGE_USER)!!.remove("language")
        // The settingsLink() intent opens the activity straight on the settings screen.
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        val tabs = settingsTabs(controller.get())
        // The row's texts are its title and then its current value.
        assertEquals(listOf("Language", "en"), tabs.findRow("Language").texts())

        tabs.tapRow("Language")
        val list = waitForValue("the language list") { (controller.screen() as? ChooseLanguageFragment)?.view }
        // The search is typed in capitals and still matches "Deutsch (German)" below, so the
        // filter is expected to ignore case.
        list.requireViewById<EditText>(R.id.choose_language_search).setText("GERM")
        val rows = list.requireViewById<LinearLayout>(R.id.choose_language_list)
        // The list is filtered after the text is set, so the test polls until exactly one row is
        // left.
        waitFor("the searched list") { rows.childCount == 1 }
        (rows.getChildAt(0) as TextView).also { assertEquals("Deutsch (German)", it.text.toString()) }.performClick()

        // Waits specifically for a dialog whose message names the chosen language, not just any
        // showing dialog.
        val dialog = waitForValue("the restart question") { latestDialog().takeIf { shadowOf(it).message.contains("Deutsch") } }
        // Clears earlier launches, so nextStartedActivity below is the one the confirmation
        // starts.
        shadowOf(app).clearNextStartedActivities()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the confirmation queued, including the save and the restart, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("de", app.getSharedPreferences(LocaleInteractor.PREFERENCES, 0).getString(LocaleInteractor.KEY_LANGUAGE, null))
        assertEquals("de", Store.user(LANGUAGE_USER)!!["language"].asString)
        // The restart shows up as a new start of ApplicationActivity.
        assertEquals(ApplicationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        close(controller)

        // started over, the settings show the new language
        val again = Robolectric.buildActivity(ApplicationActivity::class.java, settingsLink()).setup()
        val newTabs = settingsTabs(again.get())
        // A new activity reads the saved choice, so the row's value is now "de".
        assertEquals(listOf("Language", "de"), newTabs.findRow("Language").texts())
        close(again)
    }

    private companion object {
        const val LANGUAGE_USER = 7620L
    }
}
