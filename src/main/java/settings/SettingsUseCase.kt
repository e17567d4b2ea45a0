package settings

/**
 * This installation's settings as the app's start reports them: the app's id and the
 * installation's id.
 */
class SettingsUseCase(private val applicationSettings: ApplicationSettingsDataSource) {
    fun appId(): String = applicationSettings.getAppId()

    fun installationId(): String = applicationSettings.getAppGuid()
}
