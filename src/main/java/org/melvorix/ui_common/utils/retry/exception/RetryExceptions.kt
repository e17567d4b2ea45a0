package org.melvorix.ui_common.utils.retry.exception

/** The back end refused the request ([cause] is its answer); asking again would not help. */
class ClientThrowable(cause: Throwable) : Exception(cause)

/** The back end could not be reached ([cause] tells how). */
class NetworkNotAvailableException(cause: Throwable) : Exception(cause)

/** The request failed each time it was asked again; [cause] is the last failure. */
class RetryOnErrorException(cause: Throwable) : Exception(cause)
