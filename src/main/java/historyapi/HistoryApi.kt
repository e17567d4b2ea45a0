package historyapi

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The back end's authorization history: the signed-in user's past logins, newest first. */
interface HistoryApi {
    @GET("/Account/v1/Mb/AuthHistory")
    suspend fun getAuthHistory(
        @Header("Authorization") token: String,
        @Query("lng") language: String,
        @Query("onlySuccess") onlySuccess: Boolean,
    ): AuthHistoryResponse

    /** The answer: the logins, or the back end's error text. */
    class AuthHistoryResponse(
        @SerializedName("Value") val value: List<Login>?,
        @SerializedName("Error") val error: String?,
    )

    /** One login: when (seconds since the epoch), from which device, system, address and place, and whether it was let in. */
    class Login(
        @SerializedName("date") val date: Long,
        @SerializedName("device") val device: String?,
        @SerializedName("os") val os: String?,
        @SerializedName("ip") val ip: String?,
        @SerializedName("location") val location: String?,
        @SerializedName("success") val success: Boolean,
    )
}
