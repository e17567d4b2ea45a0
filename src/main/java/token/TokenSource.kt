package token

/** Where the signed-in user's token pair is kept, with when the access token expires (seconds since the epoch). */
interface TokenSource {
    fun accessToken(): String

    fun refreshToken(): String

    fun expiresAt(): Long

    fun saveTokens(accessToken: String, refreshToken: String, expiresAt: Long)
}
