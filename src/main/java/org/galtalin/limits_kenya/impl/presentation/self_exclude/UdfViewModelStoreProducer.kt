/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving that owner on the first
 * invocation.
 */
package org.galtalin.limits_kenya.impl.presentation.self_exclude

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class UdfViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
