/*
 * Supplies the view model factory for a fragment whose store owner is resolved lazily, using the
 * owner's default factory when it has one and otherwise the fragment's own.
 */
package org.melvorix.renbeno.markets.impl.presentation.insights

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * As a function type, an instance can be passed wherever a factory producer lambda is expected.
 */
class InsightsMarketsFragmentViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on each invoke, not at construction.
        val owner = ownerDelegate.value
        // Prefer the owner's own default factory, falling back to the fragment's.
        val ownerFactory: ViewModelProvider.Factory? =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // An owner that only implements ViewModelStoreOwner yields the fragment's factory.
        return ownerFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
