package org.melvorix.ui_common.utils.retry

/** The wait in ms before a failed request is tried again. */
fun getRetryDelay(): Long = RetryDelays.getDelay()
