/*
 * Drives registration through the real screens: a registration fragment nested in the auth
 * fragment, which sits in the activity's main container. The helpers find that nested page, wait
 * until its fields arrive, pick list items through the alert dialog a choice button opens, and
 * type by setting input text. One test walks from the settings' sign-in row through the login page
 * to registration, and then checks the session and the new user record. The other opens
 * registration from the launcher intent, checks the required marks and the back end's refusal, and
 * recreates the activity. Both tests idle the main looper around closing the activity.
 */
package registration

import android.content.Context
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import backend.Store
import cb.SettingsAction
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.data.user.model.ScreenType
import com.melvorix.settings.impl.presentation.MainSettingsFragment
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsFragment
import com.melvorix.settings.impl.presentation.frgments.tabs.SettingsTabsViewModel
import login.AuthLoginFragment
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.melvorix.registration.impl.presentation.registration.RegistrationFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.welvavan.app.ApplicationLoader
import settings.SettingsScreenFactory
import testing.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegistrationPageTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    /**
     * Returns the fragment currently in the main container, or null when none is there.
     */
    private fun ApplicationActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Returns null when the auth fragment or its registration page is not the one shown.
     */
    private fun ApplicationActivity.registrationPage(): RegistrationFragment? =
        (shown() as? AuthFragment)?.childFragmentManager?.findFragmentById(R.id.auth_page_container) as? RegistrationFragment

    /** Waits for the form's fields from the back end. */
    private fun ApplicationActivity.awaitForm(): RegistrationFragment {
        // The form counts as loaded once an EMAIL input exists, since inputs are keyed by the
        // field types the back end sent.
        waitFor("the registration form") { registrationPage()?.inputs?.containsKey(RegistrationFieldType.EMAIL) == true }
        return registrationPage()!!
    }

    /** Picks the item [name] from the list that the field of [type] offers. */
    private fun RegistrationFragment.choose(type: RegistrationFieldType, name: String) {
        // The previous dialog is remembered so the wait needs a new one that is showing, not one
        // left open by an earlier choice.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        choiceButtons.getValue(type).performClick()
        waitFor("the list of $type") { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== before && it.isShowing } }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // List items are matched by their `toString` text, the same text the button shows after
        // the choice.
        val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        shadowOf(dialog).clickOnItem(items.indexOf(name))
        // Waiting until the button shows the name confirms the choice reached the form.
        waitFor("$name chosen") { choiceButtons.getValue(type).text.toString() == name }
    }

    private fun RegistrationFragment.type(type: RegistrationFieldType, text: String) = inputs.getValue(type).setText(text)

    @Test
    fun aGuestRegistersFromTheLoginPageAndIsSignedInAsTheNewUser() {
        BackendServer.start()
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val activity = controller.get()
        // the settings' sign-in row opens the login page, whose link opens registration
        app.getRouter().navigateTo(SettingsScreenFactory().settingsScreen(false))
        // Idling the looper runs the navigation's fragment transaction before the settings
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = (activity.shown() as MainSettingsFragment).childFragmentManager.findFragmentById(R.id.settings_content) as SettingsTabsFragment
        // The sign-in row is triggered through the tabs' view model action, not by clicking a
        // view.
        tabs.viewModel.onAction(SettingsAction.Click.Item(SettingsTabsViewModel.ITEM_SIGN_IN))
        waitFor("the login page") { (activity.shown() as? AuthFragment)?.childFragmentManager?.findFragmentById(R.id.auth_page_container) is AuthLoginFragment }
        ((activity.shown() as AuthFragment).childFragmentManager.findFragmentById(R.id.auth_page_container) as AuthLoginFragment).registerButton.performClick()

        // the partner has one registration type, so its form opens at once, labelled as the back end requires
        val form = activity.awaitForm()
        // The labels follow the back end's required flags: e-mail is starred and currency is not.
        assertEquals("E-mail *", form.labels.getValue(RegistrationFieldType.EMAIL).text.toString())
        assertEquals("Currency", form.labels.getValue(RegistrationFieldType.CURRENCY).text.toString())
        form.type(RegistrationFieldType.FIRST_NAME, "Nia")
        form.type(RegistrationFieldType.LAST_NAME, "Newcomer")
        form.type(RegistrationFieldType.EMAIL, EMAIL)
        form.type(RegistrationFieldType.PASSWORD, "fresh-start")
        form.choose(RegistrationFieldType.COUNTRY, "Germany")
        form.choose(RegistrationFieldType.CURRENCY, "US dollar (USD)")
        form.registerButton.performClick()

        // A successful registration leaves the auth screen and returns to settings.
        waitFor("the settings again") { activity.shown() is MainSettingsFragment }
        val user = Store.objects("core", "users").single { it["email"]?.asString == EMAIL }
        // The session is read from the same shared preferences the data source uses, so it shows
        // what the app stored.
        val session = UserSessionDataSource(app.getSharedPreferences(UserSessionDataSource.PREFERENCES, Context.MODE_PRIVATE))
        assertTrue(app.getRouter().authorization!!.isAuthorized())
        assertEquals(user["id"].asLong, session.userId())
        // The new user's id comes from the back end's range for new users.
        assertTrue(session.userId() in 5011L..5019L)
        // The country is stored by its id, so Germany's choice appears as "2".
        assertEquals(listOf("Nia", "Newcomer", "USD", "2"), listOf(user["name"], user["surname"], user["currency"], user["countryId"]).map { it.asString })
        // Pending main-thread work finishes before the activity is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        // what closing the screens queued runs now, so Compose's UI dispatcher ends the test idle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun anEmptyRequiredFieldIsMarkedAndATakenEmailRefused() {
        BackendServer.start()
        // the registration screen named by the launcher intent
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.REGISTRATION)
        // The intent's extra makes the activity open registration directly, without the settings
        // and login steps.
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val activity = controller.get()
        val form = activity.awaitForm()

        form.type(RegistrationFieldType.FIRST_NAME, "Tia")
        form.registerButton.performClick()
        // The wait is for the form's summary error, which appears only after the refused submit.
        waitFor("the marks") { form.errorText.text.isNotEmpty() }
        assertEquals(app.getString(R.string.registration_fill_required), form.errorText.text.toString())
        assertEquals("This field is required", form.fieldErrors.getValue(RegistrationFieldType.LAST_NAME).text.toString())
        assertEquals("This field is required", form.fieldErrors.getValue(RegistrationFieldType.COUNTRY).text.toString())
        // A filled field gets an empty error text, not a mark.
        assertEquals("", form.fieldErrors.getValue(RegistrationFieldType.FIRST_NAME).text.toString())

        form.type(RegistrationFieldType.LAST_NAME, "Taken")
        // The capital letter checks that the taken e-mail is matched without regard to case.
        form.type(RegistrationFieldType.EMAIL, "Taken@example.org")
        form.type(RegistrationFieldType.PASSWORD, "another1")
        form.choose(RegistrationFieldType.COUNTRY, "United Kingdom")
        form.registerButton.performClick()
        // The wait is on text from the back end's refusal message.
        waitFor("the refusal") { form.errorText.text.contains("already") }

        assertEquals(app.getString(R.string.registration_failed, "This e-mail is already registered"), form.errorText.text.toString())
        // Choosing a country cleared its earlier mark.
        assertEquals("", form.fieldErrors.getValue(RegistrationFieldType.COUNTRY).text.toString())
        assertFalse(app.getRouter().authorization!!.isAuthorized())
        // A refusal keeps the same page instance, so the typed input stays.
        assertTrue(activity.registrationPage() === form)
        // One matching record still exists, so the refused attempt added no user.
        assertEquals(1, Store.objects("core", "users").count { it["email"]?.asString.equals("taken@example.org", true) })
        // a recreated page shows what the form holds
        controller.recreate()
        // After `recreate`, `get` returns the new activity, whose page is filled from the kept
        // form state.
        assertEquals("Taken", controller.get().awaitForm().inputs.getValue(RegistrationFieldType.LAST_NAME).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
        // what closing the screens queued runs now, so Compose's UI dispatcher ends the test idle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private companion object {
        /**
         * The same address is typed and then used to find the created user in the store.
         */
        const val EMAIL = "nia.newcomer@example.org"
    }
}
