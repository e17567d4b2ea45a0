/*
 * Finds the ViewLayoutControl for a screen: findVisibleNavBar takes the activity's last visible
 * fragment, or returns null if there is none, and searches from that fragment.
 */
package app.navbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

public fun Fragment.findNavBarParent(): ViewLayoutControl? {
    // The nearest ancestor that implements ViewLayoutControl wins, and the fragment itself counts
    // only when no ancestor does.
    return (parentFragment as? ViewLayoutControl ?: (getParentFragment() as? Fragment)?.findNavBarParent() ?: (this as? ViewLayoutControl))
}

public fun FragmentActivity.findVisibleNavBar(): ViewLayoutControl? {
    val f = getSupportFragmentManager().getFragments().lastOrNull { it.isVisible() } ?: return null
    return f.findNavBarParent()
}
