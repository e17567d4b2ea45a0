/*
 * Adapts a suspending action into a FlowCollector, so each collected value waits for the action to
 * finish before the next is taken.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class SideEffectCollector<T : Any>(
    private val action: suspend (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
