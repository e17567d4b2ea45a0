/*
 * Posts profile edits and setting changes to the back end through a Retrofit interface, sending
 * the Authorization token and also the session token in the X-Session header on each call.
 */
package datasources

import models.ChangeSettingRequest
import models.EditProfileRequest
import models.EditProfileResponse
import network.ServiceGenerator
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Sends profile and settings changes to the back end. */
class EditProfileRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    /**
     * Fetched from serviceGenerator on each access, since this is a getter and not a stored value.
     */
    private val api get() = serviceGenerator.getService(EditProfileApi::class)

    suspend fun updateProfile(token: String, sessionToken: String, request: EditProfileRequest): EditProfileResponse =
        api.updateProfile(token, sessionToken, request)

    suspend fun changeSetting(token: String, sessionToken: String, request: ChangeSettingRequest): EditProfileResponse =
        api.changeSetting(token, sessionToken, request)

    /** The back end's profile-change endpoints. */
    interface EditProfileApi {
        @POST("/Account/v1/Mb/EditProfile")
        suspend fun updateProfile(@Header("Authorization") token: String, @Header("X-Session") sessionToken: String, @Body request: EditProfileRequest): EditProfileResponse

        // Answers with the same EditProfileResponse type as the profile edit, so callers read both
        // results alike.
        @POST("/Account/v1/Mb/ChangeSetting")
        suspend fun changeSetting(@Header("Authorization") token: String, @Header("X-Session") sessionToken: String, @Body request: ChangeSettingRequest): EditProfileResponse
    }
}
