package token

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Header

/** The back end's web tokens: a short-lived token that signs the user in on the site's pages opened in the app. */
interface WebTokenService {
    @GET("/UserAuth/WebToken")
    suspend fun getWebToken(@Header("Authorization") token: String): WebTokenResponse
}

/** A web token and when it expires, in seconds since the epoch. */
class WebTokenResponse(
    @SerializedName("token") val token: String?,
    @SerializedName("expiresAt") val expiresAt: Long,
)
