/*
 * Checks that ActionDialogManager shows DialogFields as one AlertDialogFragment and routes its
 * buttons. The first test adds a bare host fragment, registers positive and negative listeners
 * under the fields' request key, and calls show twice. It expects a single dialog holding those
 * fields, and only the positive listener to fire on a click. The second test expects fields
 * without button texts to gain the platform's OK text and a showing dialog.
 */
package dialogs

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.Fragment
import dialog.AlertDialogFragment
import dialogresults.setDialogNegativeListener
import dialogresults.setDialogPositiveListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.uikit.components.dialog.DialogFields
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionDialogManagerTest {

    @Test
    fun theDialogShowsItsFieldsOnceAndAnswersItsButtons() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        // An empty fragment, added only to own a child fragment manager and the result listeners.
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val answers = mutableListOf<String>()
        // Both listeners use the same request key as the fields, and answers records which of them
        // ran, in order.
        setDialogPositiveListener(host, "key") { answers += "positive" }
        setDialogNegativeListener(host, "key") { answers += "negative" }

        val manager = ActionDialogManager(activity)
        val fields = DialogFields(title = "Caution", subtitle = "No camera", positiveButtonText = "Open", requestKey = "key")
        manager.show(fields, host.childFragmentManager)
        // Committing between the two show calls means the first dialog is already added when show
        // is called again. The test expects that second call to add nothing.
        host.childFragmentManager.executePendingTransactions()
        manager.show(fields, host.childFragmentManager)
        host.childFragmentManager.executePendingTransactions()
        // Only AlertDialogFragment instances among the host's children are counted.
        val shown = host.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>()
        assertEquals(1, shown.size)
        // The shown dialog carries the very fields passed to show.
        assertEquals(fields, shown.single().dialogFields)

        (shown.single().dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click's result reaches the listeners only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the positive listener ran; the negative one stayed silent.
        assertEquals(listOf("positive"), answers)
    }

    @Test
    fun aDialogWithoutButtonsGetsAnOkButton() {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        ActionDialogManager(activity).show(DialogFields(title = "Saved"), activity.supportFragmentManager)
        activity.supportFragmentManager.executePendingTransactions()
        val shown = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        // With no button text given, the manager fills the positive button with
        // android.R.string.ok.
        assertEquals(activity.getString(android.R.string.ok), shown.dialogFields.positiveButtonText)
        assertTrue(shown.dialog!!.isShowing)
    }
}
