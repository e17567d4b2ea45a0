/*
 * Assembles a LogoutFeatureComponent from feature modules, use cases, repositories and trackers
 * that the caller supplies. The class adds no members of its own. Kotlin interface delegation
 * forwards every LogoutFeatureComponent call to the object returned by
 * CleanupFeatureHolder.factory().create, and that call receives each constructor parameter under
 * the same name. The delegate is built once, while the constructor runs, so every dependency must
 * be ready before a CacheClearComponent is created, and later calls keep using that same delegate.
 * Because of the import alias, DeleteOrderUseCase in this file refers to
 * editing.DeleteOrderUseCase2.
 */
package app.cleanup

import coroutines.CoroutinesLib
import banners.BannerSlotMapper
import biometry.BiometryFeature
import balance.BalanceFeature
import aggregatorcore.AggregatorCoreFeature
import coeftrack.CoefTrackFeature
import onlinecall.OnlineCallFeature
import tax.TaxFeature
import quickbet.QuickBetFeature
import org.melvorix.feed.subscriptions.domain.usecases.ClearAllSubscriptionsLocalUseCase
import gamespreferences.ClearGamesPreferencesUseCase
import org.galtalin.aggregator.api.domain.ClearAggregatorSearchCacheUseCase
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import viewedgames.DeleteAllViewedGamesUseCase
import rules.ClearRulesUseCase
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import geoip.ClearLocalGeoIpUseCase
import com.melvorix.onexcore.domain.usecase.GetApplicationIdUseCase
import favoritecache.ClearFavoriteCacheUseCase
import aggregatorcache.ClearAggregatorWarningUseCase
import keystore.KeyStoreProvider
import limits.ClearLimitsLockScreensDataUseCase
import limits.ClearAvailableLimitsDataUseCase
import messages.ClearMessagesCacheUseCase
import editing.DeleteOrderUseCase2 as DeleteOrderUseCase
import dailytasks.ClearDailyTasksCacheUseCase
import sessiontimer.SessionTimerRepository
import user.SettingsDependency
import userpass.UserPassRepository
import targetstats.TargetStatsRepository
import sip.SipConfigRepository
import appstart.AppStartFeature
import com.melvorix.onexuser.data.profile.ProfileRepository
import siplanguage.ClearSipLanguageUseCase

/**
 * The arguments to create are named, so their order there need not match this parameter list.
 * Adding, removing or renaming a dependency means editing both lists, and an argument name that
 * create does not declare fails to compile. Some parameter names differ from their types:
 * setEditActiveUseCase holds a DeleteOrderUseCase, clearCachedBannersUseCase holds a
 * BannerSlotMapper and userRepository holds a SettingsDependency. Match arguments by name, not by
 * type. The delegate expression runs for each instance, so constructing two components calls
 * factory().create twice.
 */
class CacheClearComponent(
    private val coroutinesLib: CoroutinesLib,
    private val taxFeature: TaxFeature,
    private val quickBetFeature: QuickBetFeature,
    private val onlineCallFeature: OnlineCallFeature,
    private val biometryFeature: BiometryFeature,
    private val balanceFeature: BalanceFeature,
    private val aggregatorCoreFeature: AggregatorCoreFeature,
    private val coefTrackFeature: CoefTrackFeature,
    private val clearAllSubscriptionsLocalUseCase: ClearAllSubscriptionsLocalUseCase,
    private val clearGamesPreferencesUseCase: ClearGamesPreferencesUseCase,
    private val clearAggregatorSearchCacheUseCase: ClearAggregatorSearchCacheUseCase,
    private val resetConsultantChatCacheUseCase: ResetConsultantChatCacheUseCase,
    private val deleteAllViewedGamesUseCase: DeleteAllViewedGamesUseCase,
    private val clearRulesUseCase: ClearRulesUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val clearLocalGeoIpUseCase: ClearLocalGeoIpUseCase,
    private val getApplicationIdUseCase: GetApplicationIdUseCase,
    private val clearFavoriteCacheUseCase: ClearFavoriteCacheUseCase,
    private val clearAggregatorWarningUseCase: ClearAggregatorWarningUseCase,
    private val keyStoreProvider: KeyStoreProvider,
    private val clearLimitsLockScreensDataUseCase: ClearLimitsLockScreensDataUseCase,
    private val clearAvailableLimitsDataUseCase: ClearAvailableLimitsDataUseCase,
    private val clearMessagesCacheUseCase: ClearMessagesCacheUseCase,
    private val setEditActiveUseCase: DeleteOrderUseCase,
    private val clearDailyTasksCacheUseCase: ClearDailyTasksCacheUseCase,
    private val sessionTimerRepository: SessionTimerRepository,
    private val userRepository: SettingsDependency,
    private val userPassRepository: UserPassRepository,
    private val clearCachedBannersUseCase: BannerSlotMapper,
    private val targetStatsRepository: TargetStatsRepository,
    private val sipConfigRepository: SipConfigRepository,
    private val appStartFeature: AppStartFeature,
    private val profileRepository: ProfileRepository,
    private val clearCurrentSipLanguageUseCase: ClearSipLanguageUseCase,
) : LogoutFeatureComponent by CleanupFeatureHolder.factory()
    .create(
        coroutinesLib = coroutinesLib,
        taxFeature = taxFeature,
        appStartFeature = appStartFeature,
        quickBetFeature = quickBetFeature,
        biometryFeature = biometryFeature,
        balanceFeature = balanceFeature,
        aggregatorCoreFeature = aggregatorCoreFeature,
        coefTrackFeature = coefTrackFeature,
        onlineCallFeature = onlineCallFeature,
        clearRulesUseCase = clearRulesUseCase,
        clearAllSubscriptionsLocalUseCase = clearAllSubscriptionsLocalUseCase,
        clearGamesPreferencesUseCase = clearGamesPreferencesUseCase,
        clearAggregatorSearchCacheUseCase = clearAggregatorSearchCacheUseCase,
        resetConsultantChatCacheUseCase = resetConsultantChatCacheUseCase,
        analyticsTracker = analyticsTracker,
        getApplicationIdUseCase = getApplicationIdUseCase,
        appsFlyerLogger = appsFlyerLogger,
        deleteAllViewedGamesUseCase = deleteAllViewedGamesUseCase,
        keyStoreProvider = keyStoreProvider,
        clearLocalGeoIpUseCase = clearLocalGeoIpUseCase,
        clearAggregatorWarningUseCase = clearAggregatorWarningUseCase,
        clearFavoriteCacheUseCase = clearFavoriteCacheUseCase,
        clearLimitsLockScreensDataUseCase = clearLimitsLockScreensDataUseCase,
        clearAvailableLimitsDataUseCase = clearAvailableLimitsDataUseCase,
        clearMessagesCacheUseCase = clearMessagesCacheUseCase,
        setEditActiveUseCase = setEditActiveUseCase,
        clearDailyTasksCacheUseCase = clearDailyTasksCacheUseCase,
        sessionTimerRepository = sessionTimerRepository,
        userRepository = userRepository,
        userPassRepository = userPassRepository,
        clearCachedBannersUseCase = clearCachedBannersUseCase,
        targetStatsRepository = targetStatsRepository,
        sipConfigRepository = sipConfigRepository,
        profileRepository = profileRepository,
        clearCurrentSipLanguageUseCase = clearCurrentSipLanguageUseCase,
    )
