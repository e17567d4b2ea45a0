package dictionaries

import countries.CountryInfo
import countries.CountryInfoRepository

/** The countries dictionary looked up by id. */
class CountriesRepository(private val countryInfoRepository: CountryInfoRepository) {
    /** The country [countryId], or null when the dictionary has none. */
    suspend fun country(countryId: Int): CountryInfo? =
        countryInfoRepository.getCountries().firstOrNull { it.id == countryId.toLong() }
}
