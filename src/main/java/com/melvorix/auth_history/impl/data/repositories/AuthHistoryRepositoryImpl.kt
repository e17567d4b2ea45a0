/*
 * Loads the signed-in user's login history on the IO dispatcher. It calls the history service with
 * the token that tokenRefresher.runWithToken hands to the block and with the request language. The
 * response becomes domain items, or an exception when it carries no value.
 */
package com.melvorix.auth_history.impl.data.repositories

import com.melvorix.auth_history.impl.domain.AuthHistoryItem
import com.melvorix.auth_history.impl.domain.AuthHistoryRepository
import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import historyapi.HistoryApi
import kotlinx.coroutines.withContext
import requestparams.RequestParamsDataSource

/** Reads the signed-in user's logins from [historyApi] with the user's token, in the user's language. */
class AuthHistoryRepositoryImpl(
    private val historyApi: HistoryApi,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val coroutineDispatchers: CoroutineDispatchers,
) : AuthHistoryRepository {

    override suspend fun getAuthHistory(onlySuccess: Boolean): List<AuthHistoryItem> = withContext(coroutineDispatchers.io) {
        val response = tokenRefresher.runWithToken { token: String ->
            historyApi.getAuthHistory(token, requestParamsDataSource.getLanguage(), onlySuccess)
        }
        // A missing value throws a ServerException with the response's error and
        // ErrorsCode.BadRequest, or a BadDataResponseException when there is no error either.
        val logins = response.value ?: throw response.error?.let { ServerException(it, ErrorsCode.BadRequest) } ?: BadDataResponseException()
        // A null device, OS, IP or location becomes an empty string. The date and the success flag
        // pass through unchanged, and the order of the response is kept.
        logins.map { AuthHistoryItem(it.date, it.device.orEmpty(), it.os.orEmpty(), it.ip.orEmpty(), it.location.orEmpty(), it.success) }
    }
}
