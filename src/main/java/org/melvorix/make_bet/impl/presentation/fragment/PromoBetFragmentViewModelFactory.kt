package org.melvorix.make_bet.impl.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Implements a no-argument function returning a factory, so an instance can serve as the factory
 * producer that view model delegates accept.
 */
internal class PromoBetFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner here defers resolving it until a factory is requested.
        val owner = ownerDelegate.value
        // we want to try and use defaultFactory if owner has it but if not, we always fall back
        // to the defaultFactory of the Fragment
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
