package app.cleanup

import aggregatorcache.ClearAggregatorWarningUseCase
import aggregatorcache.ClearFavoritesCacheUseCase
import android.content.Context
import android.content.SharedPreferences
import appsflyer.AppsFlyerLoggerProvider
import authanalytics.AuthRegAnalytics
import authorization.GetAuthorizationStateUseCase
import bannerdatasources.BannerLocalDataSource
import banners.BannerSlotMapper
import betsettings.RegistrationResources
import broadcasting.GameBroadcastingServiceFactory
import cleardata.StorageClearer
import com.melvorix.onexcore.domain.usecase.GetApplicationIdUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.profile.ClearProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import dailytasks.ClearDailyTasksCacheUseCase
import democonfig.SessionDependency
import dictionaries.ClearLastDictionariesUpdateUseCase
import editing.DeleteOrderUseCase2
import favoritecache.ClearFavoriteCacheUseCase
import gamespreferences.ClearGamesPreferencesUseCase
import geoip.ClearLocalGeoIpUseCase
import java.security.KeyStore
import java.security.Security
import keystore.KeyStoreProvider
import limits.ClearAvailableLimitsDataUseCase
import limits.ClearLimitsLockScreensDataUseCase
import logoutfeature.LogoutFeature
import messages.ClearMessagesCacheUseCase
import network.ServiceGenerator
import onlinecall.ClearOnlineCallSelectedLanguageUseCase
import org.galtalin.aggregator.api.domain.ClearAggregatorSearchCacheUseCase
import org.galtalin.logout.impl.domain.scenarios.ClearAllDataScenarioImpl
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.feature.coeftrack.domain.usecases.ClearTrackEventsUseCase
import org.melvorix.feed.subscriptions.domain.usecases.ClearAllSubscriptionsLocalUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import rules.ClearRulesUseCase
import sessiontimer.ClearSessionTimerUseCase
import sessiontimer.SessionTimerRepository
import shortcuts.ShortCutManager
import siplanguage.ClearSipLanguageUseCase
import balances.DeleteAllBalancesUseCase
import balances.DeleteAllScreenBalancesUseCase
import targetstats.ClearTargetStatsUseCase
import targetstats.TargetStatsRepository
import tax.TaxFeature
import fatman.FatmanFeature
import userinfo.ClearUserInfoUseCase
import userpass.ClearUserPassUseCase
import userpass.GetRegisterBySocialUseCase
import userpass.UserPassRepository
import viewedgames.DeleteAllViewedGamesUseCase

/**
 * The logout part of the application graph: each store of the user's local data (one preferences
 * file each), the logout feature whose storage clearer wipes them, and the logout
 * component that builds the logout dialog's graphs. The logout feature is made here from the
 * wipe's parts until the cleanup component's other features ([CacheClearComponent]) are in the
 * program.
 */
