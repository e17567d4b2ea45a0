package E8

import com.google.gson.annotations.SerializedName

/**
 * The body of the token refresh: the refresh token of the session and the user's language.
 */
data class RefreshTokenRequest(
    @SerializedName("token") val token: String,
    @SerializedName("lang") val lang: String,
)
