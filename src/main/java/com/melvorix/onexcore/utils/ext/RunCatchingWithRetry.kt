package com.melvorix.onexcore.utils.ext

import android.util.Log
import kotlin.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Runs [block] up to [retryCount] times, waiting [delay] after each failure, and gives its first
 * success or its last failure. A failure of one of [doNotRetry]'s types (or a cancellation) ends
 * the tries at once. [name] marks the failures in the log.
 */
suspend fun <T> runCatchingWithRetry(
    name: String,
    retryCount: Int,
    delay: Duration,
    doNotRetry: List<Class<out Throwable>>,
    block: suspend () -> T,
): Result<T> {
    var last: Throwable? = null
    repeat(retryCount.coerceAtLeast(1)) { attempt ->
        try {
            return Result.success(block())
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Log.w("Retry", "$name: try ${attempt + 1} of $retryCount failed", error)
            last = error
            if (doNotRetry.any { it.isInstance(error) }) return Result.failure(error)
            if (attempt < retryCount - 1) delay(delay)
        }
    }
    return Result.failure(last ?: IllegalStateException(name))
}
