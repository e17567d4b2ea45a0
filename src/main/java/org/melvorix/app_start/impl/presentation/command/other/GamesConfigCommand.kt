package org.melvorix.app_start.impl.presentation.command.other

import appstart.StartupHandler
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import gamesconfig.GamesConfigUseCase
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.presentation.command.loadOrNull

/** The start's in-house games step: loads which games the back end runs for the partner. */
class GamesConfigCommand(
    private val oneXCoreService: OneXCoreService,
    private val gamesConfigUseCase: GamesConfigUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
) : StartupHandler.Command {
    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        loadOrNull { gamesConfigUseCase() }
        Unit
    }
}
