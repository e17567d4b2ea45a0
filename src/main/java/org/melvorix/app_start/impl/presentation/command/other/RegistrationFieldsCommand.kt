package org.melvorix.app_start.impl.presentation.command.other

import appstart.StartupHandler
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import org.melvorix.app_start.impl.presentation.command.loadOrNull
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import registration.RegistrationFieldsUseCase

/**
 * The start's registration step: for a guest of an app that takes bets, loads the registration
 * form's required fields unless they are kept already.
 */
class RegistrationFieldsCommand(
    private val oneXCoreService: OneXCoreService,
    private val fieldsRepo: RegistrationFieldsUseCase,
    private val fieldsRule: RegistrationFieldsUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
) : StartupHandler.Command {
    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        if (oneXCoreService.userInteractor.isAuthorized() || getRemoteConfigUseCase().isBettingDisabled) return@withContext
        if (fieldsRule.fields().isEmpty()) loadOrNull { fieldsRepo() }
        Unit
    }
}
