package com.melvorix.onexuser.domain.repositories

import token.TokenSource

/** The signed-in user's session tokens, as [tokenSource] keeps them. */
class SessionRepository(private val tokenSource: TokenSource) {
    /** The token to renew the session with; empty with no session. */
    fun refreshToken(): String = tokenSource.refreshToken()

    /** Whether the session needs renewing at [now] (seconds since the epoch): none, or its access token has expired. */
    fun isExpired(now: Long): Boolean =
        tokenSource.accessToken().isEmpty() || tokenSource.expiresAt().let { it != 0L && it <= now }

    /** Keeps the token pair (access, refresh, expiry) that a renewal gave. */
    fun saveTokens(tokens: Triple<String, String, Long>) {
        tokenSource.saveTokens(tokens.first, tokens.second, tokens.third)
    }
}
