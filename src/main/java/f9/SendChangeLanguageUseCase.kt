package f9

import com.melvorix.onexuser.data.changelanguage.repositories.ChangeLanguageRepositoryImpl
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Tells the back end the signed-in user's new language [code] (for its messages and mail), through [repository]. */
class SendChangeLanguageUseCase(private val repository: ChangeLanguageRepositoryImpl) {
    suspend fun send(code: String) {
        repository.changeLanguage(code)
    }
}

/** The body of a language change. */
data class ChangeLanguageRequest(val language: String)

/** The back end's language change. */
interface ChangeLanguageService {
    @POST("Account/v1/ChangeLanguage")
    suspend fun changeLanguage(@Header("Authorization") token: String, @Body request: ChangeLanguageRequest)
}
