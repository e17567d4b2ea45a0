/*
 * Passes straight to the repository, which fetches only when the stored status does not match the
 * profile and language.
 */
package org.melvorix.toto_bet.core.domain.usecase

import taxrepository.TotoBetTaxRepository

class LoadTaxStatusUseCase(
    private val totoBetTaxRepository: TotoBetTaxRepository
) {
    operator suspend fun invoke(countryId: Int, profileId: Long) {
        return totoBetTaxRepository.loadTaxStatus(countryId, profileId)
    }
}
