package org.melvorix.ui_common.utils

import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Launches the block on dispatcher and context joined (callers name one or the other); a failure
 * goes to onError and not to the scope.
 */
fun CoroutineScope.launchCatching(
    onError: (Throwable) -> Unit,
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatchingFinally(dispatcher + context, onError, {}, block)

/**
 * [launchCatching] for callers that name the error callback `handler`.
 */
fun CoroutineScope.launchCatching(
    handler: (Throwable) -> Unit,
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatchingFinally(dispatcher, handler, {}, block)

/**
 * Launches the block in the scope; a failure goes to handler, and finallyBlock runs once the block
 * has ended, whether it finished, failed or was cancelled.
 */
fun launchCatching(
    scope: CoroutineScope,
    handler: (Throwable) -> Unit,
    finallyBlock: () -> Unit = {},
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.launchCatchingFinally(dispatcher, handler, finallyBlock, block)

/**
 * Launches the block on context and dispatcher joined (callers name one or the other); a failure
 * goes to onError, and onFinally runs once the block has ended, whether it finished, failed or was
 * cancelled.
 */
fun CoroutineScope.launchSafe(
    onError: (Throwable) -> Unit,
    onFinally: () -> Unit = {},
    context: CoroutineContext = EmptyCoroutineContext,
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatchingFinally(context + dispatcher, onError, onFinally, block)

/**
 * Launches the block; a failure goes to onError and not to the scope.
 */
fun CoroutineScope.launchSafely(
    onError: (Throwable) -> Unit,
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatchingFinally(dispatcher, onError, {}, block)

/**
 * Launches the block and, once it has finished without failing, onComplete in the same coroutine.
 * A failure of either goes to onError; onComplete does not run after a failure.
 */
fun CoroutineScope.launchJob(
    onError: (Throwable) -> Unit,
    onComplete: suspend () -> Unit = {},
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatchingFinally(dispatcher, onError, {}) {
    block()
    onComplete()
}

/**
 * Waits the given time, then runs the block. Cancelling the job before then means the block never
 * runs; a failure goes to onError.
 */
fun CoroutineScope.launchWithDelay(
    delay: Long,
    unit: TimeUnit,
    context: CoroutineContext,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchCatchingFinally(context, onError, {}) {
    delay(unit.toMillis(delay))
    block()
}

/**
 * Runs action in a coroutine named name and, when it fails, runs it again after delayMillis, up to
 * retries more times. A failure whose class is in ignored is not retried. The last failure goes to
 * onError.
 */
fun CoroutineScope.launchRetry(
    name: String,
    retries: Int,
    delayMillis: Long,
    ignored: Set<Class<out Throwable>> = emptySet(),
    action: suspend CoroutineScope.() -> Unit,
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    onError: (Throwable) -> Unit,
): Job = launchCatchingFinally(dispatcher + CoroutineName(name), onError, {}) {
    var attempt = 0
    while (true) {
        try {
            action()
            break
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            val retryable = ignored.none { it.isInstance(error) }
            if (!retryable || attempt >= retries) throw error
            attempt++
            delay(delayMillis)
        }
    }
}

private fun CoroutineScope.launchCatchingFinally(
    context: CoroutineContext,
    onError: (Throwable) -> Unit,
    onFinally: () -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(context) {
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

/**
 * Collects the flow in the scope; an upstream failure goes to onError and ends the collection.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, onError: (Throwable) -> Unit): Job =
    scope.launch { catch { onError(it) }.collect() }

/** [collectIn] under the name that some callers use. */
fun <T> Flow<T>.launchCatching(scope: CoroutineScope, onError: (Throwable) -> Unit): Job =
    collectIn(scope, onError)

/** [collectIn] under the name that some callers use. */
fun <T> Flow<T>.launchCatchingIn(scope: CoroutineScope, onError: (Throwable) -> Unit): Job =
    collectIn(scope, onError)

/** [collectIn] under the name that some callers use. */
fun <T> Flow<T>.launchInCatching(scope: CoroutineScope, onError: (Throwable) -> Unit): Job =
    collectIn(scope, onError)

/** [collectIn] under the name that some callers use. */
fun <T> Flow<T>.launchInSafe(scope: CoroutineScope, onError: (Throwable) -> Unit): Job =
    collectIn(scope, onError)

/** [collectIn] under the name that some callers use. */
fun <T> Flow<T>.collectSafe(scope: CoroutineScope, onError: (Throwable) -> Unit): Job =
    collectIn(scope, onError)

/** [collectIn] under the name that some callers use. */
fun <T> Flow<T>.collectSafely(scope: CoroutineScope, onError: (Throwable) -> Unit): Job =
    collectIn(scope, onError)
