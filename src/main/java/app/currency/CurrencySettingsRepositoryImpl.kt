/*
 * Answers currency rate requests by passing the id straight to the local data source, with no
 * caching or conversion.
 */
package app.currency

import currencysettings.CurrencySettingsRepository
import org.melvorix.make_bet_settings.impl.data.currency.datasource.local.CurrencySettingsLocalDataSource

class CurrencySettingsRepositoryImpl(
    private val localDataSource: CurrencySettingsLocalDataSource,
) : CurrencySettingsRepository {

    override suspend fun loadCurrencyRate(id: Long): Double =
        localDataSource.getCurrencyRate(id)
}
