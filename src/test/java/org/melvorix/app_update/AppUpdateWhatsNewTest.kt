/*
 * Checks that, after an update, the app's start shows the what's-new dialog once, for the
 * installed build and in the saved language. Two preference files are seeded with commit() before
 * any activity exists, so the first start already sees them. The test waits for the dialog
 * fragment and for its notes to fill, then compares the title and notes. It closes the dialog,
 * builds a second activity and expects no dialog.
 */
package org.melvorix.app_update

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.app_update.impl.data.WhatsNewRepository
import org.melvorix.app_update.impl.presentation.whats_new.AppUpdateWhatsNewDialog
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.onexlocalization.LocaleInteractor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.waitFor
import testing.waitForValue

@RunWith(RobolectricTestRunner::class)
class AppUpdateWhatsNewTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * Read from the app's update graph on each use. Seeding seen_version as versionCode - 1 puts
     * the installed build exactly one past the build the user has seen.
     */
    private val versionCode get() = (app.applicationComponent as AppComponentImpl).appUpdateGraph.publicFeature.versionCode()

    @Test
    fun afterAnUpdateTheStartShowsTheNewBuildsNotesInTheUsersLanguageOnce() {
        BackendServer.start()
        // the user saw the notes of the build before this one and reads the app in Russian
        app.getSharedPreferences(WhatsNewRepository.PREFERENCES, Context.MODE_PRIVATE).edit().putInt("seen_version", versionCode - 1).commit()
        app.getSharedPreferences(LocaleInteractor.PREFERENCES, Context.MODE_PRIVATE).edit().putString(LocaleInteractor.KEY_LANGUAGE, "ru").commit()

        val first = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // waitForValue keeps polling until the fragment tagged with the dialog's TAG exists, then
        // returns it as non-null.
        val dialog = waitForValue("the what's new dialog") { first.supportFragmentManager.findFragmentByTag(AppUpdateWhatsNewDialog.TAG) as AppUpdateWhatsNewDialog? }
        val notes = dialog.requireView().requireViewById<TextView>(R.id.whats_new_notes)
        // The notes fill in after the dialog appears, so the assertions wait until the text is
        // non-empty.
        waitFor("the notes") { notes.text.isNotEmpty() }

        // only the installed build's notes (not the seen build's nor a newer one's), in Russian
        assertEquals(app.getString(R.string.whats_new_title, versionCode), dialog.requireView().requireViewById<TextView>(R.id.whats_new_title).text.toString())
        assertEquals("• Быстрый запуск\n• Билеты лотереи по уровням", notes.text.toString())

        dialog.requireView().requireViewById<Button>(R.id.whats_new_close).performClick()
        // Idling the main looper runs the dismissal the click posted before the second activity is
        // built.
        shadowOf(Looper.getMainLooper()).idle()
        val second = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // Idle again so that a dialog the second start posts would already be attached when the
        // tag is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(second.supportFragmentManager.findFragmentByTag(AppUpdateWhatsNewDialog.TAG))
    }
}
