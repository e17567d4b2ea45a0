/*
 * Builds the dependency graph for one logout dialog. The class is constructed once with 37
 * collaborators and keeps each in a private read-only field. Later, createDialogComponent forwards
 * every one of them, along with three values known only when a dialog is opened, to the create
 * call reached through DaggerLogoutDialogComponent.factory(). Data flows one way, from constructor
 * to fields to that call, and nothing is changed after construction. Every component this factory
 * produces is therefore given the same collaborator references.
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
import di.LogoutComponent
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
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.feed.subscriptions.domain.usecases.ClearAllSubscriptionsLocalUseCase
import org.galtalin.aggregator.api.domain.ClearAggregatorSearchCacheUseCase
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
 * Implements LogoutComponent and holds only read-only references; nothing here is created or
 * released, so whoever builds this object decides how long each dependency lives. Adding a dialog
 * dependency takes three matching edits: a constructor parameter here, a parameter on
 * LogoutDialogComponent.Factory.create, and a named argument in createDialogComponent. The named
 * arguments must line up with the create signature. Note that setEditActiveUseCase is typed
 * DeleteOrderUseCase, an import alias for editing.DeleteOrderUseCase2, and clearUserInfoUseCase is
 * typed UserInfoCleaner, an alias for userinfo.ClearUserInfoUseCase.
 */
class LogoutComponentFactoryImpl(
    private val authRegAnalytics: AuthRegAnalytics,
    private val authFatmanLogger: AuthFatmanLogger,
    private val shortCutManager: ShortCutManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val remoteConfigFeature: RemoteConfigFeature,
    private val taxFeature: TaxFeature,
    private val errorHandler: ErrorHandler,
    private val appsFlyerLoggerProvider: AppsFlyerLoggerProvider,
    private val serviceGenerator: ServiceGenerator,
    private val clearGamesPreferencesUseCase: ClearGamesPreferencesUseCase,
    private val clearAggregatorSearchCacheUseCase: ClearAggregatorSearchCacheUseCase,
    private val clearAllSubscriptionsLocalUseCase: ClearAllSubscriptionsLocalUseCase,
    private val resetConsultantChatCacheUseCase: ResetConsultantChatCacheUseCase,
    private val demoConfigFeature: SessionDependency,
    private val getApplicationIdUseCase: GetApplicationIdUseCase,
    private val resourceManager: ResourceManager,
    private val analyticsTracker: AnalyticsTracker,
    private val keyStoreProvider: KeyStoreProvider,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val clearLocalGeoIpUseCase: ClearLocalGeoIpUseCase,
    private val gameBroadcastingServiceFactory: GameBroadcastingServiceFactory,
    private val clearRulesUseCase: ClearRulesUseCase,
    private val deleteAllViewedGamesUseCase: DeleteAllViewedGamesUseCase,
    private val clearFavoriteCacheUseCase: ClearFavoriteCacheUseCase,
    private val logoutFeature: LogoutFeature,
    private val clearAggregatorWarningUseCase: ClearAggregatorWarningUseCase,
    private val clearLimitsLockScreensDataUseCase: ClearLimitsLockScreensDataUseCase,
    private val clearAvailableLimitsDataUseCase: ClearAvailableLimitsDataUseCase,
    private val clearMessagesCacheUseCase: ClearMessagesCacheUseCase,
    private val setEditActiveUseCase: DeleteOrderUseCase,
    private val clearDailyTasksCacheUseCase: ClearDailyTasksCacheUseCase,
    private val sessionTimerRepository: SessionTimerRepository,
    private val clearUserInfoUseCase: UserInfoCleaner,
    private val userPassRepository: UserPassRepository,
    private val targetStatsRepository: TargetStatsRepository,
    private val tokenRefresher: TokenRefresher,
    private val profileRepository: ProfileRepository
) : LogoutComponent {

    // Only isInvisibleDialog, showDefaultMessage and screenName vary between calls, and they are
    // handed on unchanged with no checks. Two calls with the same three arguments therefore build
    // components from identical inputs. Whether each call yields a distinct component object is
    // decided by the factory behind DaggerLogoutDialogComponent, not by this method.
    fun createDialogComponent(
        isInvisibleDialog: Boolean,
        showDefaultMessage: Boolean,
        screenName: String
    ): LogoutDialogComponent {
        // Arguments are passed by name, so their order here need not follow the declaration order
        // of the create parameters. For instance, clearAvailableLimitsDataUseCase comes before
        // clearLimitsLockScreensDataUseCase here but after it in LogoutDialogComponent.Factory.
        // The plain values sit among the dependencies: isInvisibleDialog and showDefaultMessage
        // are the sixth and seventh parameters and screenName the tenth. Naming them keeps the two
        // Booleans from being swapped without notice.
        return DaggerLogoutDialogComponent.factory()
            .create(
                coroutineDispatchers = coroutineDispatchers,
                remoteConfigFeature = remoteConfigFeature,
                demoConfigFeature = demoConfigFeature,
                logoutFeature = logoutFeature,
                taxFeature = taxFeature,
                isInvisibleDialog = isInvisibleDialog,
                showDefaultMessage = showDefaultMessage,
                authRegAnalytics = authRegAnalytics,
                authFatmanLogger = authFatmanLogger,
                screenName = screenName,
                serviceGenerator = serviceGenerator,
                errorHandler = errorHandler,
                shortCutManager = shortCutManager,
                tokenRefresher = tokenRefresher,
                appsFlyerLoggerProvider = appsFlyerLoggerProvider,
                clearAggregatorSearchCacheUseCase = clearAggregatorSearchCacheUseCase,
                clearGamesPreferencesUseCase = clearGamesPreferencesUseCase,
                clearAllSubscriptionsLocalUseCase = clearAllSubscriptionsLocalUseCase,
                resetConsultantChatCacheUseCase = resetConsultantChatCacheUseCase,
                resourceManager = resourceManager,
                analyticsTracker = analyticsTracker,
                appsFlyerLogger = appsFlyerLogger,
                keyStoreProvider = keyStoreProvider,
                clearLocalGeoIpUseCase = clearLocalGeoIpUseCase,
                gameBroadcastingServiceFactory = gameBroadcastingServiceFactory,
                getApplicationIdUseCase = getApplicationIdUseCase,
                clearRulesUseCase = clearRulesUseCase,
                deleteAllViewedGamesUseCase = deleteAllViewedGamesUseCase,
                clearFavoriteCacheUseCase = clearFavoriteCacheUseCase,
                clearAggregatorWarningUseCase = clearAggregatorWarningUseCase,
                clearAvailableLimitsDataUseCase = clearAvailableLimitsDataUseCase,
                clearLimitsLockScreensDataUseCase = clearLimitsLockScreensDataUseCase,
                clearMessagesCacheUseCase = clearMessagesCacheUseCase,
                setEditActiveUseCase = setEditActiveUseCase,
                clearDailyTasksCacheUseCase = clearDailyTasksCacheUseCase,
                sessionTimerRepository = sessionTimerRepository,
                clearUserInfoUseCase = clearUserInfoUseCase,
                userPassRepository = userPassRepository,
                targetStatsRepository = targetStatsRepository,
                profileRepository = profileRepository
            )
    }
}
