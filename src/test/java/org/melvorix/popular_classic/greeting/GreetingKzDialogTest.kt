/*
 * Runs the greeting dialog through activity launches. The Before step starts the back-end server
 * and adds the KZ country and a KZ user with a balance, each only when the Store lacks it. The
 * first test stores the DARK theme in GetThemeUseCase's preferences before sign-in, opens
 * ApplicationActivity and finds the dialog among MainFragment's child fragments by its TAG. It
 * checks the dialog's picture, closes it, then opens a second activity and expects no dialog once
 * the main page's sections have loaded. The second test signs in GB_USER and expects no dialog.
 */
package org.melvorix.popular_classic.greeting

import android.content.Context
import android.widget.ImageView
import backend.BackendServer
import backend.Json
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.popular_classic.impl.presentation.greeting_dialog.GreetingKzDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn
import testing.waitFor
import testing.waitForValue
import themeusecase.GetThemeUseCase

/** The popular page greets a user in Kazakhstan once, with the picture of the theme in force; others see no greeting. */
@RunWith(RobolectricTestRunner::class)
class GreetingKzDialogTest {

    @Before
    fun start() {
        BackendServer.start()
        // The guards stop the country or user being added a second time when the Store already
        // holds them from an earlier test.
        if (Store.objects("core", "countries").none { it["id"].asInt == KZ_ID }) {
            Store.list("core", "countries").add(Json.obj("id" to KZ_ID, "code" to "KZ", "name" to "Kazakhstan", "phoneCode" to "9$KZ_ID"))
        }
        if (Store.user(KZ_USER) == null) {
            Store.list("core", "users").add(Json.obj("id" to KZ_USER, "login" to "steppe", "name" to "Aru", "surname" to "Sapar",
                "email" to "steppe@example.org", "phone" to "+77005553636", "countryId" to KZ_ID, "currencyId" to 1, "currency" to "EUR",
                "balance" to 10.0, "bonusBalance" to 0.0))
        }
    }

    @Test
    fun aUserInKazakhstanIsGreetedOnceWithTheThemesPictureAndOthersAreNot() {
        // commit writes synchronously, so the theme is stored before the activity reads it; DARK
        // is expected to select greeting_kz_dark.
        RuntimeEnvironment.getApplication().getSharedPreferences(GetThemeUseCase.PREFERENCES, Context.MODE_PRIVATE)
            .edit().putString(GetThemeUseCase.KEY_THEME, "DARK").commit()
        signIn(KZ_USER)
        val first = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val dialog = waitForValue("the greeting") { greeting(first.get()) }
        // Robolectric's shadow reports the resource id the ImageView's drawable was created from,
        // which identifies the picture shown.
        assertEquals(R.drawable.greeting_kz_dark, shadowOf(dialog.requireView().requireViewById<ImageView>(R.id.greeting_kz_picture).drawable).createdFromResId)
        dialog.requireView().requireViewById<android.view.View>(R.id.greeting_kz_close).performClick()
        waitFor("the greeting to close") { greeting(first.get()) == null }
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        // Waiting for the main page's child fragments gives the page time to load, so the null
        // check that follows is not made before the page is ready.
        waitFor("the main page's sections") { mainPage(again.get())?.childFragmentManager?.fragments?.isNotEmpty() == true }
        assertNull(greeting(again.get()))
        again.pause().stop().destroy()
    }

    @Test
    fun aUserElsewhereIsNotGreeted() {
        signIn(GB_USER)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        waitFor("the main page's sections") { mainPage(activity.get())?.childFragmentManager?.fragments?.isNotEmpty() == true }
        assertNull(greeting(activity.get()))
        activity.pause().stop().destroy()
    }

    private fun mainPage(activity: ApplicationActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()

    /**
     * findFragmentByTag returns null when the tag is absent, and the cast to GreetingKzDialog?
     * keeps that null rather than throwing.
     */
    private fun greeting(activity: ApplicationActivity) =
        mainPage(activity)?.childFragmentManager?.findFragmentByTag(GreetingKzDialog.TAG) as GreetingKzDialog?

    private companion object {
        const val KZ_ID = 398
        const val KZ_USER = 3636L
        const val GB_USER = 6103L
    }
}
