package org.melvorix.app_start.impl.presentation.command.config

import appstart.StartupHandler
import appupdate.AppUpdateRepository
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import geo.GetCurrentCountryIdUseCase
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.presentation.command.loadOrNull
import update.UpdateUseCase

/**
 * The start's update check: asks for a newer build for the user's country and keeps the answer;
 * when the server can't be reached the last answer stays.
 */
class CheckUpdateCommand(
    private val oneXCoreService: OneXCoreService,
    private val updateUseCase: UpdateUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val appUpdateRepository: AppUpdateRepository,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) : StartupHandler.Command {
    private class Answer(val update: AppUpdateRepository.Update?)

    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        val countryId = oneXCoreService.requestParamsDataSource.getCountryId().takeIf { it > 0 }
            ?: loadOrNull { getCurrentCountryIdUseCase() }
        val answer = countryId?.let { loadOrNull { Answer(updateUseCase(it)) } }
        if (answer != null) appUpdateRepository.save(answer.update)
    }
}
