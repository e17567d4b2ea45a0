package backpress

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Runs [onBackPressed] instead of the usual back step while the fragment's view lives: a dialog
 * fragment hears the back press of its own dialog, another fragment that of its activity.
 */
fun Fragment.setBackPressedCallback(onBackPressed: () -> Unit) {
    val dispatcher = ((this as? DialogFragment)?.dialog as? ComponentDialog)?.onBackPressedDispatcher
        ?: requireActivity().onBackPressedDispatcher
    dispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
}
