package f9

import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Tells the back end the signed-in user's new language [code] (for its messages and mail). */
class SendChangeLanguageUseCase(private val serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    suspend fun send(code: String) {
        tokenRefresher.runWithToken { token: String ->
            serviceGenerator.getService(ChangeLanguageService::class).changeLanguage(token, ChangeLanguageRequest(code))
        }
    }
}

/** The body of a language change. */
data class ChangeLanguageRequest(val language: String)

/** The back end's language change. */
interface ChangeLanguageService {
    @POST("Account/v1/ChangeLanguage")
    suspend fun changeLanguage(@Header("Authorization") token: String, @Body request: ChangeLanguageRequest)
}
