/*
 * A dialog about an unfinished game in which each button posts a fragment result and then
 * dismisses. The result goes under the request key from dialogFields, or an empty key if that is
 * unset. The first button uses RESULT_KEY_CONTINUE and the second uses RESULT_KEY_EXIT. Both carry
 * the checkbox state, which is false when there is no checkbox.
 */
package org.melvorix.ui_common.viewcomponents.dialogs

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dialog.AlertDialogFragment
import org.melvorix.uikit.components.dialog.DialogFields

public class GameIsNotFinishedDialog : AlertDialogFragment() {

    override fun onDismiss(dialog: DialogInterface) {
        // The flag is cleared before the base dismissal, so it is already false while the dismiss
        // handling runs.
        isDialogShowing = false
        super.onDismiss(dialog)
    }

    override fun onFirstButtonClick() {
        val key = dialogFields.requestKey.orEmpty()
        setFragmentResult(key, bundleOf(RESULT_KEY_CONTINUE to (checkBox?.isChecked ?: false)))
        dismiss()
    }

    override fun onSecondButtonClick() {
        val key = dialogFields.requestKey.orEmpty()
        setFragmentResult(key, bundleOf(RESULT_KEY_EXIT to (checkBox?.isChecked ?: false)))
        dismiss()
    }

    public companion object {
        public var isDialogShowing: Boolean = false

        private const val RESULT_KEY_CONTINUE = "GameIsNotFinishedDialog.RESULT_KEY_CONTINUE"
        public const val RESULT_KEY_EXIT = "GameIsNotFinishedDialog.RESULT_KEY_EXIT"

        public fun newInstance(dialogFields: DialogFields): GameIsNotFinishedDialog {
            return GameIsNotFinishedDialog().apply {
                bindDialogFields(dialogFields)
            }
        }
    }
}
