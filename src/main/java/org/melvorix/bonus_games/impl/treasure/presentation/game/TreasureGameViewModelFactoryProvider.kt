/*
 * Supplies a ViewModelProvider.Factory through a zero-argument function, using the lazily resolved
 * store owner's default factory when it has one.
 */
package org.melvorix.bonus_games.impl.treasure.presentation.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Creating this object does not read the lazy owner; only invoke does.
 */
class TreasureGameViewModelFactoryProvider(
    private val viewModelsFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    // Uses the owner's default factory if it has one, otherwise the fragment's.
    override operator fun invoke() = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: viewModelsFragment.defaultViewModelProviderFactory

}
