package com.melvorix.security.impl.domain.phone

import com.melvorix.onexuser.domain.models.TemporaryToken
import pow.GetPowUseCase
import securityrepository.SecurityVerificationRepository

/** Opens a change of the account's phone to [phone] (of calling code [countryCode], country [countryId]) after a proof of work; gives the change's token. */
class PhoneRepository(private val repository: SecurityVerificationRepository, private val getPowUseCase: GetPowUseCase) {
    suspend fun changePhone(countryCode: String, phone: String, countryId: Int): TemporaryToken =
        repository.changePhone(countryCode, phone, countryId, getPowUseCase()).temporaryToken
}
