/*
 * Assembles the logout graph lazily from application-wide dependencies; at construction only
 * componentProvider is created. The cleanup component is built on the first read of logoutFeature.
 * logoutComponentFactory reads logoutFeature, so building the dialog factory also builds the
 * cleanup graph. Shared pieces are single lazy instances handed to both graphs: the tax feature,
 * key store provider, appsFlyerLogger, and the session-timer, user-pass and target-stats
 * repositories. The clearing use cases, by contrast, are built again for each graph over the same
 * preference names.
 */
package app.cleanup

import aggregatorcache.ClearAggregatorWarningUseCase
import aggregatorcore.AggregatorCoreFeature
import android.content.Context
import appstart.AppStartFeature
import balance.BalanceFeature
import biometry.BiometryFeature
import coeftrack.CoefTrackFeature
import coroutines.CoroutinesLib
import di.LogoutComponent
import logoutapi.LogoutApi
import onlinecall.OnlineCallFeature
import quickbet.QuickBetFeature
import sip.SipConfigRepository
import android.content.SharedPreferences
import appsflyer.AppsFlyerLoggerProvider
import authanalytics.AuthRegAnalytics
import bannerdatasources.BannerLocalDataSource
import banners.BannerSlotMapper
import broadcasting.GameBroadcastingServiceFactory
import com.melvorix.onexcore.domain.usecase.GetApplicationIdUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import dailytasks.ClearDailyTasksCacheUseCase
import democonfig.SessionDependency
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
import org.galtalin.aggregator.api.domain.ClearAggregatorSearchCacheUseCase
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.feed.subscriptions.domain.usecases.ClearAllSubscriptionsLocalUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import rules.ClearRulesUseCase
import sessiontimer.SessionTimerRepository
import shortcuts.ShortCutManager
import siplanguage.ClearSipLanguageUseCase
import targetstats.TargetStatsRepository
import tax.TaxFeature
import fatman.FatmanFeature
import userinfo.ClearUserInfoUseCase
import userpass.UserPassRepository
import viewedgames.DeleteAllViewedGamesUseCase

