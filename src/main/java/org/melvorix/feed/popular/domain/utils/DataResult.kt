package org.melvorix.feed.popular.domain.utils

/** A load's outcome for the popular feed: its data, or the failure. */
sealed interface DataResult<out T> {
    data class Success<T>(val data: T) : DataResult<T>
    data class Error(val throwable: Throwable) : DataResult<Nothing>
}
