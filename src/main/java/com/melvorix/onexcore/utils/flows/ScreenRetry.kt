package com.melvorix.onexcore.utils.flows

import com.melvorix.onexcore.utils.ext.isServerException
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import org.melvorix.ui_common.utils.retry.shortRetryDelay

/** How many times a screen's flow is asked again before its error is let through. */
const val SCREEN_RETRIES = 3L

/**
 * Asks the flow again, after [shortRetryDelay], while the screen shows it: on an error of the back
 * end when [retryServerErrors], on a failed connection when [retryNetworkErrors], at most
 * [SCREEN_RETRIES] times; other errors go on at once.
 */
fun <T> Flow<T>.withScreenRetry(retryServerErrors: Boolean, retryNetworkErrors: Boolean): Flow<T> =
    retryWhen { cause, attempt ->
        val retry = attempt < SCREEN_RETRIES &&
            ((retryServerErrors && cause.isServerException()) || (retryNetworkErrors && cause is IOException))
        if (retry) delay(shortRetryDelay)
        retry
    }
