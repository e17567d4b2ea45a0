/*
 * Reads the current profile, then loads the tax status for its country and profile id.
 */
package org.melvorix.toto_bet.core.domain.usecase

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase

class LoadAndSaveTaxStatusScenario(
    private val getProfileUseCase: GetProfileUseCase,
    private val loadTaxStatusUseCase: LoadTaxStatusUseCase
) {
    suspend operator fun invoke() {
        val profile = getProfileUseCase.getProfile(false)
        // A non-numeric country id such as "abc" becomes 0.
        val countryId = profile.idCountry.toIntOrNull() ?: 0
        loadTaxStatusUseCase(countryId = countryId, profileId = profile.id)
    }
}
