/*
 * Builds the logout dialog's view model factory once per component and injects it into each
 * LogoutDialog. A caller gets a Factory from factory(), passes every dependency and the dialog's
 * own settings to create, then calls inject on the dialog. create wraps each needed value in a
 * Provider and hands them to LogoutDialogViewModelFactory.create. inject wraps the resulting
 * factory in a ViewModelFactory keyed by LogoutDialogViewModel.
 */
package app.cleanup

import aggregatorcache.ClearAggregatorWarningUseCase
import appsflyer.AppsFlyerLoggerProvider
import authanalytics.AuthLogger
import authanalytics.AuthRegAnalytics
import authlogging.AuthFatmanLogger
import broadcasting.GameBroadcastingServiceFactory
import com.melvorix.onexcore.domain.usecase.GetApplicationIdUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import dailytasks.ClearDailyTasksCacheUseCase
import democonfig.SessionDependency
import editing.DeleteOrderUseCase2
import favoritecache.ClearFavoriteCacheUseCase
import gamespreferences.ClearGamesPreferencesUseCase
import geoip.ClearLocalGeoIpUseCase
import javax.inject.Provider
import keystore.KeyStoreProvider
import limits.ClearAvailableLimitsDataUseCase
import limits.ClearLimitsLockScreensDataUseCase
import logoutfeature.LogoutFeature
import messages.ClearMessagesCacheUseCase
import network.ServiceGenerator
import org.galtalin.aggregator.api.domain.ClearAggregatorSearchCacheUseCase
import org.galtalin.logout.impl.domain.usecases.LogoutUseCaseFactory
import org.galtalin.logout.impl.presentation.LogoutDialog
import org.galtalin.logout.impl.presentation.LogoutDialogInjector
import org.galtalin.logout.impl.presentation.LogoutDialogViewModel
import org.galtalin.logout.impl.presentation.LogoutDialogViewModelFactory
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.feed.subscriptions.domain.usecases.ClearAllSubscriptionsLocalUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import remoteconfig.RemoteConfigFeature
import resources.ResourceManager
import rules.ClearRulesUseCase
import sessiontimer.SessionTimerRepository
import shortcuts.ShortCutManager
import targetstats.TargetStatsRepository
import tax.TaxFeature
import userinfo.ClearUserInfoUseCase
import userpass.UserPassRepository
import usersettings.SettingsRepository
import viewedgames.DeleteAllViewedGamesUseCase

/**
 * The logout dialog's graph, kept by hand as a generated component would be: the view model is
 * made from the factory's inputs; the local data is wiped by the logout feature's storage clearer.
 * Inputs that the dialog's view model doesn't reach have no user here.
 */
class DaggerLogoutDialogComponent private constructor(
    private val viewModelFactory: LogoutDialogViewModelFactory,
) : LogoutDialogComponent {

    /**
     * This may be called for any number of dialogs. Each call builds a fresh one-entry map, but
     * every entry points at the same view model factory held by this component.
     */
    override fun inject(dialog: LogoutDialog) {
        // The single entry ties LogoutDialogViewModel's class to the factory built in create, and
        // LogoutDialogInjector hands that wrapper to the dialog.
        LogoutDialogInjector.injectViewModelFactory(
            dialog,
            ViewModelFactory(mapOf(LogoutDialogViewModel::class.java to viewModelFactory)),
        )
    }

    /**
     * This class is private and stateless: outside code reaches it only through factory(), and one
     * instance can build any number of components.
     */
    private class Factory : LogoutDialogComponent.Factory {
        /**
         * Each call produces an independent component. isInvisibleDialog, showDefaultMessage and
         * screenName are per-dialog values fixed here, so a dialog with other settings needs its
         * own component. The Provider arguments below are positional and must keep the parameter
         * order of LogoutDialogViewModelFactory.create. Most Providers return a value captured
         * here, but some do work on each get: a new SettingsRepository over serviceGenerator, a
         * new AuthLogger over analyticsTracker, and the feature calls for the active-config
         * clearer, the storage clearer and the demo-config scenario. These run at each get, not at
         * create time.
         */
        override fun create(
            coroutineDispatchers: CoroutineDispatchers,
            remoteConfigFeature: RemoteConfigFeature,
            demoConfigFeature: SessionDependency,
            logoutFeature: LogoutFeature,
            taxFeature: TaxFeature,
            isInvisibleDialog: Boolean,
            showDefaultMessage: Boolean,
            authRegAnalytics: AuthRegAnalytics,
            authFatmanLogger: AuthFatmanLogger,
            screenName: String,
            serviceGenerator: ServiceGenerator,
            errorHandler: ErrorHandler,
            shortCutManager: ShortCutManager,
            tokenRefresher: TokenRefresher,
            appsFlyerLoggerProvider: AppsFlyerLoggerProvider,
            clearAggregatorSearchCacheUseCase: ClearAggregatorSearchCacheUseCase,
            clearGamesPreferencesUseCase: ClearGamesPreferencesUseCase,
            clearAllSubscriptionsLocalUseCase: ClearAllSubscriptionsLocalUseCase,
            resetConsultantChatCacheUseCase: ResetConsultantChatCacheUseCase,
            resourceManager: ResourceManager,
            analyticsTracker: AnalyticsTracker,
            appsFlyerLogger: AppsFlyerLogger,
            keyStoreProvider: KeyStoreProvider,
            clearLocalGeoIpUseCase: ClearLocalGeoIpUseCase,
            gameBroadcastingServiceFactory: GameBroadcastingServiceFactory,
            getApplicationIdUseCase: GetApplicationIdUseCase,
            clearRulesUseCase: ClearRulesUseCase,
            deleteAllViewedGamesUseCase: DeleteAllViewedGamesUseCase,
            clearFavoriteCacheUseCase: ClearFavoriteCacheUseCase,
            clearAggregatorWarningUseCase: ClearAggregatorWarningUseCase,
            clearLimitsLockScreensDataUseCase: ClearLimitsLockScreensDataUseCase,
            clearAvailableLimitsDataUseCase: ClearAvailableLimitsDataUseCase,
            clearMessagesCacheUseCase: ClearMessagesCacheUseCase,
            setEditActiveUseCase: DeleteOrderUseCase2,
            clearDailyTasksCacheUseCase: ClearDailyTasksCacheUseCase,
            sessionTimerRepository: SessionTimerRepository,
            clearUserInfoUseCase: ClearUserInfoUseCase,
            userPassRepository: UserPassRepository,
            targetStatsRepository: TargetStatsRepository,
            profileRepository: ProfileRepository,
        ): LogoutDialogComponent = DaggerLogoutDialogComponent(
            LogoutDialogViewModelFactory.create(
                Provider { isInvisibleDialog },
                Provider { showDefaultMessage },
                LogoutUseCaseFactory.create(Provider { tokenRefresher }, Provider { SettingsRepository(serviceGenerator) }),
                Provider { remoteConfigFeature.clearActiveConfigUseCase() },
                Provider { logoutFeature.storageClearer() },
                Provider { demoConfigFeature.applyDemoConfigScenario() },
                Provider { authRegAnalytics },
                Provider { AuthLogger(analyticsTracker) },
                Provider { gameBroadcastingServiceFactory },
                Provider { errorHandler },
                Provider { shortCutManager },
                Provider { resourceManager },
                Provider { coroutineDispatchers },
                Provider { authFatmanLogger },
                Provider { screenName },
            ),
        )
    }

    /**
     * factory() is the only way in from outside, since the constructor is private.
     */
    companion object {
        @JvmStatic
        fun factory(): LogoutDialogComponent.Factory = Factory()
    }
}
