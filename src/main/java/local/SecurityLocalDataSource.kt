package local

import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.models.SecurityLevel
import model.SecurityLevelResult

/**
 * The security level last loaded for this run of the app, and the session key of the signed-in
 * [session].
 */
class SecurityLocalDataSource(private val session: UserSessionDataSource) {
    @Volatile
    private var securityLevel: SecurityLevel = SecurityLevel.UNKNOWN

    @Volatile
    private var securityLevelResult: SecurityLevelResult? = null

    fun getSessionKey(): String = session.sessionKey()

    fun getSecurityLevel(): SecurityLevel = securityLevel

    fun setSecurityLevel(level: SecurityLevel) {
        securityLevel = level
    }

    fun getSecurityLevelResult(): SecurityLevelResult? = securityLevelResult

    fun setSecurityLevelResult(result: SecurityLevelResult) {
        securityLevelResult = result
    }
}
