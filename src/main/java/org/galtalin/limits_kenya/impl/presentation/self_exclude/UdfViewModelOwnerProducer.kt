/*
 * Wraps an owner-producing lambda so it is typed as returning a plain ViewModelStoreOwner.
 */
package org.galtalin.limits_kenya.impl.presentation.self_exclude

import androidx.lifecycle.ViewModelStoreOwner

class UdfViewModelOwnerProducer<T : ViewModelStoreOwner>(private val ownerProducer: () -> T) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
