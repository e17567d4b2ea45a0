package org.melvorix.client1.di.app

import android.content.Context
import app.settings2.DebugSettings
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.trackers.LogAnalyticsSink
import requestparams.RequestParamsDataSource
import settings.ApplicationSettingsDataSource
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import snackbar.SnackbarManager

/** Makes the app-wide objects of the user interface that the factories of this package hand on. */
object AppModule {
    /** The snackbar shower; the config and test settings decide nothing about it yet. */
    @Suppress("UNUSED_PARAMETER")
    fun provideSnackbarManager(configUseCase: GetRemoteConfigUseCase, settings: DebugSettings): SnackbarManager =
        SnackbarManager()

    /** The app's settings, kept in the app's settings preferences. */
    fun provideApplicationSettingsDataSource(context: Context): ApplicationSettingsDataSource =
        ApplicationSettingsDataSource(context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE), context.packageName)

    /** The app's analytics tracker, sending to the analytics service. */
    @Suppress("UNUSED_PARAMETER")
    fun provideAnalyticsTracker(context: Context, requestParams: RequestParamsDataSource): AnalyticsTracker =
        AnalyticsTracker(LogAnalyticsSink())

    /** The preferences file of the app's settings. */
    const val APP_PREFERENCES = "app_settings"
}
