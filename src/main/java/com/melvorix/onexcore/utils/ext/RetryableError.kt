package com.melvorix.onexcore.utils.ext

import java.io.InterruptedIOException
import java.net.ConnectException

/**
 * Whether asking again may succeed: an error of the back end itself (see [isServerException]) or
 * a request that timed out; a refused connection or an error of the app is not.
 */
fun Throwable.isRetryableError(): Boolean =
    this !is ConnectException && (isServerException() || this is InterruptedIOException)

/** The same as [isRetryableError]. */
fun Throwable.isRetryable(): Boolean = isRetryableError()
