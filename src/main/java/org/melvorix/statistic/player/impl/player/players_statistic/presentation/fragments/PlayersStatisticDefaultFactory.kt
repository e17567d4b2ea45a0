/*
 * Supplies the view model factory for a fragment: it prefers the default factory of a lazily
 * resolved store owner, falling back to the fragment's own default factory when that owner
 * provides none.
 */
package org.melvorix.statistic.player.impl.player.players_statistic.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PlayersStatisticDefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here resolves the owner on each invoke call, not at construction.
        val owner = ownerDelegate.value.takeIf { it is HasDefaultViewModelProviderFactory }
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
