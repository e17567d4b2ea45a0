/*
 * Supplies a favorites fragment by passing hideToolbar straight to
 * CoefTrackFragmentFactory.coefTrackFragment and returning its result.
 */
package org.melvorix.client1.providers

import androidx.fragment.app.Fragment
import favorites.FavoritesFragmentProvider
import org.melvorix.feature.coeftrack.navigation.CoefTrackFragmentFactory

class CoefTrackFragmentProvider(
    val coefTrackFragmentFactory: CoefTrackFragmentFactory
) : FavoritesFragmentProvider {
    override fun createFragment(hideToolbar: Boolean): Fragment {
        return coefTrackFragmentFactory.coefTrackFragment(hideToolbar)
    }
}