/**
 * The logout part of the application graph: each store of the user's local data (one preferences
 * file each), the logout feature whose storage clearer wipes them, and the logout
 * component that builds the logout dialog's graphs. The logout feature is the cleanup component
 * ([CacheClearComponent]), handed on through [LogoutComponentProvider].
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
    private val coroutinesLib: CoroutinesLib,
    private val balanceFeature: BalanceFeature,
    private val onlineCallFeature: OnlineCallFeature,
    private val aggregatorCoreFeature: AggregatorCoreFeature,
    private val coefTrackFeature: CoefTrackFeature,
    private val sipConfigRepository: SipConfigRepository,
    private val appStartFeature: () -> AppStartFeature,
) {
    /**
     * Opens a private preferences file by name. Android returns one shared SharedPreferences
     * object per name within a process. So use cases built twice over the same name here, such as
     * geo_ip or rules, read and clear the same data.
     */
    private fun store(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * One logger serves both graphs. The cleanup graph gets it directly, and the dialog graph gets
     * it both directly and wrapped in AppsFlyerLoggerProvider.
     */
    private val appsFlyerLogger by lazy { AppsFlyerLogger() }
    /**
     * This one tax feature over the tax preferences file is shared by the cleanup graph and the
     * dialog graph.
     */
    private val taxFeature by lazy { TaxFeature(store("tax")) }
    /**
     * The key store type is chosen at first use. It is AndroidKeyStore when a security provider of
     * that name is registered, as on a device; otherwise it is the platform's default type.
     * load(null) must run before the key store can be used, and it readies it without reading any
     * stream. If getInstance or load throws, the lazy keeps no value and the next read tries
     * again.
     */
    private val keyStoreProvider by lazy {
        val type = if (Security.getProvider(ANDROID_KEY_STORE) != null) ANDROID_KEY_STORE else KeyStore.getDefaultType()
        KeyStoreProvider(KeyStore.getInstance(type).apply { load(null) })
    }
    /**
     * These three repositories are public single instances, each over its own preferences file.
     * The cleanup graph, the dialog graph and any other reader of this graph all get the same
     * object.
     */
    val sessionTimerRepository by lazy { SessionTimerRepository(store("session_timer")) }
    val userPassRepository by lazy { UserPassRepository(store("user_pass")) }
    val targetStatsRepository by lazy { TargetStatsRepository(store("target_stats")) }

    /** The cleanup graph: the logout feature whose storage clearer wipes the user's local data. */
    private val cacheClearComponent by lazy {
        // Built once, on the first read of logoutFeature. appStartFeature is a function called
        // only here, so the app start feature is not asked for until the cleanup graph is needed.
        // QuickBetFeature and BiometryFeature are made here and belong only to this graph.
        // userRepository is a UserInteractor over the session, and banners are cleared through a
        // BannerSlotMapper over the local banner data source.
        CacheClearComponent(
            coroutinesLib = coroutinesLib,
            taxFeature = taxFeature,
            quickBetFeature = QuickBetFeature(store(QuickBetFeature.PREFERENCES)),
            onlineCallFeature = onlineCallFeature,
            biometryFeature = BiometryFeature(),
            balanceFeature = balanceFeature,
            aggregatorCoreFeature = aggregatorCoreFeature,
            coefTrackFeature = coefTrackFeature,
            clearAllSubscriptionsLocalUseCase = ClearAllSubscriptionsLocalUseCase(store("subscriptions")),
            clearGamesPreferencesUseCase = ClearGamesPreferencesUseCase(store("games_preferences")),
            clearAggregatorSearchCacheUseCase = ClearAggregatorSearchCacheUseCase(store("aggregator_search")),
            resetConsultantChatCacheUseCase = ResetConsultantChatCacheUseCase(store("consultant_chat")),
            deleteAllViewedGamesUseCase = DeleteAllViewedGamesUseCase(store("viewed_games")),
            clearRulesUseCase = ClearRulesUseCase(store("rules")),
            analyticsTracker = analyticsTracker,
            appsFlyerLogger = appsFlyerLogger,
            clearLocalGeoIpUseCase = ClearLocalGeoIpUseCase(store("geo_ip")),
            getApplicationIdUseCase = GetApplicationIdUseCase(requestParams),
            clearFavoriteCacheUseCase = ClearFavoriteCacheUseCase(store("favorites_cache")),
            clearAggregatorWarningUseCase = ClearAggregatorWarningUseCase(store("aggregator_warning")),
            keyStoreProvider = keyStoreProvider,
            clearLimitsLockScreensDataUseCase = ClearLimitsLockScreensDataUseCase(store("limits_lock")),
            clearAvailableLimitsDataUseCase = ClearAvailableLimitsDataUseCase(store("limits")),
            clearMessagesCacheUseCase = ClearMessagesCacheUseCase(store("messages")),
            setEditActiveUseCase = DeleteOrderUseCase2(store("bet_editing")),
            clearDailyTasksCacheUseCase = ClearDailyTasksCacheUseCase(store("daily_tasks")),
            sessionTimerRepository = sessionTimerRepository,
            userRepository = UserInteractor(session),
            userPassRepository = userPassRepository,
            clearCachedBannersUseCase = BannerSlotMapper(bannerLocalDataSource),
            targetStatsRepository = targetStatsRepository,
            sipConfigRepository = sipConfigRepository,
            appStartFeature = appStartFeature(),
            profileRepository = profileRepository,
            clearCurrentSipLanguageUseCase = ClearSipLanguageUseCase(store("sip_language")),
        )
    }

    /** Hands the cleanup graph on as the logout feature and the dialogs' factory as the logout component. */
    private val componentProvider = object : LogoutComponentProvider() {
        // This returns the cleanup component as it is. LogoutFeatureImpl is an alias of
        // CacheClearComponent, so the logout feature and the cleanup graph are one object.
        override fun createLogoutFeature(logoutFeatureImpl: LogoutFeatureImpl): LogoutFeature = logoutFeatureImpl

        // This is also a pass-through: the dialog graphs come straight from the
        // LogoutComponentFactoryImpl handed in.
        override fun createComponent(logoutComponentFactory: LogoutComponentFactoryImpl): LogoutComponent = logoutComponentFactory
    }

    /** The logout feature: the cleanup graph that wipes the user's local data. */
    val logoutFeature by lazy { componentProvider.createLogoutFeature(cacheClearComponent) }

    /** The logout component that the dialogs take their graphs from. */
    val logoutComponentFactory: LogoutComponent by lazy {
        // Reading logoutFeature in these arguments builds the cleanup graph first if it does not
        // exist yet. The clearing use cases are made again here, each over the same preference
        // name the cleanup graph uses, so both graphs act on the same files. clearUserInfoUseCase
        // gets its own UserInteractor over the same session. Values such as the shortcut manager,
        // remote config feature, demo config and broadcasting factory are made once, when this
        // lazy runs.
        componentProvider.createComponent(LogoutComponentFactoryImpl(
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
            clearUserInfoUseCase = ClearUserInfoUseCase(UserInteractor(session)),
            userPassRepository = userPassRepository,
            targetStatsRepository = targetStatsRepository,
            tokenRefresher = tokenRefresher,
            profileRepository = profileRepository,
        ))
    }

    /** What other features use of the logout feature: wiping the user's local data. */
    val logoutApi: LogoutApi get() = LogoutComponentProvider.toLogoutApi(logoutFeature)

    /**
     * This holds the key store name used both to look up the security provider and as the key
     * store type.
     */
    private companion object {
        // This is the name under which Android registers its key store provider and key store
        // type.
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
