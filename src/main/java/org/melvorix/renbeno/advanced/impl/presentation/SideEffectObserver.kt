/*
 * Collects a flow only while the lifecycle is at least the given state, stopping below it and
 * restarting collection when it returns there; each value is passed to the action.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal object SideEffectObserver {
    suspend fun <T : Any> observe(
        sharedFlow: Flow<T>,
        lifecycleOwner: LifecycleOwner,
        minActiveState: Lifecycle.State,
        action: suspend (T) -> Unit,
    ) {
        sharedFlow
            .flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = minActiveState,
            )
            .collect(SideEffectCollector(action))
    }
}
