package dictionaries

import countries.CountryInfo
import countries.CountryInfoRepository

/** Loads the countries dictionary that the phone fields read their countries from; the repository keeps it. */
class CountriesWithMasksUseCase(private val countryInfoRepository: CountryInfoRepository) {
    suspend operator fun invoke(): List<CountryInfo> = countryInfoRepository.getCountries()
}
