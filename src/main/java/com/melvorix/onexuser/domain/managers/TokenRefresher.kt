package com.melvorix.onexuser.domain.managers

import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import com.melvorix.onexuser.domain.repositories.TokenAuthRepository
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import requestparams.RequestParamsDataSource
import retrofit2.HttpException

/**
 * Runs requests that need the signed-in user's token. The block gets the token as an
 * authorization header value ("Bearer ..."). An access token that has expired is renewed before
 * the block runs; when the back end answers the block with 401 the token is renewed once and the
 * block runs again. Renewals are made one at a time. With no signed-in user, or when the back end
 * refuses to renew the session, the session is ended and [UnauthorizedException] is thrown. The
 * pair is renewed through [tokenAuthRepository].
 */
class TokenRefresher(
    private val session: UserSessionDataSource,
    private val tokenAuthRepository: TokenAuthRepository,
    private val clock: () -> Long = { System.currentTimeMillis() / 1000 },
) : ManagerMarker {

    private val refreshLock = Mutex()

    suspend fun <T> runWithToken(block: suspend (token: String) -> T): T =
        runWithToken { token, _ -> block(token) }

    /** As [runWithToken]; the block also gets the signed-in user's id. */
    suspend fun <T> runWithToken(block: suspend (token: String, userId: Long) -> T): T {
        val token = validToken()
        return try {
            block(token, session.userId())
        } catch (error: HttpException) {
            if (error.code() != HTTP_UNAUTHORIZED) throw error
            block(renew(token), session.userId())
        }
    }

    /**
     * As [runWithToken]; the block also gets when the token it runs with expires, in seconds since
     * the epoch.
     */
    suspend fun <T> refreshWithTimestamp(block: suspend (token: String, expiresAt: Long) -> T): T =
        runWithToken { token, _ -> block(token, session.expiresAt()) }

    /** Whether a user is signed in. */
    fun isAuthorized(): Boolean = session.isAuthorized()

    /** Renews the session's token pair now and returns the new token. */
    suspend fun refreshToken(): String = renew(validToken())

    suspend fun <T> withToken(block: suspend (token: String) -> T): T = runWithToken(block)

    suspend fun <T> withValidToken(block: suspend (token: String) -> T): T = runWithToken(block)

    suspend fun <T> withFreshToken(block: suspend (token: String) -> T): T = runWithToken(block)

    suspend fun <T> withRefreshedToken(block: suspend (token: String) -> T): T = runWithToken(block)

    suspend fun <T> withRefreshedToken(block: suspend (token: String, userId: Long) -> T): T = runWithToken(block)

    suspend fun <T> refreshToken(block: suspend (token: String) -> T): T = runWithToken(block)

    suspend fun <T> refresh(block: suspend (token: String) -> T): T = runWithToken(block)

    suspend fun <T> refreshWithToken(block: suspend (token: String) -> T): T = runWithToken(block)

    suspend fun <T> executeWithToken(block: suspend (token: String) -> T): T = runWithToken(block)

    /** The session's token, renewed first when it has expired. */
    private suspend fun validToken(): String {
        if (!session.isAuthorized()) throw UnauthorizedException()
        val token = bearer(session.accessToken())
        val expiresAt = session.expiresAt()
        return if (expiresAt != 0L && expiresAt <= clock()) renew(token) else token
    }

    /**
     * Renews the token pair unless another caller already did since [staleToken] was read, and
     * returns the token to use. A renewal goes on when its caller is cancelled: the back end drops
     * the old pair once it is asked, so the new one must be kept.
     */
    private suspend fun renew(staleToken: String): String = withContext(NonCancellable) { refreshLock.withLock {
        if (!session.isAuthorized()) throw UnauthorizedException()
        val current = bearer(session.accessToken())
        if (current != staleToken) return@withLock current
        val (accessToken, refreshToken, expiresAt) = try {
            tokenAuthRepository.refreshToken(session.refreshToken())
        } catch (error: HttpException) {
            if (error.code() == HTTP_UNAUTHORIZED) {
                session.clear()
                throw UnauthorizedException("The session could not be renewed")
            }
            throw error
        } catch (missing: BadDataResponseException) {
            session.clear()
            throw UnauthorizedException("The back end sent no token pair")
        }
        if (accessToken.isBlank() || refreshToken.isBlank()) {
            session.clear()
            throw UnauthorizedException("The back end sent no token pair")
        }
        session.saveTokens(accessToken, refreshToken, expiresAt)
        bearer(accessToken)
    } }

    private fun bearer(accessToken: String) = RequestParamsDataSource.BEARER + accessToken

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
