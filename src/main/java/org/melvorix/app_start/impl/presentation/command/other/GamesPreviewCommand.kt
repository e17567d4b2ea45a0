/*
 * Runs the games preview load once on the IO dispatcher, wrapped in loadOrNull, and discards what
 * it returns.
 */
package org.melvorix.app_start.impl.presentation.command.other

import appstart.StartupHandler
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import gamespreview.GamesPreviewUseCase
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.presentation.command.loadOrNull

/** The start's games preview step: loads the in-house games' previews. */
class GamesPreviewCommand(
    private val oneXCoreService: OneXCoreService,
    private val gamesPreviewUseCase: GamesPreviewUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
) : StartupHandler.Command {
    /**
     * Switching to the IO dispatcher keeps the load off the caller's thread.
     */
    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        loadOrNull { gamesPreviewUseCase() }
        // The trailing Unit makes execute return Unit whatever loadOrNull yields.
        Unit
    }
}
