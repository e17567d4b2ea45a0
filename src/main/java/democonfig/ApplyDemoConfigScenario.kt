package democonfig

import config.ConfigRepository

/** Loads the remote config that the back end gives a signed-out (demo) user, and keeps it. */
class ApplyDemoConfigScenario(private val configRepository: ConfigRepository) {
    suspend operator fun invoke() {
        configRepository.loadConfig()
    }
}
