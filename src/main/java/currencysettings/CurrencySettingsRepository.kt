package currencysettings

/** Exchange rates of the user's currencies. */
interface CurrencySettingsRepository {
    /** The rate of the currency [id] against the account's currency. */
    suspend fun loadCurrencyRate(id: Long): Double
}
