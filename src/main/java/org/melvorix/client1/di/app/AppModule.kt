package org.melvorix.client1.di.app

import android.content.Context
import app.settings2.DebugSettings
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.trackers.LogAnalyticsSink
import requestparams.RequestParamsDataSource
import settings.ApplicationSettingsDataSource
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import snackbar.SnackbarManager
import cache.CacheClearer
import com.melvorix.onexcore.OneXCoreService
import com.melvorix.onexuser.domain.user.UserInteractor
import datasource.BalanceDependency
import flags.FlagsRepository
import logging.LogManager
import org.melvorix.client1.util.Foreground
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import settings.AppSettings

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

    /** The app's error handler: a failure is shown as a snackbar on the screen in [foreground]. */
    @Suppress("UNUSED_PARAMETER")
    fun provideErrorHandler(
        app: AppSettings,
        events: ResourceManager,
        foreground: Foreground,
        context: Context,
        useCase: GetRemoteConfigUseCase,
        prefs: FlagsRepository,
        remote: dagger.Lazy<CacheClearer>,
    ): ErrorHandler = ErrorHandler(events, SnackbarManager(), foreground, LogManager())

    /** The app's settings as the error handler takes them. */
    fun provideAppSettings(): AppSettings = AppSettings()

    /** The device's part of the core service: the app's [context]. */
    fun provideBalanceDependency(context: Context): BalanceDependency = BalanceDependency(context)

    /** The core service of the app's requests: their parameters and the user signed in. */
    @Suppress("UNUSED_PARAMETER")
    fun provideUserManager(
        balanceDependency: BalanceDependency,
        requestParams: RequestParamsDataSource,
        flagsRepository: FlagsRepository,
        userInteractor: UserInteractor,
    ): OneXCoreService = OneXCoreService(requestParams, userInteractor)

    fun providePreferencesService(context: Context): prefs.PreferencesService = prefs.PreferencesService(context)

    fun provideSettingsService(): settings.SettingsService = settings.SettingsService()

    fun provideNetworkService(): transport.NetworkService = transport.NetworkService()

    fun provideService(coreService: OneXCoreService): service.ServiceInterface = service.ServiceInterface(coreService)

    fun provideUtilsService(connectivity: com.melvorix.onexcore.utils.ext.ConnectivityExtension): utils.UtilsService = utils.UtilsService(connectivity)

    fun provideTokenService(params: apiparams.AuthParams): prefs.TokenService = prefs.TokenService(params)

    /** The preferences file of the app's settings. */
    const val APP_PREFERENCES = "app_settings"
}
