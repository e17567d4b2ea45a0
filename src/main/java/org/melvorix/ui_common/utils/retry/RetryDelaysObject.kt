package org.melvorix.ui_common.utils.retry

/** The delays between tries, for callers that want them in milliseconds. */
object RetryDelays {
    /** The wait before asking again after a failure that may pass ([shortRetryDelay]). */
    fun defaultDelayMillis(): Long = shortRetryDelay.inWholeMilliseconds

    /** The same wait, for callers that pass it to `delay`. */
    fun getDelay(): Long = defaultDelayMillis()

    /** The top-level [org.melvorix.ui_common.utils.retry.shortRetryDelay], for callers that read it here. */
    val shortRetryDelay: kotlin.time.Duration get() = org.melvorix.ui_common.utils.retry.shortRetryDelay
}
