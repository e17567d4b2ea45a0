/*
 * Tests two dialogs shown inside a live activity. GameIsNotFinishedDialog's exit answer must reach
 * a fragment-result listener on the host's child manager under the request key. CountingDialog, a
 * subclass of BaseAlertDialogFragment, records which handler each button calls. Both tests show
 * the dialog through a fragment manager, run pending transactions and idle the looper before
 * reading the dialog's views.
 */
package org.melvorix.ui_common.viewcomponents.dialogs

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.uikit.components.dialog.DialogFields
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertDialogsTest {

    @Test
    fun theUnfinishedGameDialogAnswersExitWithItsCheckBoxUnderItsRequestKey() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val host = Fragment()
        // commitNow attaches the host at once, so its childFragmentManager can take a listener and
        // show a dialog.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val answers = mutableListOf<Pair<String, Boolean>>()
        // The listener's key "game" matches the requestKey in the fields. It records every key in
        // the result bundle with its boolean, so any extra key would show up in the assertion.
        host.childFragmentManager.setFragmentResultListener("game", host) { _, bundle ->
            bundle.keySet().forEach { answers += it to bundle.getBoolean(it) }
        }
        val fields = DialogFields(title = "The game is not finished", positiveButtonText = "Continue",
            negativeButtonText = "Exit", checkBoxText = "Don't ask again", requestKey = "game")
        GameIsNotFinishedDialog.newInstance(fields).show(host.childFragmentManager, "unfinished")
        // The static flag is set by hand here, so the last assertion can show that the exit clears
        // it.
        GameIsNotFinishedDialog.isDialogShowing = true
        host.childFragmentManager.executePendingTransactions()
        val dialog = host.childFragmentManager.findFragmentByTag("unfinished") as GameIsNotFinishedDialog

        // Checking the box before clicking Exit makes the result carry true.
        dialog.checkBox!!.isChecked = true
        (dialog.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one key arrives: the exit key, holding the check box's value.
        assertEquals(listOf("GameIsNotFinishedDialog.RESULT_KEY_EXIT" to true), answers)
        assertFalse(GameIsNotFinishedDialog.isDialogShowing)
    }

    /** A dialog on the base: a title, a message and two buttons whose clicks it counts. */
    class CountingDialog : BaseAlertDialogFragment() {
        val clicks = mutableListOf<String>()
        override val titleText get() = "Title"
        override val messageText get() = "Message"
        override val positiveButtonText get() = "Yes"
        override val negativeButtonText get() = "No"
        override fun onPositiveClick() { clicks += "positive" }
        override fun onNegativeClick() { clicks += "negative" }
    }

    @Test
    fun theBaseDialogIsClampedToThePopupWidthAndRoutesItsButtonsClicks() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val dialog = CountingDialog()
        dialog.show(activity.supportFragmentManager, "base")
        activity.supportFragmentManager.executePendingTransactions()
        // Idling before the window's attributes are read lets the show finish.
        shadowOf(Looper.getMainLooper()).idle()
        val alert = dialog.dialog as AlertDialog

        val resources = activity.resources
        // Taking the shorter side makes the expected width hold in either orientation.
        val screen = minOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        // For example, a 360 px shorter side, a 320 px popup width and an 8 px space give min(360,
        // 320) − 2 × 8 = 304 px.
        val expected = minOf(screen, resources.getDimensionPixelSize(R.dimen.popup_width)) - 2 * resources.getDimensionPixelSize(R.dimen.space_8)
        assertEquals(expected, alert.window!!.attributes.width)

        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the clicks go to the dialog's handlers, which decide whether it closes
        assertEquals(listOf("negative", "positive"), dialog.clicks)
        // CountingDialog's handlers only record the click, so the dialog is still showing after
        // both clicks.
        assertEquals(true, alert.isShowing)
    }
}
