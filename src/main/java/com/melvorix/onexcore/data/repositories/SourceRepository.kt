package com.melvorix.onexcore.data.repositories

import settings.ApplicationSettingsDataSource

/** Where requests come from, as the back end knows it: the app's id and this installation's id. */
class SourceRepository(private val applicationSettings: ApplicationSettingsDataSource) {
    fun getAppId(): String = applicationSettings.getAppId()

    fun getAppGuid(): String = applicationSettings.getAppGuid()
}
