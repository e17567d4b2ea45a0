/*
 * Chooses which ViewModel factory a fragment's ViewModel lookup uses, resolving the store owner
 * lazily at call time.
 */
package org.melvorix.games_section.feature.daily_tournament.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TournamentPagerDefaultFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    // Uses the owner's default factory when it has one, otherwise the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner only here delays its creation until a factory is first requested,
        // not at construction.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }
        return thisViewModels.defaultViewModelProviderFactory
    }
}
