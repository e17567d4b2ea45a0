/*
 * Retrofit interface for the token refresh endpoint: it posts a RefreshTokenRequest as the body
 * and returns the parsed RefreshTokenResponse.
 */
package com.melvorix.onexuser.domain.repositories

import E8.RefreshTokenRequest
import com.melvorix.onexuser.data.models.authorization.RefreshTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenAuthService {

    @POST("/UserAuth/RefreshToken")
    suspend fun refreshToken(
        @Body request: RefreshTokenRequest,
    ): RefreshTokenResponse
}
