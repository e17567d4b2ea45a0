/*
 * Wires the logout feature's single storage clearer from a long list of inputs and returns it
 * inside a small component. A caller gets the factory from factory(), calls create once with every
 * dependency, and reads storageClearer() from the result. The clearer is built eagerly inside
 * create, so every feature accessor used below runs then, not when data is later wiped. Some
 * clearing steps arrive ready-made, some are built here over a repository, and some are taken from
 * a feature.
 */
package app.cleanup

import aggregatorcache.ClearAggregatorWarningUseCase
import aggregatorcore.AggregatorCoreFeature
import appstart.AppStartFeature
import authorization.GetAuthorizationStateUseCase
import balance.BalanceFeature
import banners.BannerSlotMapper
import biometry.BiometryFeature
import cleardata.StorageClearer
import coeftrack.CoefTrackFeature
import com.melvorix.onexcore.domain.usecase.GetApplicationIdUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.profile.ClearProfileUseCase
import coroutines.CoroutinesLib
import dailytasks.ClearDailyTasksCacheUseCase
import editing.DeleteOrderUseCase2
import favoritecache.ClearFavoriteCacheUseCase
import gamespreferences.ClearGamesPreferencesUseCase
import geoip.ClearLocalGeoIpUseCase
import keystore.KeyStoreProvider
import limits.ClearAvailableLimitsDataUseCase
import limits.ClearLimitsLockScreensDataUseCase
import messages.ClearMessagesCacheUseCase
import onlinecall.OnlineCallFeature
import org.galtalin.aggregator.api.domain.ClearAggregatorSearchCacheUseCase
import org.galtalin.logout.impl.domain.scenarios.ClearAllDataScenarioImpl
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.feed.subscriptions.domain.usecases.ClearAllSubscriptionsLocalUseCase
import quickbet.QuickBetFeature
import rules.ClearRulesUseCase
import sessiontimer.ClearSessionTimerUseCase
import sessiontimer.SessionTimerRepository
import sip.SipConfigRepository
import siplanguage.ClearSipLanguageUseCase
import targetstats.ClearTargetStatsUseCase
import targetstats.TargetStatsRepository
import tax.TaxFeature
import user.SettingsDependency
import userinfo.ClearUserInfoUseCase
import userpass.ClearUserPassUseCase
import userpass.GetRegisterBySocialUseCase
import userpass.UserPassRepository
import viewedgames.DeleteAllViewedGamesUseCase

/**
 * Builds the cleanup (logout feature) graph, as a generated component would: its storage clearer
 * wipes the user's local data through the use cases it is given and those its features hand out.
 */
internal object CleanupFeatureHolder {
    /**
     * This always hands back the same stateless factory object. Each create call on it builds a
     * separate clearer and component, so code that needs one shared clearer must keep the
     * component it got.
     */
    fun factory(): LogoutFeatureComponent.Factory = Factory

