/*
 * Checks two things about the settings screen in Robolectric. First, navigating through the
 * application's router shows MainSettingsFragment with the signed-in user's text. Second, a
 * date-change broadcast leaves the time-diff worker's unique work enqueued.
 */
package app.settings

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import settings.SettingsScreenFactory
import testing.signIn
import timediff.LocalTimeDiffWorkerProvider

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Test
    fun settingsScreenOpensFromTheAppRouterAndShowsTheSignedInUser() {
        // a session the back end knows: the start's requests run with it (the update check asks for the profile's country)
        BackendServer.start()
        signIn(USER_ID)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()

        // Navigates through the application's own router rather than a fragment transaction; false
        // is passed on to the screen factory as given.
        app.getRouter().navigateTo(SettingsScreenFactory().settingsScreen(false))
        // Runs the queued navigation so the fragment is in the container before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if the container holds any other screen.
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.container) as MainSettingsFragment
        val state = fragment.requireView().requireViewById<TextView>(R.id.settings_user_state).text.toString()
        // The expected text is the app's own format string filled with the signed-in id.
        assertEquals(app.getString(R.string.settings_signed_in, USER_ID), state)
    }

    @Test
    fun aDateChangeRestartsTheTimeDiffWorker() {
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()

        // setPackage limits the broadcast to the application's own receivers.
        app.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // get() blocks until WorkManager's future answers for the unique work name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(LocalTimeDiffWorkerProvider.WORK_NAME).get()
        // single() requires exactly one work entry under that name, and it must be ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    private companion object {
        const val USER_ID = 2800L
    }
}
