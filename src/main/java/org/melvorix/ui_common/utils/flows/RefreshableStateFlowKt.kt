/*
 * Shares the upstream as a state flow that refresh can restart: the sharing strategy gets a
 * stop-and-reset, then a start, so the value returns to initialValue and the upstream is collected
 * again.
 */
package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.stateInRefreshable(
    scope: CoroutineScope,
    started: SharingStarted = SharingStarted.WhileSubscribed(),
    initialValue: T
): RefreshableStateFlow<T> {
    val resetStarted = ResetReplayingSharingStarted(started)

    val stateFlow = stateIn(
        scope = scope,
        started = resetStarted,
        initialValue = initialValue
    )

    return object : RefreshableStateFlow<T>, StateFlow<T> by stateFlow {
        override fun refresh() {
            resetStarted.resetReplayCache()
        }
    }
}
