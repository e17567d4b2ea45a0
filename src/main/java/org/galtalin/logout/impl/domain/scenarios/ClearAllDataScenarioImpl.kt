/*
 * Wipes locally held user and session data by running a fixed sequence of clear, reset and delete
 * calls on injected use cases, analytics trackers and a key store. Everything runs in one suspend
 * call, in source order, with only two conditional steps: track events and stored credentials.
 * There is no exception handling, so a step that throws stops all later steps and leaves their
 * data in place. Two steps set values instead of clearing them: the allowed-request-taxes flag
 * becomes true and the edit flag becomes false.
 */
package org.galtalin.logout.impl.domain.scenarios

import targetstats.ClearTargetStatsUseCase
import sessiontimer.ClearSessionTimerUseCase
import cleardata.StorageClearer
import viewedgames.DeleteAllViewedGamesUseCase
import dictionaries.ClearLastDictionariesUpdateUseCase
import favoritecache.ClearFavoriteCacheUseCase
import siplanguage.ClearSipLanguageUseCase
import keystore.KeyStoreProvider
import onlinecall.ClearOnlineCallSelectedLanguageUseCase
import messages.ClearMessagesCacheUseCase
import banners.BannerSlotMapper
import geoip.ClearLocalGeoIpUseCase
import balances.DeleteAllBalancesUseCase
import balances.DeleteAllScreenBalancesUseCase
import aggregatorcache.ClearAggregatorWarningUseCase
import aggregatorcache.ClearFavoritesCacheUseCase
import editing.DeleteOrderUseCase2
import dailytasks.ClearDailyTasksCacheUseCase
import limits.ClearAvailableLimitsDataUseCase
import limits.ClearLimitsLockScreensDataUseCase
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.betting.core.tax.domain.usecase.ClearTaxStatusModelUseCase
import org.melvorix.betting.core.tax.domain.usecase.SetAllowedRequestTaxesUseCase
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.feature.coeftrack.domain.usecases.ClearTrackEventsUseCase
import org.melvorix.feed.subscriptions.domain.usecases.ClearAllSubscriptionsLocalUseCase
import org.galtalin.aggregator.api.domain.ClearAggregatorSearchCacheUseCase
import com.melvorix.onexcore.domain.usecase.GetApplicationIdUseCase
import com.melvorix.onexuser.domain.profile.ClearProfileUseCase
import gamespreferences.ClearGamesPreferencesUseCase
import userinfo.ClearUserInfoUseCase
import authorization.GetAuthorizationStateUseCase
import userpass.ClearUserPassUseCase
import userpass.GetRegisterBySocialUseCase
import betsettings.RegistrationResources
import rules.ClearRulesUseCase

/**
 * clear calls each constructor dependency at most once per run. getAuthorizationStateUseCase and
 * getRegisterBySocialUseCase only supply the two conditions, and getApplicationIdUseCase only
 * supplies the key name.
 */
