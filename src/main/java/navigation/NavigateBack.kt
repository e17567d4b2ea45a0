package navigation

import androidx.fragment.app.Fragment

/** Leaves the screen: the screen opened before it in the same container comes back, or the activity goes back. */
fun Fragment.navigateBack() {
    if (parentFragmentManager.backStackEntryCount > 0) {
        parentFragmentManager.popBackStack()
    } else {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
