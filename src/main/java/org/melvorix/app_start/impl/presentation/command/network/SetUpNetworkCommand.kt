package org.melvorix.app_start.impl.presentation.command.network

import appstart.StartupHandler
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.domain.usecase.DeleteOrderUseCase2

/** The start's network step: resolves the back end's domain before the other commands' requests. */
class SetUpNetworkCommand(
    private val oneXCoreService: OneXCoreService,
    private val deleteOrderUseCase2: DeleteOrderUseCase2,
    private val coroutineDispatchers: CoroutineDispatchers,
) : StartupHandler.Command {
    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        deleteOrderUseCase2()
        Unit
    }
}
