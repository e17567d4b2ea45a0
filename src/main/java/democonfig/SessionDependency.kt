package democonfig

import config.ConfigRepository

/** The demo-config feature as the logout graph takes it. */
class SessionDependency(private val configRepository: ConfigRepository) {
    fun applyDemoConfigScenario() = ApplyDemoConfigScenario(configRepository)
}
