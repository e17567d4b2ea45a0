package phone

import com.melvorix.onexuser.domain.models.TemporaryToken
import securitymodel.CodeSendResult
import securityrepository.SecurityVerificationRepository

/** Asks the back end to send (again) the code of the change that [TemporaryToken] stands for. */
class SmsCodeUseCase(private val repository: SecurityVerificationRepository) {
    suspend operator fun invoke(token: TemporaryToken): CodeSendResult = repository.sendOrResendCode(token, needToken = true, messageId = "")
}
