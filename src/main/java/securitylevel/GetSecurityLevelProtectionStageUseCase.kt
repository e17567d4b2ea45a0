package securitylevel

import com.melvorix.onexuser.domain.models.SecurityLevel
import repository.SecurityRepository

/** The account's protection stage; [force] loads it anew from the back end. */
class GetSecurityLevelProtectionStageUseCase(private val securityRepository: SecurityRepository) {
    suspend operator fun invoke(force: Boolean): SecurityLevel = securityRepository.getProtectionStage(force)
}
