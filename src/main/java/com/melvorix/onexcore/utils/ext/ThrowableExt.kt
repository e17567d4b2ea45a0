package com.melvorix.onexcore.utils.ext

import com.melvorix.onexcore.data.model.ServerException
import retrofit2.HttpException

/**
 * Whether the error comes from the back end itself: a failed answer it sent, or an HTTP 5xx
 * status. Errors of the connection or of the app are not.
 */
fun Throwable.isServerException(): Boolean =
    this is ServerException || (this is HttpException && code() in 500..599)
