package com.melvorix.onexuser.domain.repositories

import E8.RefreshTokenRequest
import com.melvorix.onexuser.data.models.authorization.RefreshTokenResponse
import hd1.a_2
import hd1.o_2

interface TokenAuthService {

    /**
     * Sends the old refresh token with the current language and returns the new token pair.
     */
    @o_2("/UserAuth/RefreshToken")
    suspend fun refreshToken(
        @a_2 request: RefreshTokenRequest,
    ): RefreshTokenResponse
}
