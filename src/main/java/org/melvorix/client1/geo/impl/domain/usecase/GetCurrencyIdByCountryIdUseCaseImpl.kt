/*
 * Looks up a country's currency id by scanning the repository's full country list for a matching
 * id, returning 0 when none matches.
 */
package org.melvorix.client1.geo.impl.domain.usecase

import countries.CountryInfoRepository
import usecases.GetCurrencyIdByCountryIdUseCase

internal class GetCurrencyIdByCountryIdUseCaseImpl(
    private val countryInfoRepository: CountryInfoRepository
) : GetCurrencyIdByCountryIdUseCase {
    override suspend fun invoke(countryId: Long): Long {
        return countryInfoRepository.getCountries().find { it.id == countryId }?.currencyId ?: 0
    }
}
