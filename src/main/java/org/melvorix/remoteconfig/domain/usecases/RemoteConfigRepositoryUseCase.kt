package org.melvorix.remoteconfig.domain.usecases

import config.ConfigRepository
import remoteconfigmodels.RemoteConfigModel

/**
 * The remote config kept from the last load (the default one before any): what the app starts
 * with until the back end's config comes.
 */
class RemoteConfigRepositoryUseCase(private val configRepository: ConfigRepository) {
    operator fun invoke(): RemoteConfigModel = configRepository.getConfig()
}
