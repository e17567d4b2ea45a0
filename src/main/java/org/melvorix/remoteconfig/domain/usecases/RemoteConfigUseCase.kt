package org.melvorix.remoteconfig.domain.usecases

import config.ConfigRepository
import remoteconfigmodels.RemoteConfigModel

/**
 * Loads the remote config from the back end and keeps it: from then on it is the config the app
 * runs with.
 */
class RemoteConfigUseCase(private val configRepository: ConfigRepository) {
    suspend operator fun invoke(): RemoteConfigModel = configRepository.loadConfig()
}
