package org.melvorix.app_start.impl.presentation.command.countries_dictionary

import appstart.StartupHandler
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import currency.CancelAutoBetUseCase
import currency.CurrencyRepository
import dictionaries.CountriesRepository
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.presentation.command.loadOrNull

/**
 * The start's currencies step: for a guest, loads the currencies that the user's country allows
 * (for the registration form); a country the dictionary lacks loads none.
 */
class CurrenciesCommand(
    private val oneXCoreService: OneXCoreService,
    private val countriesRepository: CountriesRepository,
    private val currencyRepository: CurrencyRepository,
    private val cancelAutoBetUseCase: CancelAutoBetUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
) : StartupHandler.Command {
    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        if (oneXCoreService.userInteractor.isAuthorized()) return@withContext
        val countryId = loadOrNull { cancelAutoBetUseCase() } ?: return@withContext
        if (loadOrNull { countriesRepository.country(countryId) } == null) return@withContext
        loadOrNull { currencyRepository.currencies(countryId) }
        Unit
    }
}
