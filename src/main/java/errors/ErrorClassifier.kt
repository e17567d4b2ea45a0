package errors

import com.melvorix.onexcore.utils.ext.isRetryableError as isRetryableFailure
import errorchecks.isClientError as isRefusedByBackEnd
import errorchecks.isNetworkNotAvailable

/**
 * Tells failures of back-end requests apart, by the rules of `errorchecks`: the back end not
 * reachable, worth asking again, or refused by the back end. The callers name the same checks in
 * two ways; both are here.
 */
object ErrorClassifier {
    /** The back end could not be reached at all. */
    fun isNetworkUnavailable(throwable: Throwable): Boolean = isNetworkNotAvailable(throwable)

    /** The same as [isNetworkUnavailable]. */
    fun isNetworkError(throwable: Throwable): Boolean = isNetworkNotAvailable(throwable)

    /** Asking again may succeed. */
    fun isRetryable(throwable: Throwable): Boolean = throwable.isRetryableFailure()

    /** The same as [isRetryable]. */
    fun isRetryableError(throwable: Throwable): Boolean = throwable.isRetryableFailure()

    /** The back end refused the request itself (an HTTP 4xx status). */
    fun isClientError(throwable: Throwable): Boolean = isRefusedByBackEnd(throwable)
}

/** [ErrorClassifier.isNetworkError] as an extension. */
fun Throwable.isNetworkError(): Boolean = ErrorClassifier.isNetworkError(this)

/** [ErrorClassifier.isRetryableError] as an extension. */
fun Throwable.isRetryableError(): Boolean = ErrorClassifier.isRetryableError(this)

/** [ErrorClassifier.isClientError] as an extension. */
fun Throwable.isClientError(): Boolean = ErrorClassifier.isClientError(this)