internal class ClearAllDataScenarioImpl(
    private val clearSessionTimerUseCase: ClearSessionTimerUseCase,
    private val clearTaxStatusModelUseCase: ClearTaxStatusModelUseCase,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    private val getRegisterBySocialUseCase: GetRegisterBySocialUseCase,
    private val clearLastDictionariesUpdateUseCase: ClearLastDictionariesUpdateUseCase,
    private val clearBetSettingsUseCase: RegistrationResources,
    private val clearAllSubscriptionsLocalUseCase: ClearAllSubscriptionsLocalUseCase,
    private val clearCachedBannersUseCase: BannerSlotMapper,
    private val clearTargetStatsUseCase: ClearTargetStatsUseCase,
    private val clearCurrentSipLanguageUseCase: ClearSipLanguageUseCase,
    private val clearOnlineCallSelectedLanguageUseCase: ClearOnlineCallSelectedLanguageUseCase,
    private val clearGamesPreferencesUseCase: ClearGamesPreferencesUseCase,
    private val clearAggregatorSearchCacheUseCase: ClearAggregatorSearchCacheUseCase,
    private val resetConsultantChatCacheUseCase: ResetConsultantChatCacheUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val keyStoreProvider: KeyStoreProvider,
    private val getApplicationIdUseCase: GetApplicationIdUseCase,
    private val clearLocalGeoIpUseCase: ClearLocalGeoIpUseCase,
    private val clearRulesUseCase: ClearRulesUseCase,
    private val setAllowedRequestTaxesUseCase: SetAllowedRequestTaxesUseCase,
    private val deleteAllViewedGamesUseCase: DeleteAllViewedGamesUseCase,
    private val clearFavoriteCacheUseCase: ClearFavoriteCacheUseCase,
    private val clearAggregatorWarningUseCase: ClearAggregatorWarningUseCase,
    private val clearFavoritesCacheUseCase: ClearFavoritesCacheUseCase,
    private val deleteAllBalancesUseCase: DeleteAllBalancesUseCase,
    private val deleteAllScreenBalancesUseCase: DeleteAllScreenBalancesUseCase,
    private val clearUserInfoUseCase: ClearUserInfoUseCase,
    private val clearProfileUseCase: ClearProfileUseCase,
    private val clearTrackEventsUseCase: ClearTrackEventsUseCase,
    private val clearUserPassUseCase: ClearUserPassUseCase,
    private val clearLimitsLockScreensDataUseCase: ClearLimitsLockScreensDataUseCase,
    private val clearAvailableLimitsDataUseCase: ClearAvailableLimitsDataUseCase,
    private val clearMessagesCacheUseCase: ClearMessagesCacheUseCase,
    private val setEditActiveUseCase: DeleteOrderUseCase2,
    private val clearDailyTasksCacheUseCase: ClearDailyTasksCacheUseCase,
) : StorageClearer {
    // The clearUserCredentials flag only matters for the credential step near the end: true forces
    // that wipe, and false leaves it to the social-registration check.
    override suspend fun clear(clearUserCredentials: Boolean) {
        clearSessionTimerUseCase.clear()
        clearTaxStatusModelUseCase()
        clearLastDictionariesUpdateUseCase()
        clearBetSettingsUseCase()
        clearCachedBannersUseCase()
        clearTargetStatsUseCase.clear()
        clearCurrentSipLanguageUseCase.clear()
        clearOnlineCallSelectedLanguageUseCase()
        clearGamesPreferencesUseCase()
        clearAggregatorSearchCacheUseCase()
        resetConsultantChatCacheUseCase()
        appsFlyerLogger.clear()
        analyticsTracker.clear()
        // The key name is a fixed prefix followed by the current application id, read on every
        // call. For example, id "42" deletes the key named prefix plus "42".
        keyStoreProvider.deleteKey("1xBet${getApplicationIdUseCase()}")
        clearLocalGeoIpUseCase()
        clearAllSubscriptionsLocalUseCase()
        clearRulesUseCase()
        // This sets the value to true rather than clearing it, so later tax requests are permitted
        // again after the wipe.
        setAllowedRequestTaxesUseCase(true)
        deleteAllViewedGamesUseCase.clear()
        clearFavoriteCacheUseCase.clear()
        clearAggregatorWarningUseCase()
        clearFavoritesCacheUseCase.clear()
        deleteAllBalancesUseCase()
        deleteAllScreenBalancesUseCase()
        clearUserInfoUseCase.clear()
        clearProfileUseCase.clear()
        // This condition is read at this point in the sequence, after the user info and profile
        // clears above have already run.
        if (getAuthorizationStateUseCase.isAuthorized()) {
            clearTrackEventsUseCase()
        }
        // || evaluates isRegistered first and checks the flag only when it is false.
        // registered=false with flag=true clears the credentials, while registered=false with
        // flag=false keeps them.
        if (getRegisterBySocialUseCase.isRegistered() || clearUserCredentials) clearUserPassUseCase.clear()
        clearLimitsLockScreensDataUseCase.invoke()
        clearAvailableLimitsDataUseCase.invoke()
        clearMessagesCacheUseCase.invoke()
        // This resets the edit flag to false instead of removing stored data.
        setEditActiveUseCase(false)
        clearDailyTasksCacheUseCase.invoke()
        // PromoCodeInfo is reached statically rather than through the constructor, so this last
        // step clears state shared outside the injected dependencies.
        PromoCodeInfo.clear()
    }
}
