package org.melvorix.feature.coeftrack.navigation

import androidx.fragment.app.Fragment

/** Makes the coefficient-tracking screen's fragment. */
interface CoefTrackFragmentFactory {

    /** The tracked coefficients' fragment; [hideToolbar] when its host shows its own toolbar. */
    fun coefTrackFragment(hideToolbar: Boolean): Fragment
}
