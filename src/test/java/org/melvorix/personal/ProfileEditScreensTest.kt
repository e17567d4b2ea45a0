/*
 * Exercises the country-specific profile edit screens reached from the personal data screen's edit
 * button. country adds a country to the Store once. openPersonalData adds a user of that country
 * named Asha Juma, with no phone, and opens personal data. waitForScreen waits until the container
 * holds a given fragment type with a view. A user in TZ gets ProfileEditTzFragment, whose date
 * check refuses an impossible date before a valid save returns to personal data. A user in TJ gets
 * ProfileEditTjFragment, whose city and document spinners follow the chosen country; saving stores
 * the new country and city.
 */
package org.melvorix.personal

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import backend.Json
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.personal.impl.presentation.edit_tj.ProfileEditTjFragment
import org.melvorix.personal.impl.presentation.edit_tz.ProfileEditTzFragment
import org.melvorix.personal.impl.presentation.personal.PersonalDataFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ProfileEditScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
    }

    @Test
    fun aTzUserEditsTheDataFromThePersonalDataScreenAndAnImpossibleBirthDateIsRefused() {
        // The country is added before the user that refers to it by id.
        country(TZ_ID, "TZ", "Tanzania")
        val activity = openPersonalData(TZ_USER, TZ_ID)
        val edit = personalData(activity).requireView().requireViewById<Button>(R.id.personal_data_edit)
        waitFor { edit.isShown }
        edit.performClick()
        val screen = waitForScreen<ProfileEditTzFragment>(activity)
        val fields = screen.requireView().requireViewById<LinearLayout>(R.id.profile_edit_fields)
        val message = screen.requireView().requireViewById<TextView>(R.id.profile_edit_message)
        // The fields are found by tag inside profile_edit_fields and exist only once the form is
        // built, hence the wait.
        waitFor { fields.findViewWithTag<EditText>("name") != null }
        fields.findViewWithTag<EditText>("name").setText("Amani")
        // 31.02.1990 has the dd.mm.yyyy form but names a day February lacks, yet the format
        // message is shown, so the check rejects impossible dates as well as malformed ones.
        fields.findViewWithTag<EditText>("birthDate").setText("31.02.1990")
        screen.requireView().requireViewById<Button>(R.id.profile_edit_save).performClick()
        waitFor { message.text.toString() == "Give your date of birth as dd.mm.yyyy" }

        fields.findViewWithTag<EditText>("birthDate").setText("05.06.1990")
        screen.requireView().requireViewById<Button>(R.id.profile_edit_save).performClick()
        val back = waitForScreen<PersonalDataFragment>(activity)
        val rows = back.requireView().requireViewById<LinearLayout>(R.id.personal_data_rows)
        // Only the first three rows are compared: the new name, the surname Juma kept from the
        // Store record, and the new date.
        waitFor { rows.children.map { (it as TextView).text.toString() }.toList().take(3) == listOf("Name: Amani", "Surname: Juma", "Date of birth: 05.06.1990") }
        // The name reaches the Store's user record, not only the screen.
        assertEquals("Amani", Store.user(TZ_USER)!!["name"].asString)
    }

    @Test
    fun aTjUsersFormOffersTheCountrysCitiesAndDocumentsAndSavesAnotherCountry() {
        country(TJ_ID, "TJ", "Tajikistan")
        // Region 7101 lies in TJ and city 71011 in region 7101, so the TJ form finds one city
        // through this chain; document type 71 is limited to TJ by its countries list.
        Store.list("personal", "regions").add(Json.obj("id" to 7101, "countryId" to TJ_ID, "names" to mapOf("en" to "Sughd")))
        Store.list("personal", "cities").add(Json.obj("id" to 71011, "regionId" to 7101, "names" to mapOf("en" to "Khujand")))
        Store.list("personal", "documentTypes").add(Json.obj("id" to 71, "countries" to listOf(TJ_ID), "names" to mapOf("en" to "National passport")))
        val activity = openPersonalData(TJ_USER, TJ_ID)
        val edit = personalData(activity).requireView().requireViewById<Button>(R.id.personal_data_edit)
        waitFor { edit.isShown }
        edit.performClick()
        val screen = waitForScreen<ProfileEditTjFragment>(activity)
        val view = screen.requireView()
        val fields = view.requireViewById<LinearLayout>(R.id.profile_edit_fields)
        // Returns the spinner's items as strings, or null while no spinner with that tag exists,
        // so the waits below treat a missing spinner as not ready.
        val choices = { key: String -> fields.findViewWithTag<Spinner>(key)?.let { s -> (0 until s.count).map { s.getItemAtPosition(it).toString() } } }
        waitFor { choices("city") == listOf("Khujand") }
        assertEquals(listOf("National passport"), choices("document"))
        // openPersonalData stores the user without a phone, and this line reports that.
        assertEquals("No phone is bound to your account", view.requireViewById<TextView>(R.id.profile_edit_phone).text.toString())

        val countries = fields.findViewWithTag<Spinner>("country")
        // Selects Germany by position; first throws NoSuchElementException if no item equals
        // "Germany".
        countries.setSelection((0 until countries.count).first { countries.getItemAtPosition(it) == "Germany" })
        // Changing the country replaces the city and document lists with Germany's, dropping the
        // TJ entries.
        waitFor { choices("city") == listOf("Munich", "Nuremberg", "Dresden") }
        assertEquals(listOf("Passport", "Identity card"), choices("document"))
        // A birth date in the dd.mm.yyyy form the TZ test shows accepted is typed before saving.
        fields.findViewWithTag<EditText>("birthDate").setText("01.01.1985")
        view.requireViewById<Button>(R.id.profile_edit_save).performClick()
        waitForScreen<PersonalDataFragment>(activity)
        assertEquals(2, Store.user(TJ_USER)!!["countryId"].asInt)
        // No city was picked by hand, so 211 is the city the spinner held after the switch; it
        // lands in the user's profiles record, while the country goes to the user record.
        assertEquals(211, Store.objects("user", "profiles").first { it["userId"].asLong == TJ_USER }["cityId"].asInt)
    }

    private fun country(id: Int, code: String, name: String) {
        // The guard keeps a second entry with the same id out of the countries list; phoneCode is
        // "9" followed by the id, e.g. "92155" for 2155.
        if (Store.objects("core", "countries").none { it["id"].asInt == id }) {
            Store.list("core", "countries").add(Json.obj("id" to id, "code" to code, "name" to name, "phoneCode" to "9$id"))
        }
    }

    private fun openPersonalData(userId: Long, countryId: Int): ApplicationActivity {
        // The record has a name, surname and email but no phone or birth date.
        Store.list("core", "users").add(Json.obj("id" to userId, "login" to "edit$userId", "countryId" to countryId, "name" to "Asha", "surname" to "Juma", "email" to "asha@example.org"))
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        signIn(userId)
        user.profileRepository.clearProfile()
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.PERSONAL_DATA)
        return Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun personalData(activity: ApplicationActivity) = waitForScreen<PersonalDataFragment>(activity)

    private inline fun <reified T> waitForScreen(activity: ApplicationActivity): T {
        // The reified T lets as? check the fragment type at run time, and the cast to Fragment
        // reads its view, so the wait ends only when a T with a created view is in the container.
        waitFor { (activity.supportFragmentManager.findFragmentById(R.id.container) as? T)?.let { (it as androidx.fragment.app.Fragment).view } != null }
        // The fragment is looked up again rather than kept from the wait, and cast unchecked.
        return activity.supportFragmentManager.findFragmentById(R.id.container) as T
    }


    private companion object {
        const val TZ_USER = 2101L
        const val TJ_USER = 2102L
        const val TZ_ID = 2155
        const val TJ_ID = 2156
    }
}
