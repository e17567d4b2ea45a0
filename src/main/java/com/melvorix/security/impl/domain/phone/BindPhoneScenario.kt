package com.melvorix.security.impl.domain.phone

import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import pow.GetPowUseCase
import securityrepository.SecurityVerificationRepository

/**
 * Begins binding [phone] (without its calling code [countryCode]) of the country [countryId]: the
 * back end opens the change (after a proof of work) and sends its code; the result is what the code
 * screen checks.
 */
class BindPhoneScenario(
    private val repository: SecurityVerificationRepository,
    private val getPowUseCase: GetPowUseCase,
) {
    suspend operator fun invoke(countryCode: String, phone: String, countryId: Int): CheckSmsCodeOperation.BindPhone {
        val change = repository.changePhone(countryCode, phone, countryId, getPowUseCase())
        val sent = repository.sendOrResendCode(change.temporaryToken, needToken = true, messageId = "")
        return CheckSmsCodeOperation.BindPhone(countryCode + phone, sent.timer, change.temporaryToken)
    }
}
