package usecases

/** The id of a country's currency; 0 when the country is not known. */
interface GetCurrencyIdByCountryIdUseCase {
    suspend operator fun invoke(countryId: Long): Long
}
