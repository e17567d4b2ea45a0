/*
 * Defines the factory for the logout feature's component, which is itself the LogoutFeature that
 * other code consumes. Callers provide whole feature objects such as TaxFeature, BalanceFeature
 * and AppStartFeature, alongside individual use cases and repositories. They get back a component
 * typed as LogoutFeature. That result can be handed to LogoutComponentProvider.toLogoutApi to
 * obtain its LogoutApi, or passed as the logoutFeature argument that LogoutComponentFactoryImpl
 * forwards to the dialog's component.
 */
package app.cleanup

import aggregatorcore.AggregatorCoreFeature
import aggregatorcache.ClearAggregatorWarningUseCase
import appstart.AppStartFeature
import balance.BalanceFeature
import banners.BannerSlotMapper
import biometry.BiometryFeature
import coeftrack.CoefTrackFeature
import com.melvorix.onexcore.domain.usecase.GetApplicationIdUseCase
import com.melvorix.onexuser.data.profile.ProfileRepository
import dailytasks.ClearDailyTasksCacheUseCase
import coroutines.CoroutinesLib
import favoritecache.ClearFavoriteCacheUseCase
import gamespreferences.ClearGamesPreferencesUseCase
import geoip.ClearLocalGeoIpUseCase
import keystore.KeyStoreProvider
import limits.ClearAvailableLimitsDataUseCase
import limits.ClearLimitsLockScreensDataUseCase
import logoutfeature.LogoutFeature
import messages.ClearMessagesCacheUseCase
import onlinecall.OnlineCallFeature
import editing.DeleteOrderUseCase2 as DeleteOrderUseCase
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.feed.subscriptions.domain.usecases.ClearAllSubscriptionsLocalUseCase
import org.galtalin.aggregator.api.domain.ClearAggregatorSearchCacheUseCase
import quickbet.QuickBetFeature
import rules.ClearRulesUseCase
import sessiontimer.SessionTimerRepository
import user.SettingsDependency
import sip.SipConfigRepository
import siplanguage.ClearSipLanguageUseCase
import targetstats.TargetStatsRepository
import tax.TaxFeature
import userpass.UserPassRepository
import viewedgames.DeleteAllViewedGamesUseCase

/**
 * The interface extends LogoutFeature and adds no members of its own, so everything it offers
 * comes from LogoutFeature. The value returned by create can be used anywhere a LogoutFeature is
 * expected.
 */
public interface LogoutFeatureComponent : LogoutFeature {
    /**
     * Unlike the dialog factory, this one takes no per-call Booleans or strings, so each component
     * it produces is shaped only by the objects passed in.
     */
    public interface Factory {
        /**
         * All 35 parameters are required and non-nullable; the trailing comma after the last one
         * is allowed by Kotlin and changes nothing. Some names differ from their types, such as
         * userRepository typed SettingsDependency and clearCachedBannersUseCase typed
         * BannerSlotMapper. When supplying arguments, match each one by its declared type.
         */
        public fun create(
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
            setEditActiveUseCase: DeleteOrderUseCase,
            clearDailyTasksCacheUseCase: ClearDailyTasksCacheUseCase,
            sessionTimerRepository: SessionTimerRepository,
            userRepository: SettingsDependency,
            userPassRepository: UserPassRepository,
            clearCachedBannersUseCase: BannerSlotMapper,
            targetStatsRepository: TargetStatsRepository,
            sipConfigRepository: SipConfigRepository,
            profileRepository: ProfileRepository,
            clearCurrentSipLanguageUseCase: ClearSipLanguageUseCase,
        ): LogoutFeatureComponent
    }
}
