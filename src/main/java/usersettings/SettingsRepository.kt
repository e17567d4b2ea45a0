package usersettings

import network.ServiceGenerator
import retrofit2.http.Header
import retrofit2.http.POST

/** The user's account on the back end: closes its session. */
class SettingsRepository(private val serviceGenerator: ServiceGenerator) {
    suspend fun logout(token: String) = serviceGenerator.getService(LogoutService::class).logout(token)

    /** The back end's logout. */
    interface LogoutService {
        @POST("/UserAuth/Logout")
        suspend fun logout(@Header("Authorization") token: String)
    }
}
