/*
 * Checks profile editing at two levels. First it goes through PersonalDataComponent's
 * editProfileRepository, calling editProfile and changeLogin directly inside runBlocking. Then it
 * goes through the personal data screen, which must show what was saved. The test adds its own
 * user to the Store, signs in and edits. Only after that does it clear the user component's
 * profile and open ApplicationActivity with the OPEN_SCREEN extra set to PERSONAL_DATA, then
 * compare the shown rows with the edited values.
 */
package org.melvorix.personal

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import backend.Json
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.personal.impl.di.PersonalDataComponent
import org.melvorix.personal.impl.presentation.personal.PersonalDataFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /**
     * Read on each access from Robolectric's application and cast to ApplicationLoader, whose
     * applicationComponent supplies the user component and the profile repository.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
    }

    @Test
    fun anEditedProfileIsSavedAndShownAndATakenLoginIsRefused() {
        // The user starts with countryId 1, which PersonalDataScreenTest shows as United Kingdom;
        // the expected rows show Germany, so the edit below must change the country.
        Store.list("core", "users").add(Json.obj("id" to USER_ID, "login" to "editor", "countryId" to 1, "phone" to "+447700900001"))
        // The user component is taken before sign-in and kept for the clearProfile call after the
        // edits.
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
        val component = PersonalDataComponent.of(app)

        val edited = runBlocking {
            component.editProfileRepository.editProfile(
                "Mira", "Stone", "", "1991-02-03", "", 0, 2, 0, 2, "", "P77", "", "", "", "", "", "", "", false,
                "mira@example.org", 0, 0, component.getPowUseCase(),
            )
        }
        assertTrue(edited.success)
        // The login "player" is expected to be held already, so changeLogin must fail and carry
        // the back end's message.
        val taken = runBlocking { component.editProfileRepository.changeLogin("player", component.getPowUseCase()) }
        assertFalse(taken.success)
        assertEquals("Login is taken", taken.message)

        // The held profile is cleared after the edits and before the screen is built, the same
        // order openFor keeps in PersonalDataScreenTest.
        user.profileRepository.clearProfile()
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.PERSONAL_DATA)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        // Idling the main looper runs the tasks Robolectric has queued, so the fragment
        // transaction started during setup is done before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as PersonalDataFragment
        val rows = fragment.requireView().requireViewById<LinearLayout>(R.id.personal_data_rows)
        waitFor { rows.childCount > 0 }
        val texts = rows.children.map { (it as TextView).text.toString() }.toList()
        // Indexes 0, 1 and 3 to 6 are compared. Index 2 is skipped (PersonalDataScreenTest shows
        // the date of birth there), and no row past index 6 is checked.
        assertEquals(
            listOf("Name: Mira", "Surname: Stone", "Country: Germany", "Identity document: Identity card", "Document number: P77", "E-mail: mira@example.org"),
            listOf(texts[0], texts[1], texts[3], texts[4], texts[5], texts[6]),
        )
    }


    private companion object {
        const val USER_ID = 1079L
    }
}
