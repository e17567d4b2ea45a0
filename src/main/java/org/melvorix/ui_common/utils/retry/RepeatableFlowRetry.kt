package org.melvorix.ui_common.utils.retry

import errors.ErrorClassifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.melvorix.ui_common.utils.retry.exception.NetworkNotAvailableException
import org.melvorix.ui_common.utils.retry.exception.RetryOnErrorException

/** How often a request that failed with a passing error is asked again. */
sealed interface RetryMode {
    /** At most [maxRetries] more times, then the last failure ends the flow. */
    data class Limited(val maxRetries: Int) : RetryMode

    /** Until it answers. */
    data object Endless : RetryMode
}

/**
 * Runs [request] on each value of this trigger flow (the newest trigger cancels an older request)
 * and emits its answer. A passing failure is asked again after [RetryDelays.getDelay] as [mode]
 * allows; an unreachable back end or a refusal ends the flow at once.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.repeatableFlowRetry(mode: RetryMode, request: suspend () -> R): Flow<R> = mapLatest {
    var retries = 0
    while (true) {
        try {
            return@mapLatest request()
        } catch (throwable: Throwable) {
            if (throwable is kotlinx.coroutines.CancellationException) throw throwable
            if (ErrorClassifier.isNetworkError(throwable)) throw NetworkNotAvailableException(throwable)
            if (!ErrorClassifier.isRetryableError(throwable)) throw throwable
            if (mode is RetryMode.Limited && retries >= mode.maxRetries) throw RetryOnErrorException(throwable)
            retries++
            delay(RetryDelays.getDelay())
        }
    }
    @Suppress("UNREACHABLE_CODE")
    error("unreachable")
}
