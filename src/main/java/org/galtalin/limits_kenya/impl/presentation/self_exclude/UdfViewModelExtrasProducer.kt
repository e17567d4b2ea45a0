/*
 * Supplies CreationExtras for view model creation: a caller-given producer wins; otherwise the
 * lazily resolved owner's default extras, or empty extras when that owner has no default factory.
 */
package org.galtalin.limits_kenya.impl.presentation.self_exclude

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class UdfViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.let { return it.invoke() }

        val localOwner = owner.value
        return if (localOwner is HasDefaultViewModelProviderFactory) {
            localOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
