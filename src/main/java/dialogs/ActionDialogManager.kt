package dialogs

import android.content.Context
import androidx.fragment.app.FragmentManager
import dialog.AlertDialogFragment
import org.melvorix.uikit.components.dialog.DialogFields

/**
 * Shows the app's action dialogs: alert dialogs built from their fields, whose button clicks come
 * back as fragment results under the fields' request key.
 */
class ActionDialogManager(private val context: Context) {

    /**
     * Shows a dialog with [fields] over the screen of [fragmentManager]. A dialog of the same
     * request key that is still shown is not shown twice, and a dialog without buttons gets an OK
     * button, so it can always be closed.
     */
    fun show(fields: DialogFields, fragmentManager: FragmentManager) {
        val tag = TAG + fields.requestKey.orEmpty()
        if (fragmentManager.findFragmentByTag(tag) != null) return
        val shown = if (fields.positiveButtonText.isEmpty() && fields.negativeButtonText.isEmpty()) {
            fields.copy(positiveButtonText = context.getString(android.R.string.ok))
        } else {
            fields
        }
        AlertDialogFragment.newInstance(shown).show(fragmentManager, tag)
    }

    private companion object {
        const val TAG = "ActionDialogManager:"
    }
}
