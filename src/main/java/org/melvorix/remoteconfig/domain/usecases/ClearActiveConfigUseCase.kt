package org.melvorix.remoteconfig.domain.usecases

import config.ConfigRepository

/** Drops the remote config that the signed-in user ran with. */
class ClearActiveConfigUseCase(private val configRepository: ConfigRepository) {
    operator fun invoke() = configRepository.clear()
}
