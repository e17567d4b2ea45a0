/*
 * Implements Function0 so an instance can stand in for a factory-producer lambda, resolving the
 * lazy owner only when invoked.
 */
package org.melvorix.feed.ixritia.presentation.feeds.child.sports.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the owner's default factory when it has one, falling back to the fragment's own.
 */
class TabSportsFragmentDefaultFactory(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value forces the lazy owner; an owner without
        // HasDefaultViewModelProviderFactory yields null here.
        val defaultViewModelProviderFactory = owner.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null }
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory
        }
        // Reached when the owner offers no default factory, such as a plain ViewModelStoreOwner.
        return fragment.defaultViewModelProviderFactory
    }
}
