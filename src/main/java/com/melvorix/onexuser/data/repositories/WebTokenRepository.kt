package com.melvorix.onexuser.data.repositories

import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexuser.domain.managers.TokenRefresher
import token.WebTokenService

/** Asks the back end, with the signed-in user's token, for a web token that signs the user in on the site's pages. */
class WebTokenRepository(
    private val webTokenService: WebTokenService,
    private val tokenRefresher: TokenRefresher,
) {
    suspend fun getWebToken(): String = tokenRefresher.runWithToken { token ->
        webTokenService.getWebToken(token).token?.takeIf { it.isNotBlank() } ?: throw BadDataResponseException()
    }
}
