/*
 * Walks the region picker of the personal data screen. A user in country 2 opens the screen and
 * taps the choose-region button, and a LocationChoiceBottomSheetDialog appears in the fragment's
 * child fragment manager under its TAG. The test reads the sheet's rows, types into its search
 * field and taps the remaining row. It then waits for the region line on the personal data screen
 * to be filled and for the sheet to be gone, so the choice travels from the sheet back to the
 * fragment that opened it.
 */
package org.melvorix.personal

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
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
import org.melvorix.personal.impl.presentation.locationchoice.LocationChoiceBottomSheetDialog
import org.melvorix.personal.impl.presentation.personal.PersonalDataFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class LocationChoiceTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    @Before
    fun start() {
        BackendServer.start()
    }

    @Test
    fun theRegionSheetListsTheCountrysRegionsSearchesThemAndHandsTheChosenOneBack() {
        // countryId 2 is the country whose regions the sheet is expected to list;
        // PersonalDataScreenTest shows it as Germany.
        Store.list("core", "users").add(Json.obj("id" to USER_ID, "login" to "regions", "countryId" to 2, "phone" to "+4915550100"))
        val user = (app.applicationComponent as AppComponentImpl).userComponent
        signIn(USER_ID)
        user.profileRepository.clearProfile()
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.PERSONAL_DATA)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as PersonalDataFragment
        val choose = fragment.requireView().requireViewById<Button>(R.id.personal_data_choose_region)
        // isShown is true only when the button and all its ancestors are visible and attached, so
        // the click below lands on a built screen.
        waitFor { choose.isShown }

        choose.performClick()
        // The ?. chain covers both early states: the sheet not yet added, and the sheet added but
        // its view not yet created.
        waitFor { fragment.childFragmentManager.findFragmentByTag(LocationChoiceBottomSheetDialog.TAG)?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag(LocationChoiceBottomSheetDialog.TAG) as LocationChoiceBottomSheetDialog
        val rows = sheet.requireView().requireViewById<LinearLayout>(R.id.location_choice_rows)
        // A lambda rather than a value, so each call reads the rows as they are at that moment.
        val titles = { rows.children.map { (it as TextView).text.toString() }.toList() }
        waitFor { rows.childCount > 0 }
        assertEquals(listOf("Bavaria", "Berlin", "Saxony"), titles())

        sheet.requireView().requireViewById<EditText>(R.id.location_choice_search).setText("sax")
        // Lowercase "sax" leaves only "Saxony", so the search matches regardless of letter case.
        waitFor { titles() == listOf("Saxony") }
        // After the search the only row, index 0, is Saxony.
        rows.getChildAt(0).performClick()
        val region = fragment.requireView().requireViewById<TextView>(R.id.personal_data_region)
        // Both conditions are awaited, the region text filled and the sheet removed from the child
        // fragment manager, so the tap both hands the region back and dismisses the sheet.
        waitFor { region.text.isNotEmpty() && fragment.childFragmentManager.findFragmentByTag(LocationChoiceBottomSheetDialog.TAG) == null }
        assertEquals("Region: Saxony", region.text.toString())
    }


    private companion object {
        const val USER_ID = 1081L
    }
}
