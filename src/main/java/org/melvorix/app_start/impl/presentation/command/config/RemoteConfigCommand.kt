package org.melvorix.app_start.impl.presentation.command.config

import appstart.StartupHandler
import com.melvorix.onexcore.OneXCoreService
import coroutines.CoroutineDispatchers
import java.io.IOException
import kotlinx.coroutines.withContext
import org.melvorix.remoteconfig.domain.usecases.RemoteConfigRepositoryUseCase
import org.melvorix.remoteconfig.domain.usecases.RemoteConfigUseCase
import retrofit2.HttpException
import settings.SettingsAnalyticsUseCase
import settings.SettingsUseCase

/**
 * The start's remote-config step: loads the back end's config (kept for the app and for later
 * starts) and reports which config the app runs with. When the back end can't be reached the app
 * goes on with the config kept from before.
 */
class RemoteConfigCommand(
    private val oneXCoreService: OneXCoreService,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val remoteConfigRepositoryUseCase: RemoteConfigRepositoryUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val settingsUseCase: SettingsUseCase,
    private val settingsAnalyticsUseCase: SettingsAnalyticsUseCase,
) : StartupHandler.Command {

    /** Reads the kept config at once, so the first screens don't wait for the disk. */
    override fun initialize() {
        remoteConfigRepositoryUseCase()
    }

    override suspend fun execute() = withContext(coroutineDispatchers.io) {
        val loaded = try {
            remoteConfigUseCase()
        } catch (error: IOException) {
            null
        } catch (error: HttpException) {
            null
        }
        settingsAnalyticsUseCase(
            settingsUseCase,
            loaded ?: remoteConfigRepositoryUseCase(),
            loaded = loaded != null,
            authorized = oneXCoreService.userInteractor.isAuthorized(),
        )
    }
}
