/*
 * Checks language choice through the user component's view model, once for a signed-in user and
 * once for a guest. Before each test the back end starts and an activity is built so the app graph
 * exists. The user's stored "language" is also removed from the back-end record, so both tests
 * start without one. The device-side choice is read from the LocaleInteractor preferences, and the
 * server-side one from Store.
 */
package org.melvorix.chooselang

import android.os.Looper
import backend.BackendServer
import backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.chooselang.presentation.viewmodel.ChooseLanguageViewModel.DialogState
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.di.user.UserComponent
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.onexlocalization.LocaleInteractor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ChooseLanguageJobTest {
    private lateinit var app: ApplicationLoader
    private lateinit var user: UserComponent

    @Before
    fun start() {
        BackendServer.start()
        Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        app = RuntimeEnvironment.getApplication() as ApplicationLoader
        user = (app.applicationComponent as AppComponentImpl).userComponent
        // The !! requires the back end to already hold a record for this user.
        Store.user(USER_ID)!!.remove("language")
    }

    /**
     * Mode 0 is MODE_PRIVATE. The result is null when no language has been saved on the device.
     */
    private fun savedLanguage() =
        app.getSharedPreferences(LocaleInteractor.PREFERENCES, 0).getString(LocaleInteractor.KEY_LANGUAGE, null)

    @Test
    fun aSignedInUserChoosesALanguageFromTheSearchedListAndTheBackEndIsTold() {
        signIn(USER_ID)
        val viewModel = user.chooseLanguageViewModel()
        val current = viewModel.languagesListFlow.value.single { it.isSelected }.code

        // Once the main looper has run the filter, single() requires the query to leave exactly
        // one language, which is then checked to be "de".
        viewModel.onQueryChanged("GERM")
        shadowOf(Looper.getMainLooper()).idle()
        val german = viewModel.languagesListFlow.value.single()
        viewModel.onLanguageSelected(german)
        // The dialog state starts as Default; any other value means the selection has been
        // handled.
        waitFor("the language dialog") { viewModel.getDialogStateFlow().value != DialogState.Default }

        assertEquals("en", current)
        assertEquals("de", german.code)
        assertEquals(DialogState.ShowConfirmChooseLanguageDialog("Deutsch", german.id), viewModel.getDialogStateFlow().value)
        assertEquals("de", savedLanguage())
        assertEquals("de", Store.user(USER_ID)!!["language"].asString)
        // The view model is requested again from the user component, and its selected entry must
        // now be the saved "de".
        assertEquals("de", user.chooseLanguageViewModel().languagesListFlow.value.single { it.isSelected }.code)
    }

    @Test
    fun aGuestsChoiceIsKeptOnTheDeviceOnly() {
        // Clearing the session makes the user a guest before the view model is requested.
        user.session.clear()
        val viewModel = user.chooseLanguageViewModel()

        // The French entry is picked by its code. The assertions follow with no wait, so this test
        // relies on the saving and the dialog state being in place when onLanguageSelected
        // returns.
        viewModel.onLanguageSelected(viewModel.languagesListFlow.value.first { it.code == "fr" })

        assertEquals("fr", savedLanguage())
        assertEquals("Français", (viewModel.getDialogStateFlow().value as DialogState.ShowConfirmChooseLanguageDialog).name)
        // get, unlike the ["language"] access in the first test, returns null, which shows the
        // guest's choice was not sent to the back end.
        assertNull(Store.user(USER_ID)!!.get("language"))
    }

    private companion object {
        const val USER_ID = 7125L
    }
}
