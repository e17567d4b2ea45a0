package org.melvorix.remoteconfig.domain.usecases

import config.ConfigRepository
import remoteconfigmodels.RemoteConfigModel

/**
 * The remote config that the app runs with now.
 */
class GetRemoteConfigUseCase(private val configRepository: ConfigRepository) {
    operator fun invoke(): RemoteConfigModel = configRepository.getConfig()
}
