package repository

import com.melvorix.onexuser.domain.models.SecurityLevel
import model.SecurityLevelResult

/** The account's security: its level, the promotion status and the sessions. */
interface SecurityRepository {
    fun getSessionKey(): String

    suspend fun getPromotion(token: String): String

    suspend fun getSecurityLevel(force: Boolean): SecurityLevelResult

    suspend fun resetAllSession(exceptAuthenticator: Boolean): Boolean

    suspend fun closeSession(token: String, sessionId: String)

    suspend fun getProtectionStage(force: Boolean): SecurityLevel
}