    /**
     * It holds no state, so one instance serves every caller; everything a component needs arrives
     * through create's parameters.
     */
    private object Factory : LogoutFeatureComponent.Factory {
        /**
         * The values reach the clearer by parameter name below, so this list's order only matters
         * to callers using positional arguments. setEditActiveUseCase arrives as a
         * DeleteOrderUseCase2 and clearCachedBannersUseCase as a BannerSlotMapper; both are handed
         * on as they are.
         */
        override fun create(
            coroutinesLib: CoroutinesLib,
            taxFeature: TaxFeature,
            appStartFeature: AppStartFeature,
            quickBetFeature: QuickBetFeature,
            biometryFeature: BiometryFeature,
            balanceFeature: BalanceFeature,
            aggregatorCoreFeature: AggregatorCoreFeature,
            coefTrackFeature: CoefTrackFeature,
            onlineCallFeature: OnlineCallFeature,
            clearRulesUseCase: ClearRulesUseCase,
            clearAllSubscriptionsLocalUseCase: ClearAllSubscriptionsLocalUseCase,
            clearGamesPreferencesUseCase: ClearGamesPreferencesUseCase,
            clearAggregatorSearchCacheUseCase: ClearAggregatorSearchCacheUseCase,
            resetConsultantChatCacheUseCase: ResetConsultantChatCacheUseCase,
            analyticsTracker: AnalyticsTracker,
            getApplicationIdUseCase: GetApplicationIdUseCase,
            appsFlyerLogger: AppsFlyerLogger,
            deleteAllViewedGamesUseCase: DeleteAllViewedGamesUseCase,
            keyStoreProvider: KeyStoreProvider,
            clearLocalGeoIpUseCase: ClearLocalGeoIpUseCase,
            clearAggregatorWarningUseCase: ClearAggregatorWarningUseCase,
            clearFavoriteCacheUseCase: ClearFavoriteCacheUseCase,
            clearLimitsLockScreensDataUseCase: ClearLimitsLockScreensDataUseCase,
            clearAvailableLimitsDataUseCase: ClearAvailableLimitsDataUseCase,
            clearMessagesCacheUseCase: ClearMessagesCacheUseCase,
            setEditActiveUseCase: DeleteOrderUseCase2,
            clearDailyTasksCacheUseCase: ClearDailyTasksCacheUseCase,
            sessionTimerRepository: SessionTimerRepository,
            userRepository: SettingsDependency,
            userPassRepository: UserPassRepository,
            clearCachedBannersUseCase: BannerSlotMapper,
            targetStatsRepository: TargetStatsRepository,
            sipConfigRepository: SipConfigRepository,
            profileRepository: ProfileRepository,
            clearCurrentSipLanguageUseCase: ClearSipLanguageUseCase,
        ): LogoutFeatureComponent {
            // Every clearing step is fixed here, once per create call. Repositories are wrapped in
            // new use cases: userRepository backs both the authorization-state check and the
            // user-info wipe, and userPassRepository backs both the social-registration check and
            // the user-pass wipe. Feature accessors supply the rest. taxFeature gives two steps
            // (clearing the tax status model and setting allowed tax requests), and balanceFeature
            // gives two (all balances and screen balances). Named arguments pin each value to its
            // slot, so reordering these lines changes nothing.
            val storageClearer = ClearAllDataScenarioImpl(
                clearSessionTimerUseCase = ClearSessionTimerUseCase(sessionTimerRepository),
                clearTaxStatusModelUseCase = taxFeature.clearTaxStatusModelUseCase(),
                getAuthorizationStateUseCase = GetAuthorizationStateUseCase(userRepository),
                getRegisterBySocialUseCase = GetRegisterBySocialUseCase(userPassRepository),
                clearLastDictionariesUpdateUseCase = appStartFeature.clearLastDictionariesUpdateUseCase(),
                clearBetSettingsUseCase = quickBetFeature.clearBetSettingsUseCase(),
                clearAllSubscriptionsLocalUseCase = clearAllSubscriptionsLocalUseCase,
                clearCachedBannersUseCase = clearCachedBannersUseCase,
                clearTargetStatsUseCase = ClearTargetStatsUseCase(targetStatsRepository),
                clearCurrentSipLanguageUseCase = clearCurrentSipLanguageUseCase,
                clearOnlineCallSelectedLanguageUseCase = onlineCallFeature.clearOnlineCallSelectedLanguageUseCase(),
                clearGamesPreferencesUseCase = clearGamesPreferencesUseCase,
                clearAggregatorSearchCacheUseCase = clearAggregatorSearchCacheUseCase,
                resetConsultantChatCacheUseCase = resetConsultantChatCacheUseCase,
                analyticsTracker = analyticsTracker,
                appsFlyerLogger = appsFlyerLogger,
                keyStoreProvider = keyStoreProvider,
                getApplicationIdUseCase = getApplicationIdUseCase,
                clearLocalGeoIpUseCase = clearLocalGeoIpUseCase,
                clearRulesUseCase = clearRulesUseCase,
                setAllowedRequestTaxesUseCase = taxFeature.setAllowedRequestTaxesUseCase(),
                deleteAllViewedGamesUseCase = deleteAllViewedGamesUseCase,
                clearFavoriteCacheUseCase = clearFavoriteCacheUseCase,
                clearAggregatorWarningUseCase = clearAggregatorWarningUseCase,
                clearFavoritesCacheUseCase = aggregatorCoreFeature.clearFavoritesCacheUseCase(),
                deleteAllBalancesUseCase = balanceFeature.deleteAllBalancesUseCase(),
                deleteAllScreenBalancesUseCase = balanceFeature.deleteAllScreenBalancesUseCase(),
                clearUserInfoUseCase = ClearUserInfoUseCase(userRepository),
                clearProfileUseCase = ClearProfileUseCase(profileRepository),
                clearTrackEventsUseCase = coefTrackFeature.clearTrackEventsUseCase(),
                clearUserPassUseCase = ClearUserPassUseCase(userPassRepository),
                clearLimitsLockScreensDataUseCase = clearLimitsLockScreensDataUseCase,
                clearAvailableLimitsDataUseCase = clearAvailableLimitsDataUseCase,
                clearMessagesCacheUseCase = clearMessagesCacheUseCase,
                setEditActiveUseCase = setEditActiveUseCase,
                clearDailyTasksCacheUseCase = clearDailyTasksCacheUseCase,
            )
            // The anonymous component only holds the clearer. All construction work, and any
            // exception from it, has already happened by the time create returns.
            return object : LogoutFeatureComponent {
                // This returns the same instance on every call, so all users of one component
                // share one clearer.
                override fun storageClearer(): StorageClearer = storageClearer
            }
        }
    }
}