internal class LogoutGraph(
    private val context: Context,
    private val session: UserSessionDataSource,
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val tokenRefresher: TokenRefresher,
    private val profileRepository: ProfileRepository,
    private val configRepository: ConfigRepository,
    private val dispatchers: CoroutineDispatchers,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val bannerLocalDataSource: BannerLocalDataSource,
    private val analyticsTracker: AnalyticsTracker,
    private val fatmanFeature: FatmanFeature,
) {
    private fun store(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val appsFlyerLogger by lazy { AppsFlyerLogger() }
    private val taxFeature by lazy { TaxFeature(store("tax")) }
    private val keyStoreProvider by lazy {
        val type = if (Security.getProvider(ANDROID_KEY_STORE) != null) ANDROID_KEY_STORE else KeyStore.getDefaultType()
        KeyStoreProvider(KeyStore.getInstance(type).apply { load(null) })
    }
    val sessionTimerRepository by lazy { SessionTimerRepository(store("session_timer")) }
    val userPassRepository by lazy { UserPassRepository(store("user_pass")) }
    val targetStatsRepository by lazy { TargetStatsRepository(store("target_stats")) }

    private val storageClearer: StorageClearer by lazy {
        ClearAllDataScenarioImpl(
            clearSessionTimerUseCase = ClearSessionTimerUseCase(sessionTimerRepository),
            clearTaxStatusModelUseCase = taxFeature.clearTaxStatusModelUseCase(),
            getAuthorizationStateUseCase = GetAuthorizationStateUseCase(UserInteractor(session)),
            getRegisterBySocialUseCase = GetRegisterBySocialUseCase(userPassRepository),
            clearLastDictionariesUpdateUseCase = ClearLastDictionariesUpdateUseCase(store("dictionaries")),
            clearBetSettingsUseCase = RegistrationResources(store("bet_settings")),
            clearAllSubscriptionsLocalUseCase = ClearAllSubscriptionsLocalUseCase(store("subscriptions")),
            clearCachedBannersUseCase = BannerSlotMapper(bannerLocalDataSource),
            clearTargetStatsUseCase = ClearTargetStatsUseCase(targetStatsRepository),
            clearCurrentSipLanguageUseCase = ClearSipLanguageUseCase(store("sip_language")),
            clearOnlineCallSelectedLanguageUseCase = ClearOnlineCallSelectedLanguageUseCase(store("online_call")),
            clearGamesPreferencesUseCase = ClearGamesPreferencesUseCase(store("games_preferences")),
            clearAggregatorSearchCacheUseCase = ClearAggregatorSearchCacheUseCase(store("aggregator_search")),
            resetConsultantChatCacheUseCase = ResetConsultantChatCacheUseCase(store("consultant_chat")),
            analyticsTracker = analyticsTracker,
            appsFlyerLogger = appsFlyerLogger,
            keyStoreProvider = keyStoreProvider,
            getApplicationIdUseCase = GetApplicationIdUseCase(requestParams),
            clearLocalGeoIpUseCase = ClearLocalGeoIpUseCase(store("geo_ip")),
            clearRulesUseCase = ClearRulesUseCase(store("rules")),
            setAllowedRequestTaxesUseCase = taxFeature.setAllowedRequestTaxesUseCase(),
            deleteAllViewedGamesUseCase = DeleteAllViewedGamesUseCase(store("viewed_games")),
            clearFavoriteCacheUseCase = ClearFavoriteCacheUseCase(store("favorites_cache")),
            clearAggregatorWarningUseCase = ClearAggregatorWarningUseCase(store("aggregator_warning")),
            clearFavoritesCacheUseCase = ClearFavoritesCacheUseCase(store("aggregator_favorites")),
            deleteAllBalancesUseCase = DeleteAllBalancesUseCase(store("balances")),
            deleteAllScreenBalancesUseCase = DeleteAllScreenBalancesUseCase(store("screen_balances")),
            clearUserInfoUseCase = ClearUserInfoUseCase(session),
            clearProfileUseCase = ClearProfileUseCase(profileRepository),
            clearTrackEventsUseCase = ClearTrackEventsUseCase(store("track_events")),
            clearUserPassUseCase = ClearUserPassUseCase(userPassRepository),
            clearLimitsLockScreensDataUseCase = ClearLimitsLockScreensDataUseCase(store("limits_lock")),
            clearAvailableLimitsDataUseCase = ClearAvailableLimitsDataUseCase(store("limits")),
            clearMessagesCacheUseCase = ClearMessagesCacheUseCase(store("messages")),
            setEditActiveUseCase = DeleteOrderUseCase2(store("bet_editing")),
            clearDailyTasksCacheUseCase = ClearDailyTasksCacheUseCase(store("daily_tasks")),
        )
    }

    private val logoutFeature = object : LogoutFeature {
        override fun storageClearer(): StorageClearer = storageClearer
    }

    /** The logout component that the dialogs take their graphs from. */
    val logoutComponentFactory by lazy {
        LogoutComponentFactoryImpl(
            authRegAnalytics = AuthRegAnalytics(analyticsTracker),
            authFatmanLogger = app.di.factories.BetFactory.provideBet(fatmanFeature),
            shortCutManager = ShortCutManager(context),
            coroutineDispatchers = dispatchers,
            remoteConfigFeature = remoteconfig.RemoteConfigFeature(configRepository),
            taxFeature = taxFeature,
            errorHandler = errorHandler,
            appsFlyerLoggerProvider = AppsFlyerLoggerProvider(appsFlyerLogger),
            serviceGenerator = serviceGenerator,
            clearGamesPreferencesUseCase = ClearGamesPreferencesUseCase(store("games_preferences")),
            clearAggregatorSearchCacheUseCase = ClearAggregatorSearchCacheUseCase(store("aggregator_search")),
            clearAllSubscriptionsLocalUseCase = ClearAllSubscriptionsLocalUseCase(store("subscriptions")),
            resetConsultantChatCacheUseCase = ResetConsultantChatCacheUseCase(store("consultant_chat")),
            demoConfigFeature = SessionDependency(configRepository),
            getApplicationIdUseCase = GetApplicationIdUseCase(requestParams),
            resourceManager = resourceManager,
            analyticsTracker = analyticsTracker,
            keyStoreProvider = keyStoreProvider,
            appsFlyerLogger = appsFlyerLogger,
            clearLocalGeoIpUseCase = ClearLocalGeoIpUseCase(store("geo_ip")),
            gameBroadcastingServiceFactory = GameBroadcastingServiceFactory(context),
            clearRulesUseCase = ClearRulesUseCase(store("rules")),
            deleteAllViewedGamesUseCase = DeleteAllViewedGamesUseCase(store("viewed_games")),
            clearFavoriteCacheUseCase = ClearFavoriteCacheUseCase(store("favorites_cache")),
            logoutFeature = logoutFeature,
            clearAggregatorWarningUseCase = ClearAggregatorWarningUseCase(store("aggregator_warning")),
            clearLimitsLockScreensDataUseCase = ClearLimitsLockScreensDataUseCase(store("limits_lock")),
            clearAvailableLimitsDataUseCase = ClearAvailableLimitsDataUseCase(store("limits")),
            clearMessagesCacheUseCase = ClearMessagesCacheUseCase(store("messages")),
            setEditActiveUseCase = DeleteOrderUseCase2(store("bet_editing")),
            clearDailyTasksCacheUseCase = ClearDailyTasksCacheUseCase(store("daily_tasks")),
            sessionTimerRepository = sessionTimerRepository,
            clearUserInfoUseCase = ClearUserInfoUseCase(session),
            userPassRepository = userPassRepository,
            targetStatsRepository = targetStatsRepository,
            tokenRefresher = tokenRefresher,
            profileRepository = profileRepository,
        )
    }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
