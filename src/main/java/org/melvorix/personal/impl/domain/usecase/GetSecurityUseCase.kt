package org.melvorix.personal.impl.domain.usecase

import model.SecurityLevelResult
import repository.SecurityRepository

/** The account's security level (the kept one once loaded): whether a phone is bound, a secret question set, the authenticator on. */
class GetSecurityUseCase(private val securityRepository: SecurityRepository) {
    suspend operator fun invoke(): SecurityLevelResult = securityRepository.getSecurityLevel(force = false)
}
