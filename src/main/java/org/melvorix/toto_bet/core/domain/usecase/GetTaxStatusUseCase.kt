/*
 * Exposes the stored tax status as a flow; it does not start a load.
 */
package org.melvorix.toto_bet.core.domain.usecase

import taxmodel.TaxStatus
import taxrepository.TotoBetTaxRepository
import kotlinx.coroutines.flow.Flow

class GetTaxStatusUseCase(private val totoBetTaxRepository: TotoBetTaxRepository) {
    operator fun invoke(): Flow<TaxStatus> = totoBetTaxRepository.observeTaxStatus()
}
