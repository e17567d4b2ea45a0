package com.melvorix.security.impl.domain.phone

import com.melvorix.onexuser.domain.models.TemporaryToken
import securitymodel.CodeSendResult
import securityrepository.SecurityVerificationRepository

/** Asks the back end to send the first code of the change that [TemporaryToken] stands for; gives the wait before another. */
class SendSmsCodeUseCase(private val repository: SecurityVerificationRepository) {
    suspend operator fun invoke(token: TemporaryToken): CodeSendResult = repository.sendOrResendCode(token, needToken = true, messageId = "")
}
