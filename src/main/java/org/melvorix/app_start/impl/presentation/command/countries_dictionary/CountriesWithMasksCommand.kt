/*
 * Loads the countries dictionary on the IO dispatcher; a failed load is ignored so that the start
 * goes on.
 */
package org.melvorix.app_start.impl.presentation.command.countries_dictionary

import appstart.StartupHandler
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import dictionaries.CountriesWithMasksUseCase
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.presentation.command.loadOrNull

/** The start's countries step: loads the countries dictionary in the user's language. */
class CountriesWithMasksCommand(
    private val oneXCoreService: OneXCoreService,
    private val countriesWithMasksUseCase: CountriesWithMasksUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
) : StartupHandler.Command {
    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        // A network or HTTP failure gives null here, and the result is dropped.
        loadOrNull { countriesWithMasksUseCase() }
        // Makes execute return Unit, since withContext returns the value of its last line.
        Unit
    }
}
