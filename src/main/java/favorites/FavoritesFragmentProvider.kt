/*
 * Declares one method that builds a Fragment, taking a hideToolbar flag.
 */
package favorites

import androidx.fragment.app.Fragment

interface FavoritesFragmentProvider {
    fun createFragment(hideToolbar: Boolean): Fragment
}
