/*
 * Defines the contract for the logout dialog's component: a factory that takes every collaborator
 * the dialog needs plus three per-dialog values, and a component that accepts a LogoutDialog
 * through inject. LogoutComponentFactoryImpl supplies all 40 arguments by name, from its fields
 * and from its createDialogComponent parameters. The required order is create first, then inject
 * on the component it returns. These interfaces hold no state of their own; any state lives in the
 * objects passed to create.
 */
package app.cleanup

import aggregatorcache.ClearAggregatorWarningUseCase
import appsflyer.AppsFlyerLoggerProvider
import authanalytics.AuthRegAnalytics
import broadcasting.GameBroadcastingServiceFactory
import com.melvorix.onexcore.domain.usecase.GetApplicationIdUseCase
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.data.profile.ProfileRepository
import dailytasks.ClearDailyTasksCacheUseCase
import democonfig.SessionDependency
import coroutines.CoroutineDispatchers
import authlogging.AuthFatmanLogger
import favoritecache.ClearFavoriteCacheUseCase
import gamespreferences.ClearGamesPreferencesUseCase
import geoip.ClearLocalGeoIpUseCase
import keystore.KeyStoreProvider
import limits.ClearAvailableLimitsDataUseCase
import limits.ClearLimitsLockScreensDataUseCase
import logoutfeature.LogoutFeature
import messages.ClearMessagesCacheUseCase
import network.ServiceGenerator
import editing.DeleteOrderUseCase2 as DeleteOrderUseCase
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.feed.subscriptions.domain.usecases.ClearAllSubscriptionsLocalUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.galtalin.aggregator.api.domain.ClearAggregatorSearchCacheUseCase
import org.galtalin.logout.impl.presentation.LogoutDialog
import remoteconfig.RemoteConfigFeature
import resources.ResourceManager
import rules.ClearRulesUseCase
import sessiontimer.SessionTimerRepository
import shortcuts.ShortCutManager
import targetstats.TargetStatsRepository
import tax.TaxFeature
import userinfo.ClearUserInfoUseCase as UserInfoCleaner
import userpass.UserPassRepository
import viewedgames.DeleteAllViewedGamesUseCase

/**
 * inject is the component's only member. A dialog can only be passed to it after create has
 * produced the component, since this interface offers no other way to obtain one.
 */
public interface LogoutDialogComponent {
    public fun inject(dialog: LogoutDialog)

    /**
     * Every create argument is required, with no default values and no nullable types, so a caller
     * must supply all of them on each call.
     */
    public interface Factory {
        // Three of the forty parameters are plain values rather than dependencies:
        // isInvisibleDialog, showDefaultMessage and screenName. They are what make one dialog's
        // component differ from another's. The object parameters all have distinct types, so
        // mixing them up fails to compile. The two Booleans, however, could be swapped without
        // notice if passed by position; passing them by name, as LogoutComponentFactoryImpl does,
        // guards against that.
        public fun create(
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
            setEditActiveUseCase: DeleteOrderUseCase,
            clearDailyTasksCacheUseCase: ClearDailyTasksCacheUseCase,
            sessionTimerRepository: SessionTimerRepository,
            clearUserInfoUseCase: UserInfoCleaner,
            userPassRepository: UserPassRepository,
            targetStatsRepository: TargetStatsRepository,
            profileRepository: ProfileRepository
        ): LogoutDialogComponent
    }
}
