/*
 * Finds the offset to the server's clock. It reads the local time just before and just after the
 * serverTime request. timeDiffUseCase turns the server's time and both local readings into a
 * difference, which timeStorage keeps together with the receive time.
 */
package org.melvorix.app_start.impl.presentation.command.other

import appstart.StartupHandler
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.presentation.command.loadOrNull
import timediff.TimeDiffRepository
import timediff.TimeDiffUseCase
import timestorage.TimeStorage

/** The start's clock step: measures the difference to the server's clock and keeps it. */
class TimeDiffCommand(
    private val oneXCoreService: OneXCoreService,
    private val timeDiffRepository: TimeDiffRepository,
    private val timeDiffUseCase: TimeDiffUseCase,
    private val timeStorage: TimeStorage,
    private val coroutineDispatchers: CoroutineDispatchers,
) : StartupHandler.Command {
    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        val sentAt = timeDiffUseCase.now()
        // When loadOrNull yields null, nothing is saved and the kept difference stays as it was.
        val serverTime = loadOrNull { timeDiffRepository.serverTime() } ?: return@withContext
        val receivedAt = timeDiffUseCase.now()
        timeStorage.save(timeDiffUseCase(serverTime, sentAt, receivedAt), receivedAt)
    }
}
