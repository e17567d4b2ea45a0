package errorchecks

import com.melvorix.onexcore.utils.ext.isRetryableError
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import retrofit2.HttpException

/** Whether asking again may succeed (see [isRetryableError]). */
fun isRetryable(throwable: Throwable): Boolean = throwable.isRetryableError()

/** Whether the back end refused the request itself: an HTTP 4xx status. */
fun isClientError(throwable: Throwable): Boolean = throwable is HttpException && throwable.code() in 400..499

/** Whether the back end could not be reached at all: no host found, no route, or the connection refused. */
fun isNetworkNotAvailable(throwable: Throwable): Boolean =
    throwable is UnknownHostException || throwable is NoRouteToHostException || throwable is ConnectException
