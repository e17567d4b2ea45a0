/*
 * Calls the back end rather than any local store: fetchProfile sends a GET with the token and four
 * query values, and updateUserData packs the push settings into a UserDataRequest body. Both go
 * through a Retrofit ProfileApi got from serviceGenerator on each call, so nothing is cached here.
 */
package datasources

import com.google.gson.annotations.SerializedName
import com.melvorix.onexcore.domain.models.MobileServices
import models.ProfileResponse
import network.ServiceGenerator
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** Reads the signed-in user's profile from the back end and sends the device's push settings. */
class ProfileLocalSource(private val serviceGenerator: ServiceGenerator) {

    /**
     * A getter: each access asks serviceGenerator for the service again.
     */
    private val api get() = serviceGenerator.getService(ProfileApi::class)

    /**
     * groupId goes out as the "group" query and language as "lng"; the response comes back parsed
     * as ProfileResponse.
     */
    suspend fun fetchProfile(
        token: String,
        appId: String,
        groupId: Int,
        language: String,
        deviceId: String,
    ): ProfileResponse = api.getProfile(token, appId, groupId, language, deviceId)

    /**
     * Arguments reach the request in a different order from these parameters: token, last here, is
     * sent first.
     */
    suspend fun updateUserData(
        isNotificationsEnabled: Boolean,
        isMarketingNotificationsEnabled: Boolean,
        firebaseToken: String,
        type: MobileServices,
        projectNumber: String,
        appGuid: String,
        token: String,
    ) {
        // The token travels as a header and the rest as the JSON body, whose keys come from
        // UserDataRequest's SerializedName names, e.g. firebaseToken is sent as pushToken.
        api.updateUserData(
            token,
            UserDataRequest(isNotificationsEnabled, isMarketingNotificationsEnabled, firebaseToken, type, projectNumber, appGuid),
        )
    }

    /** The back end's profile service. */
    interface ProfileApi {
        @GET("/Account/v1/Mb/GetProfile")
        suspend fun getProfile(
            @Header("Authorization") token: String,
            @Query("appId") appId: String,
            @Query("group") groupId: Int,
            @Query("lng") language: String,
            @Query("deviceId") deviceId: String,
        ): ProfileResponse

        @POST("/Account/v1/Mb/UpdateUserData")
        suspend fun updateUserData(@Header("Authorization") token: String, @Body request: UserDataRequest)
    }

    /** The device's push settings as the back end takes them. */
    data class UserDataRequest(
        @SerializedName("notifications") val isNotificationsEnabled: Boolean,
        @SerializedName("marketingNotifications") val isMarketingNotificationsEnabled: Boolean,
        @SerializedName("pushToken") val firebaseToken: String,
        @SerializedName("services") val type: MobileServices,
        @SerializedName("projectNumber") val projectNumber: String,
        @SerializedName("appGuid") val appGuid: String,
    )
}
