package currency

import com.melvorix.onexuser.domain.repositories.CutCurrencyRepository
import n9.CutCurrency

/** The currencies a user may open an account in, loaded per country and kept while the app runs. */
class CurrencyRepository(private val cutCurrencyRepository: CutCurrencyRepository) {
    private val currencies = java.util.concurrent.ConcurrentHashMap<Int, List<CutCurrency>>()

    /** The currencies of [countryId], loaded from the back end on the first call. */
    suspend fun currencies(countryId: Int): List<CutCurrency> =
        currencies[countryId] ?: cutCurrencyRepository.getCutCurrencies(countryId).also { currencies[countryId] = it }

    /** The kept currencies of [countryId], empty before they are loaded. */
    fun cached(countryId: Int): List<CutCurrency> = currencies[countryId].orEmpty()
}
