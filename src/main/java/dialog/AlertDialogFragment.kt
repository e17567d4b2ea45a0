package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import org.melvorix.uikit.components.dialog.AlertType
import org.melvorix.uikit.components.dialog.DialogFields

/**
 * An alert dialog built from its [DialogFields]. A click on its first (positive) or second
 * (negative) button is sent as a fragment result under the request key with that button's
 * suffix, then the dialog closes.
 */
open class AlertDialogFragment : DialogFragment() {

    /** The fields the dialog was bound to. */
    val dialogFields: DialogFields
        get() = requireNotNull(BundleCompat.getSerializable(requireArguments(), ARG_FIELDS, DialogFields::class.java))

    /** The dialog's check box, when its fields give it a text. */
    var checkBox: CheckBox? = null
        private set

    /** Keeps [fields] in the arguments, so the dialog shows them again after it is recreated. */
    fun bindDialogFields(fields: DialogFields) {
        arguments = (arguments ?: Bundle()).apply { putSerializable(ARG_FIELDS, fields) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fields = dialogFields
        val builder = AlertDialog.Builder(requireContext()).setTitle(fields.title)
        if (fields.subtitle.isNotEmpty()) builder.setMessage(fields.subtitle)
        when (fields.alertType) {
            AlertType.WARNING -> builder.setIcon(android.R.drawable.ic_dialog_alert)
        }
        if (fields.checkBoxText.isNotEmpty()) {
            checkBox = CheckBox(requireContext()).apply { text = fields.checkBoxText }
            builder.setView(checkBox)
        }
        if (fields.positiveButtonText.isNotEmpty()) {
            builder.setPositiveButton(fields.positiveButtonText) { _, _ -> onFirstButtonClick() }
        }
        if (fields.negativeButtonText.isNotEmpty()) {
            builder.setNegativeButton(fields.negativeButtonText) { _, _ -> onSecondButtonClick() }
        }
        return builder.create()
    }

    /** Sends the positive answer and closes the dialog. */
    open fun onFirstButtonClick() {
        sendButtonResult(POSITIVE_SUFFIX)
        dismiss()
    }

    /** Sends the negative answer and closes the dialog. */
    open fun onSecondButtonClick() {
        sendButtonResult(NEGATIVE_SUFFIX)
        dismiss()
    }

    private fun sendButtonResult(suffix: String) {
        val requestKey = dialogFields.requestKey ?: return
        setFragmentResult(requestKey + suffix, bundleOf(RESULT_CHECKED to (checkBox?.isChecked ?: false)))
    }

    companion object {
        private const val ARG_FIELDS = "AlertDialogFragment.FIELDS"
        const val POSITIVE_SUFFIX = ".POSITIVE"
        const val NEGATIVE_SUFFIX = ".NEGATIVE"

        /** The result's flag: whether the check box was checked when the button was clicked. */
        const val RESULT_CHECKED = "AlertDialogFragment.CHECKED"

        fun newInstance(fields: DialogFields): AlertDialogFragment =
            AlertDialogFragment().apply { bindDialogFields(fields) }
    }
}
