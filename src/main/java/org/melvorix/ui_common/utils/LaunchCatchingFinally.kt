package org.melvorix.ui_common.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the block; a failure goes to onError, and onFinally runs once the block has ended,
 * whether it finished, failed or was cancelled.
 */
fun CoroutineScope.launchCatching(
    onError: (Throwable) -> Unit,
    onFinally: () -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    try {
        block()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        onError(error)
    } finally {
        onFinally()
    }
}
