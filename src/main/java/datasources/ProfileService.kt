package datasources

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The back end's profile endpoints. */
interface ProfileService {
    @GET("/Account/v1/GetProfile")
    suspend fun getProfile(
        @Header("Authorization") token: String,
        @Query("appId") appId: String,
        @Query("groupId") groupId: Int,
        @Query("lng") lang: String,
        @Query("deviceId") deviceId: String,
    ): Response<ProfileResponse>

    @POST("/Account/v1/UpdateUserData")
    suspend fun updateUserData(
        @Header("Authorization") token: String,
        @Body request: UserDataRequest,
    ): Response<Unit>
}

/** The profile as the back end sends it; a field it left out is null. */
data class ProfileResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("login") val login: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("countryId") val countryId: Int?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("currencyId") val currencyId: Long?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("choiceBonus") val choiceBonus: Int?,
    @SerializedName("cashbackType") val cashbackType: Int?,
    @SerializedName("cashbackDate") val cashbackDate: Long?,
    @SerializedName("hasAuthenticator") val hasAuthenticator: Boolean?,
    @SerializedName("state") val state: Boolean?,
    @SerializedName("multicurrency") val multicurrency: Boolean?,
)

/** The device's push settings sent to the back end. */
data class UserDataRequest(
    @SerializedName("notifications") val notifications: Boolean,
    @SerializedName("marketingNotifications") val marketingNotifications: Boolean,
    @SerializedName("pushToken") val pushToken: String,
    @SerializedName("services") val services: String,
    @SerializedName("projectNumber") val projectNumber: String,
    @SerializedName("appGuid") val appGuid: String,
)
