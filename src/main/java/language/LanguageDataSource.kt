package language

import f9.ChangeLanguageRequest
import f9.ChangeLanguageService
import network.ServiceGenerator

/** The back end's language change, through the app's Retrofit services. */
class LanguageDataSource(private val serviceGenerator: ServiceGenerator) {
    /** Sets [code] as the language of the user whose [token] is given. */
    suspend fun changeLanguage(token: String, code: String) =
        serviceGenerator.getService(ChangeLanguageService::class).changeLanguage(token, ChangeLanguageRequest(code))
}
