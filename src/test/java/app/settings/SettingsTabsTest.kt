/*
 * Opens the settings screen through the router and reaches the nested SettingsTabsFragment, then
 * reads its view model's state rather than its views. The signed-in test waits for the account tab
 * to load the profile and checks its first and last items. It then toggles push sound through
 * onAction and checks both the app's stored setting and the notifications tab. Finally it sends
 * the log-out click and waits for LogoutDialog. The signed-out test expects a single sign-in
 * notice in front of the app's rows.
 */
package app.settings

import Ua.LogOutUiModel
import Wa.SettingsUserCellUiModel
import Xa.ToggleTabsUiModel
import android.os.Looper
import backend.BackendServer
import cb.SettingsAction
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsFragment
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsViewModel
import org.example.client.R
import org.galtalin.logout.impl.presentation.LogoutDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import settings.SettingsScreenFactory
import java.time.Duration
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SettingsTabsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /**
     * Navigates, runs the main looper, and then looks in MainSettingsFragment's child manager for
     * the tabs fragment under settings_content; either cast fails if a different fragment is
     * found.
     */
    private fun openSettingsTabs(): SettingsTabsFragment {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        app.getRouter().navigateTo(SettingsScreenFactory().settingsScreen(false))
        shadowOf(Looper.getMainLooper()).idle()
        val main = controller.get().supportFragmentManager.findFragmentById(R.id.container) as MainSettingsFragment
        return main.childFragmentManager.findFragmentById(R.id.settings_content) as SettingsTabsFragment
    }

    @Test
    fun theAccountTabShowsTheProfileFromTheBackEndAndItsRowsActOnTheApp() {
        BackendServer.start()
        signIn(USER_ID)
        val fragment = openSettingsTabs()
        val viewModel = fragment.viewModel
        // Polls in 20 ms steps until the account tab has more than 3 + 6 = 9 items, which means
        // the profile rows have arrived from the back end.
        waitFor(step = Duration.ofMillis(20)) { viewModel.state.value.tabs[SettingsTabsViewModel.TAB_ACCOUNT].items.size > APP_ROWS + SIGNED_IN_ROWS }

        // the language, theme, self-exclusion, limits, socials, login history, security and share rows close the page
        val account = viewModel.state.value.tabs[SettingsTabsViewModel.TAB_ACCOUNT].items.dropLast(APP_ROWS + SIGNED_IN_ROWS)
        // Once the trailing 9 rows are dropped, the first item is the user cell: the profile's
        // name and "ID 4641".
        assertEquals(SettingsUserCellUiModel.UserModel("Ada Tabber", "ID $USER_ID"), (account.first() as SettingsUserCellUiModel).userModel)
        assertTrue(account.last() is LogOutUiModel)

        // the sound switch turns the push setting off in the app's storage
        viewModel.onAction(SettingsAction.Toggle(SettingsTabsViewModel.ITEM_PUSH_SOUND, false))
        // The toggle is written to the app's push settings, not just to the view model's state.
        assertFalse(app.pushNotificationSettingsFeature.settings()().sound)
        // The sound toggle is the first item of the notifications tab, and it now shows unchecked.
        val sound = viewModel.state.value.tabs[SettingsTabsViewModel.TAB_NOTIFICATIONS].items.first() as ToggleTabsUiModel
        assertFalse(sound.checked)

        // the log-out row opens the logout dialog
        viewModel.onAction(SettingsAction.Click.LogOut)
        // The dialog is added to the tabs fragment's child manager asynchronously, so the test
        // polls for its tag.
        waitFor(step = Duration.ofMillis(20)) { fragment.childFragmentManager.findFragmentByTag(LogoutDialog.TAG) != null }
        assertNotNull(fragment.childFragmentManager.findFragmentByTag(LogoutDialog.TAG))
        // Lets delayed main-looper work run before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun signedOutTheAccountTabAsksToSignIn() {
        // No signIn here, so the account tab is built for a guest.
        val viewModel = openSettingsTabs().viewModel
        // Waits until there is at least one item beyond the 3 app rows.
        waitFor(step = Duration.ofMillis(20)) { viewModel.state.value.tabs[SettingsTabsViewModel.TAB_ACCOUNT].items.size > APP_ROWS }

        // single() requires exactly one guest item ahead of the app rows, and it must be a
        // SettingsAlertUiModel.
        val notice = viewModel.state.value.tabs[SettingsTabsViewModel.TAB_ACCOUNT].items.dropLast(APP_ROWS).single() as Ua.SettingsAlertUiModel
        assertEquals(app.getString(R.string.settings_tabs_sign_in), notice.message)
    }

    private companion object {
        const val USER_ID = 4641L
        /** The language, theme and (last) share rows of the account page (SettingsRowsTest and ShareAppLinkTest tap them). */
        const val APP_ROWS = 3
        /** The self-exclusion and limits rows that follow them for a signed-in user, then the socials, login history and security rows. */
        const val SIGNED_IN_ROWS = 6
    }
}
