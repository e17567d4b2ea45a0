/*
 * Reads the device's marketing name through marketingNameUseCase on the IO dispatcher. It hands
 * the name to cancelAutoBetUseCase only when the name is not blank and differs from what
 * cancelAutoBetUseCase.marketingName() returns.
 */
package org.melvorix.app_start.impl.presentation.command.marketing_name

import appstart.StartupHandler
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import dictionaries.CancelAutoBetUseCase
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.domain.usecase.MarketingNameUseCase

/** The start's device step: finds the device's marketing name and keeps it when it changed. */
class MobileMarketingNameCommand(
    private val oneXCoreService: OneXCoreService,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val cancelAutoBetUseCase: CancelAutoBetUseCase,
    private val marketingNameUseCase: MarketingNameUseCase,
) : StartupHandler.Command {
    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        val name = marketingNameUseCase()
        // A blank name or an unchanged name writes nothing, so repeated starts on the same device
        // skip the call.
        if (name.isNotBlank() && name != cancelAutoBetUseCase.marketingName()) cancelAutoBetUseCase(name)
    }
}
