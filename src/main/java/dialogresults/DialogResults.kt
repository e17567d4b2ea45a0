package dialogresults

import androidx.fragment.app.Fragment
import dialog.AlertDialogFragment

/**
 * Calls [onPositive] when the alert dialog that [fragment] showed with [requestKey] gets its
 * positive button clicked.
 */
fun setDialogPositiveListener(fragment: Fragment, requestKey: String, onPositive: () -> Unit) {
    fragment.childFragmentManager.setFragmentResultListener(
        requestKey + AlertDialogFragment.POSITIVE_SUFFIX,
        fragment,
    ) { _, _ -> onPositive() }
}

/**
 * Calls [onNegative] when the alert dialog that [fragment] showed with [requestKey] gets its
 * negative button clicked.
 */
fun setDialogNegativeListener(fragment: Fragment, requestKey: String, onNegative: () -> Unit) {
    fragment.childFragmentManager.setFragmentResultListener(
        requestKey + AlertDialogFragment.NEGATIVE_SUFFIX,
        fragment,
    ) { _, _ -> onNegative() }
}
