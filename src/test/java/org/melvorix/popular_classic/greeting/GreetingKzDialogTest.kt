package org.melvorix.popular_classic.greeting

import android.content.Context
import android.os.Looper
import android.widget.ImageView
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.popular_classic.impl.presentation.greeting_dialog.GreetingKzDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import themeusecase.GetThemeUseCase

/** The greeting dialog, built by the app's graph, draws the picture of the theme in force. */
@RunWith(RobolectricTestRunner::class)
class GreetingKzDialogTest {

    @Test
    fun greetingShowsTheDarkPictureUnderADarkThemeAndCloses() {
        RuntimeEnvironment.getApplication().getSharedPreferences(GetThemeUseCase.PREFERENCES, Context.MODE_PRIVATE)
            .edit().putString(GetThemeUseCase.KEY_THEME, "DARK").commit()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()

        GreetingKzDialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag(GreetingKzDialog.TAG) as GreetingKzDialog
        val picture = dialog.requireView().requireViewById<ImageView>(R.id.greeting_kz_picture)
        assertEquals(R.drawable.greeting_kz_dark, shadowOf(picture.drawable).createdFromResId)

        dialog.requireView().requireViewById<android.view.View>(R.id.greeting_kz_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(GreetingKzDialog.TAG))
        activity.finish()
    }
}
