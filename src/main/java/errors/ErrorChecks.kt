package errors

/** Whether [throwable] means the network can't be reached. */
fun isNetworkError(throwable: Throwable): Boolean = ErrorClassifier.isNetworkError(throwable)

/** Whether the request that failed with [throwable] may succeed when tried again. */
fun isRetryableError(throwable: Throwable): Boolean = ErrorClassifier.isRetryableError(throwable)

/** Whether the back end refused the request that failed with [throwable]. */
fun isClientError(throwable: Throwable): Boolean = ErrorClassifier.isClientError(throwable)
