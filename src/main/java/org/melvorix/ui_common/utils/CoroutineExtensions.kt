package org.melvorix.ui_common.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Launches the block; a failure goes to onError and not to the scope.
 */
fun CoroutineScope.launchCatching(
    onError: (Throwable) -> Unit,
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(dispatcher) {
    try {
        block()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        onError(error)
    }
}

/**
 * Collects the flow in the scope; an upstream failure goes to onError and ends the collection.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, onError: (Throwable) -> Unit): Job =
    scope.launch { catch { onError(it) }.collect() }
