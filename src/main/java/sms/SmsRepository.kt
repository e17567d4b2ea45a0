package sms

import com.melvorix.onexuser.domain.models.TemporaryToken
import securitymodel.CodeSendResult
import securityrepository.SecurityVerificationRepository

/** Has the back end send the code of the change [TemporaryToken] stands for. */
class SmsRepository(private val repository: SecurityVerificationRepository) {
    suspend fun sendCode(token: TemporaryToken): CodeSendResult = repository.sendOrResendCode(token, needToken = true, messageId = "")
}
