package remoteconfig

import config.ConfigRepository
import org.melvorix.remoteconfig.domain.usecases.ClearActiveConfigUseCase

/** The remote-config feature as the logout graph takes it. */
class RemoteConfigFeature(private val configRepository: ConfigRepository) {
    fun clearActiveConfigUseCase() = ClearActiveConfigUseCase(configRepository)
    fun getRemoteConfigUseCase() = org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase(configRepository)
}
