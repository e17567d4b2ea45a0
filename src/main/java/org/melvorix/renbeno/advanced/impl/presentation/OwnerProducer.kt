/*
 * Wraps a lambda as a ViewModelStoreOwner producer, calling it anew on every invoke without
 * caching the owner.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
