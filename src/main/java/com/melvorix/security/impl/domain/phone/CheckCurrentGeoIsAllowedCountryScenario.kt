package com.melvorix.security.impl.domain.phone

import com.melvorix.onexuser.domain.exceptions.CheckPhoneException
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import securityrepository.SecurityVerificationRepository

/**
 * Checks a number with the back end before it is bound: it must belong to the user's own country.
 * Gives that country's id, or throws CheckPhoneException for a number of another (or no) country.
 */
class CheckCurrentGeoIsAllowedCountryScenario(
    private val repository: SecurityVerificationRepository,
    private val getProfileUseCase: GetProfileUseCase,
) {
    suspend operator fun invoke(phoneWithCode: String): Int {
        val number = repository.validatePhoneNumber(phoneWithCode)
        val profile = getProfileUseCase(false)
        if (!number.countryCode.equals(profile.countryCode, ignoreCase = true)) throw CheckPhoneException()
        return profile.idCountry.toIntOrNull() ?: throw CheckPhoneException()
    }
}
