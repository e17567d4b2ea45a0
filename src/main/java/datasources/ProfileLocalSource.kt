package datasources

import com.melvorix.onexcore.domain.models.MobileServices
import network.ServiceGenerator
import retrofit2.HttpException
import retrofit2.Response

/**
 * The profile on the back end (the remote source, whatever its name says): reads the profile and
 * sends the push settings. An answer other than 2xx is thrown as [HttpException], so that a 401
 * reaches the token refresher.
 */
class ProfileLocalSource(private val serviceGenerator: ServiceGenerator) {

    private fun service() = serviceGenerator.getService(ProfileService::class)

    suspend fun fetchProfile(
        token: String,
        appId: String,
        groupId: Int,
        langId: String,
        deviceId: String,
    ): Response<ProfileResponse> = service().getProfile(token, appId, groupId, langId, deviceId).orThrow()

    suspend fun updateUserData(
        isNotificationsEnabled: Boolean,
        isMarketingNotificationsEnabled: Boolean,
        firebaseToken: String,
        type: MobileServices,
        projectNumber: String,
        appGuid: String,
        token: String,
    ) {
        service().updateUserData(
            token,
            UserDataRequest(isNotificationsEnabled, isMarketingNotificationsEnabled, firebaseToken,
                type.code, projectNumber, appGuid),
        ).orThrow()
    }

    private fun <T> Response<T>.orThrow(): Response<T> = if (isSuccessful) this else throw HttpException(this)
}
