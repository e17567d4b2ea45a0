package org.melvorix.dravenor.history.domain.usecases

import configmodel.ConfigModel
import configrepository.ConfigRepository

class GetConfigUseCase(private val configRepository: ConfigRepository) {
    /**
     * Asks the repository on each call. Nothing is cached here.
     */
    operator fun invoke(): ConfigModel = configRepository.getConfig()
}
