package com.melvorix.onexuser.data.changelanguage.repositories

import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import language.LanguageDataSource
import requestparams.RequestParamsDataSource

/** The signed-in user's language on the back end: sent through [languageSource] with the user's token, off the main thread. */
class ChangeLanguageRepositoryImpl(
    private val languageSource: LanguageDataSource,
    private val requestParams: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val dispatchers: CoroutineDispatchers,
) {
    /** Sends [code] as the user's language; by default the one the app's requests now go with. */
    suspend fun changeLanguage(code: String = requestParams.getLanguage()) {
        withContext(dispatchers.io) {
            tokenRefresher.runWithToken { token: String -> languageSource.changeLanguage(token, code) }
        }
    }
}
