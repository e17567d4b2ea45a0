/*
 * Acts as a zero-argument function that yields a ViewModelProvider.Factory, so it can be passed
 * wherever a factory-producer lambda is expected.
 */
package org.melvorix.biometry.impl.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Uses the owner's default factory when it has one, otherwise the fragment's.
class BiometryViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * The owner's Lazy is first resolved on invocation rather than at construction.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}
