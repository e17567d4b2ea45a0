package token

import com.google.gson.annotations.SerializedName

/** Asks whether an access token is still valid. */
data class CheckTokenRequest(
    @SerializedName("token") val token: String,
)

/** Whether the token is valid and whose it is. */
data class CheckTokenResponse(
    @SerializedName("valid") val valid: Boolean,
    @SerializedName("userId") val userId: Long?,
)
