/*
 * Returns the remote config model just as the config repository gives it, with no caching here.
 */
package org.melvorix.dravenor.history.domain.usecases

import remoteconfigmodels.RemoteConfigModel as ConfigModel
import config.ConfigRepository

class GetConfigUseCase(private val configRepository: ConfigRepository) {
    operator fun invoke(): ConfigModel = configRepository.getConfig()
}
