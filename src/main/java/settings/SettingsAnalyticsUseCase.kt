package settings

import org.melvorix.analytics.domain.AnalyticsTracker
import remoteconfigmodels.RemoteConfigModel

/**
 * Reports to analytics which remote config the app runs with: whether it came from the back end
 * or is the kept one, and its main switches.
 */
class SettingsAnalyticsUseCase(private val analyticsTracker: AnalyticsTracker) {
    operator fun invoke(settings: SettingsUseCase, config: RemoteConfigModel, loaded: Boolean, authorized: Boolean) {
        analyticsTracker.trackEvent(
            EVENT,
            mapOf(
                "app_id" to settings.appId(),
                "installation_id" to settings.installationId(),
                "loaded" to loaded,
                "authorized" to authorized,
                "betting_disabled" to config.isBettingDisabled,
            ),
        )
    }

    companion object {
        const val EVENT = "remote_config"
    }
}
