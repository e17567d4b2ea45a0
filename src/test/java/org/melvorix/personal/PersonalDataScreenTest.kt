/*
 * Opens the personal data screen for two users and checks what it shows and what the send-to-check
 * button does. openFor signs the user in, clears the user component's profile, builds
 * ApplicationActivity with OPEN_SCREEN set to PERSONAL_DATA, and idles the main looper before
 * reading the container. A complete profile produces a record in the Store's personal checks list
 * and a child fragment on the screen. A bare profile produces a message naming the missing fields,
 * no record, checkSent false in the view model's state and no child fragment.
 */
package org.melvorix.personal

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import backend.BackendServer
import backend.Json
import backend.Store
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.personal.impl.presentation.personal.PersonalDataFragment
import org.melvorix.personal.impl.presentation.personal.PersonalDataState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PersonalDataScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
    }

    @Test
    fun thePersonalDataLinkShowsTheProfileAndSendsItToTheIdentityCheck() {
        // USER_ID is not added here, so the test relies on that user already being in the Store
        // with a full profile.
        val fragment = openFor(USER_ID)
        val rows = fragment.requireView().requireViewById<LinearLayout>(R.id.personal_data_rows)
        waitFor { rows.childCount > 0 }

        // All eight rows are compared in order, with the birth date shown as dd.mm.yyyy and the
        // phone last.
        assertEquals(
            listOf(
                "Name: Alex", "Surname: Player", "Date of birth: 12.04.1990", "Country: Germany",
                "Identity document: Identity card", "Document number: L01X00T47", "E-mail: player7126@example.org", "Phone: +15557126",
            ),
            rows.children.map { (it as TextView).text.toString() }.toList(),
        )
        fragment.requireView().requireViewById<Button>(R.id.personal_data_send_to_check).performClick()
        // The record may not exist right after the click, so the Store is waited on first; single
        // then fails if there is no record or more than one for this user.
        waitFor { Store.objects("personal", "checks").any { it["userId"].asLong == USER_ID } }
        val check = Store.objects("personal", "checks").single { it["userId"].asLong == USER_ID }
        assertEquals("L01X00T47", check["passportNumber"].asString)
        // The check carries countryId 2, the country the screen names Germany.
        assertEquals(2, check["countryId"].asInt)
        // After a successful send a child fragment appears on the screen, which the bare-profile
        // test asserts does not happen.
        waitFor { fragment.childFragmentManager.fragments.isNotEmpty() }
    }

    @Test
    fun aProfileWithoutNameOrDocumentShowsThemAsNotGivenAndTheIdentityCheckRefusesIt() {
        // The bare user has only a login, countryId 1 and a phone: no name, surname or document.
        Store.list("core", "users").add(Json.obj("id" to BARE_USER_ID, "login" to "bare", "countryId" to 1, "phone" to "+447700900000"))
        val fragment = openFor(BARE_USER_ID)
        val rows = fragment.requireView().requireViewById<LinearLayout>(R.id.personal_data_rows)
        waitFor { rows.childCount > 0 }

        val texts = rows.children.map { (it as TextView).text.toString() }.toList()
        // Missing fields show as "Not given"; index 3 is the country row and index 4 the identity
        // document row, the same order as the full profile.
        assertEquals("Name: Not given", texts[0])
        assertEquals("Country: United Kingdom", texts[3])
        assertEquals("Identity document: Not given", texts[4])
        fragment.requireView().requireViewById<Button>(R.id.personal_data_send_to_check).performClick()
        val message = fragment.requireView().requireViewById<TextView>(R.id.personal_data_message)
        waitFor { message.text.isNotEmpty() }
        // The refusal names each missing field by its key, in the order name, surname,
        // passportNumber, and nothing is written to the checks list.
        assertEquals("Missing name, surname, passportNumber", message.text.toString())
        assertFalse(Store.objects("personal", "checks").any { it["userId"].asLong == BARE_USER_ID })
        // The cast to PersonalDataState.Content throws if the view model is in any other state, so
        // this also asserts that the screen stayed on its content.
        assertFalse((fragment.viewModel.getState().value as PersonalDataState.Content).checkSent)
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
    }

    /**
     * The container's fragment is cast without a check, so any other fragment there fails the test
     * at this point.
     */
    private fun openFor(userId: Long): PersonalDataFragment {
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        signIn(userId)
        user.profileRepository.clearProfile()
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.PERSONAL_DATA)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as PersonalDataFragment
    }


    private companion object {
        const val USER_ID = 7126L
        const val BARE_USER_ID = 1082L
    }
}
