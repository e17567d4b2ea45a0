/*
 * Exchanges a refresh token for a new access token, refresh token and expiry through
 * TokenAuthService, and runs the call on the IO dispatcher. Blank input and blank or missing
 * tokens in the response are logged through AuthService. A missing token then fails with
 * BadDataResponseException, but a blank one is still returned.
 */
package com.melvorix.onexuser.domain.repositories

import E8.RefreshTokenRequest
import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexuser.data.models.authorization.RefreshTokenResponse
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import kotlinx.coroutines.withContext
import auth.AuthService
import coroutines.CoroutineDispatchers

class TokenAuthRepository(
    private val requestParamsDataSource: RequestParamsDataSource,
    private val logManager: AuthService,
    private val dispatchers: CoroutineDispatchers,
    serviceGenerator: ServiceGenerator,
) {

    /**
     * Each call of refresh gets the service from ServiceGenerator again.
     */
    private val authServiceProvider = { provideAuthService(serviceGenerator) }

    private fun provideAuthService(serviceGenerator: ServiceGenerator): TokenAuthService {
        return serviceGenerator.getService(TokenAuthService::class)
    }

    private suspend fun refresh(token: String): RefreshTokenResponse.Tokens {
        return authServiceProvider().refreshToken(
            RefreshTokenRequest(
                token = token,
                lang = requestParamsDataSource.lang
            )
        ).tokens
    }

    suspend fun refreshToken(refreshToken: String): Triple<String, String, Long> =
        withContext(dispatchers.io()) {
            // A blank token is only logged, and the request is still sent with it.
            if (refreshToken.isBlank()) {
                logManager.log("Refresh: old refreshToken isBlank ${refreshToken.isBlank()}")
            }
            val response = refresh(refreshToken)
            val newToken = response.accessToken
            val newRefreshToken = response.refreshToken
            if (newToken.isNullOrBlank() || newRefreshToken.isNullOrBlank()) {
                logManager.log(
                    "Refresh: newToken isNullOrBlank ${newToken.isNullOrBlank()} " +
                            "newRefreshToken isNullOrBlank ${newRefreshToken.isNullOrBlank()}"
                )
            }
            // The order is access token, refresh token, then expiry. A null token throws only
            // after the log above has been written.
            return@withContext Triple(
                first = newToken ?: throw BadDataResponseException(),
                second = newRefreshToken ?: throw BadDataResponseException(),
                third = response.expiresAt
            )
        }
}
