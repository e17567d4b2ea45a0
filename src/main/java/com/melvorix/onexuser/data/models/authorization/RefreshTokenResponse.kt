package com.melvorix.onexuser.data.models.authorization

import com.google.gson.annotations.SerializedName

/**
 * The back end's answer to a token refresh: the new token pair.
 */
data class RefreshTokenResponse(
    @SerializedName("tokens") val tokens: Tokens,
) {
    /**
     * A token pair; either token is null when the back end left it out. [expiresAt] is when the
     * access token expires, in seconds since the epoch.
     */
    data class Tokens(
        @SerializedName("accessToken") val accessToken: String?,
        @SerializedName("refreshToken") val refreshToken: String?,
        @SerializedName("expiresAt") val expiresAt: Long,
    )
}
