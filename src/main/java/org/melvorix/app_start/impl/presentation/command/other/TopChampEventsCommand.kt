/*
 * Loads the top championships' events on the IO dispatcher inside loadOrNull. A
 * BadDataResponseException that escapes it is taken as no result, so the step ends without
 * throwing that exception.
 */
package org.melvorix.app_start.impl.presentation.command.other

import appstart.StartupHandler
import com.melvorix.onexcore.BadDataResponseException
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.presentation.command.loadOrNull
import topchamps.TopChampEventsUseCase

/** The start's top events step: loads the top championships' events; an empty answer loads none. */
class TopChampEventsCommand(
    private val oneXCoreService: OneXCoreService,
    private val topChampEventsUseCase: TopChampEventsUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
) : StartupHandler.Command {
    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        try {
            loadOrNull { topChampEventsUseCase() }
        } catch (error: BadDataResponseException) {
            // The caught error becomes null, which is dropped like any other result; the Unit
            // after it makes execute return Unit.
            null
        }
        Unit
    }
}
