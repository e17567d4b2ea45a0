/*
 * Checks the onboarding tips dialog over the settings screen against the local BackendServer. The
 * settings are opened through the app's router, and the main looper is idled so the navigation
 * commits before the fragment is read from the container. The first test pages through the tips
 * and closes them, then checks that the OFFICE section is stored as shown and that a second visit
 * shows no tips. The second test checks that a signed-out visit shows no tips, then that
 * cancelling the dialog, as back does, marks the section shown just as closing does.
 */
package org.melvorix.onboarding.impl.presentation

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.melvorix.config.domain.model.settings.OnboardingSections
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import settings.SettingsScreenFactory
import testing.waitFor

/** The settings' onboarding tips: shown over the settings on a signed-in user's visit, gone for good once closed. */
@RunWith(RobolectricTestRunner::class)
class TipsDialogTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /**
     * Starts the back end before signing in, since signing in goes through it; the call below
     * names testing.signIn in full because this method has the same name.
     */
    private fun signIn(id: Long) {
        BackendServer.start()
        testing.signIn(id)
    }

    /**
     * Navigates to the settings screen, then idles the main looper so the fragment transaction
     * commits; the cast throws if settings are not on top of the container afterwards.
     */
    private fun openSettings(controller: org.robolectric.android.controller.ActivityController<ApplicationActivity>): MainSettingsFragment {
        app.getRouter().navigateTo(SettingsScreenFactory().settingsScreen(false))
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get().supportFragmentManager.findFragmentById(R.id.container) as MainSettingsFragment
    }

    @Test
    fun theSettingsTipsShowOnTheFirstVisitPageByPageAndClosingThemMarksThemShown() {
        signIn(5001)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()

        val settings = openSettings(controller)
        // The tips dialog is a child fragment of the settings found by TipsDialog.TAG; the wait
        // ends once it has a view.
        waitFor("the tips dialog") { settings.childFragmentManager.findFragmentByTag(TipsDialog.TAG)?.view != null }
        val dialog = settings.childFragmentManager.findFragmentByTag(TipsDialog.TAG) as TipsDialog
        val view = dialog.requireView()
        // The expected titles come from the app's own resources, so the test checks the order of
        // pages, not their words.
        val titles = app.resources.getStringArray(R.array.tips_settings_titles)
        assertEquals(titles[0], view.requireViewById<TextView>(R.id.tips_title).text.toString())
        view.requireViewById<Button>(R.id.tips_next).performClick()
        waitFor("the second tip") { view.requireViewById<TextView>(R.id.tips_title).text.toString() == titles[1] }
        // After one press of next the button reads the done text, so the second title is on the
        // last page.
        assertEquals(app.getString(R.string.tips_done), view.requireViewById<Button>(R.id.tips_next).text.toString())

        // Pressing the button on the last page closes the dialog.
        view.requireViewById<Button>(R.id.tips_next).performClick()
        waitFor("the dialog closed") { settings.childFragmentManager.findFragmentByTag(TipsDialog.TAG) == null }
        // Closing stores the OFFICE section as shown in the onboarding tips store.
        assertTrue((app.applicationComponent as AppComponentImpl).onboardingTips.store.isShown(OnboardingSections.OFFICE))

        val again = openSettings(controller)
        // A second navigation makes a new settings fragment, and it opens no tips dialog.
        assertTrue(again !== settings)
        assertNull(again.childFragmentManager.findFragmentByTag(TipsDialog.TAG))
        controller.pause().stop().destroy()
    }

    @Test
    fun backClosesTheTipsAsTheCloseButtonDoesAndASignedOutUserSeesNone() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // Opened before any sign-in, so this visit shows no dialog.
        val signedOut = openSettings(controller)
        assertNull(signedOut.childFragmentManager.findFragmentByTag(TipsDialog.TAG))

        signIn(5002)
        (app.applicationComponent as AppComponentImpl).onboardingTips.tipsShownSetter.setTipShown(OnboardingSections.OFFICE, false)
        val settings = openSettings(controller)
        waitFor("the tips dialog") { settings.childFragmentManager.findFragmentByTag(TipsDialog.TAG)?.view != null }
        val dialog = settings.childFragmentManager.findFragmentByTag(TipsDialog.TAG) as TipsDialog
        // Cancelling the dialog is what the back key does to it.
        dialog.requireDialog().cancel()
        waitFor("the dialog closed") { settings.childFragmentManager.findFragmentByTag(TipsDialog.TAG) == null }
        // Cancelling stores the section as shown, as the close button does.
        assertTrue((app.applicationComponent as AppComponentImpl).onboardingTips.store.isShown(OnboardingSections.OFFICE))
        controller.pause().stop().destroy()
    }
}
