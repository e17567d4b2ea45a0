/*
 * Implements the security repository on top of a local store for the session key and cached
 * security data, a remote data source for server calls, and request parameters for the session key
 * and user id. Most authenticated calls run inside tokenRefresher.withToken, which supplies the
 * token, while getPromotion and closeSession take the token from the caller. Among the shown
 * methods, getSecurityLevel alone writes the security cache, and getProtectionStage reads that
 * cache before falling back to it.
 */
package com.melvorix.security.impl.data.repositories

import api.ExceptAuthenticatorRequest
import api.SecretQuestionRequest
import api.SessionIdRequest
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.models.SecurityLevel
import local.SecurityLocalDataSource
import mapper.mapSecretQuestion
import mapper.mapSecurityLevelResult
import model.SecretQuestion
import model.SecurityLevelResult
import remote.SecurityRemoteDataSource
import repository.SecurityRepository
import requestparams.RequestParamsDataSource

class SecurityRepositoryImpl(
    private val securityLocalDataSource: SecurityLocalDataSource,
    private val securityRemoteDataSource: SecurityRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
): SecurityRepository {

    /**
     * Reads the key from the local data source, whereas the remote calls below send the key from
     * requestParamsDataSource.
     */
    override fun getSessionKey(): String = securityLocalDataSource.getSessionKey()

    /**
     * Needs no token; each returned question is mapped in order, so an empty server list gives an
     * empty result.
     */
    @Throws(ServerException::class)
    suspend fun getSecretQuestions(language: String): List<SecretQuestion> =
        securityRemoteDataSource.getSecretQuestions(language).questions.map { mapSecretQuestion(it) }

    /**
     * The result is the value flag from the server response.
     */
    suspend fun setSecretQuestion(language: String, questionId: Int, questionText: String, answer: String): Boolean =
        tokenRefresher.withToken { token ->
            securityRemoteDataSource.setSecretQuestion(
                token = token,
                secretQuestionRequest = SecretQuestionRequest(
                    language = language,
                    questionId = questionId,
                    questionText = questionText,
                    answer = answer
                ),
                sessionToken = requestParamsDataSource.getSessionKey(),
            ).value
        }

    override suspend fun getPromotion(token: String): String {
        // A null status becomes an empty string through orEmpty.
        return securityRemoteDataSource.getPromotion(token, requestParamsDataSource.getSessionKey()).promotionStatus.status.orEmpty()
    }

    override suspend fun getSecurityLevel(force: Boolean): SecurityLevelResult {
        val cachedResult = securityLocalDataSource.getSecurityLevelResult()
        // With force false and a cached result, no network call is made; otherwise the level is
        // fetched again.
        if (!force && cachedResult != null) return cachedResult
        return tokenRefresher.withToken { token ->
            val response = securityRemoteDataSource.getSecurityLevel(
                token = token,
                sessionToken = requestParamsDataSource.getSessionKey(),
                userId = requestParamsDataSource.getUserId()
            )
            val securityLevelResult = mapSecurityLevelResult(response.first)
            // The stage string must be one that SecurityLevel.valueOf accepts; the level and the
            // full result are both stored so getProtectionStage can read the level alone.
            val securityLevelStage = SecurityLevel.Companion.valueOf(securityLevelResult.securityStage)
            securityLocalDataSource.setSecurityLevel(securityLevelStage)
            securityLocalDataSource.setSecurityLevelResult(securityLevelResult)
            securityLevelResult
        }
    }

    override suspend fun resetAllSession(exceptAuthenticator: Boolean): Boolean =
        tokenRefresher.withToken { token ->
            val response = securityRemoteDataSource.resetAllSession(
                token = token,
                sessionToken = requestParamsDataSource.getSessionKey(),
                exceptAuthenticator = ExceptAuthenticatorRequest(exceptAuthenticator),
                1
            )
            // An empty response counts as success and yields true; otherwise the server's value is
            // returned.
            if (!response.isEmpty()) response.value else true
        }

    override suspend fun closeSession(token: String, sessionId: String) {
        securityRemoteDataSource.closeSession(
            token = token,
            sessionId = SessionIdRequest(sessionId),
            sessionToken = requestParamsDataSource.getSessionKey(),
            1
        )
    }

    override suspend fun getProtectionStage(force: Boolean): SecurityLevel {
        // Forcing skips both caches and refreshes them through getSecurityLevel(true).
        if (force) return SecurityLevel.Companion.valueOf(getSecurityLevel(true).securityStage)

        // UNKNOWN is treated as no cached level, and getSecurityLevel(false) then returns the
        // cached result if present or else fetches and stores it.
        return securityLocalDataSource.getSecurityLevel().takeIf { it != SecurityLevel.UNKNOWN } ?: run {
            val securityLevelResult = getSecurityLevel(false)
            SecurityLevel.Companion.valueOf(securityLevelResult.securityStage)
        }
    }

    companion object
}
