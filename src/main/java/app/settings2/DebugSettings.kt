/*
 * Describes one settings contract that mixes writable feature toggles, read-only checks, stored
 * values and observable streams. Toggles come as setXxxEnabled(Boolean) methods, and many have an
 * isXxxEnabled() query, but the interface does not tie a setter to a query, so whether a write
 * appears in a later read depends on the implementation. Values that change over time, such as
 * profile changes and countries, come as kotlinx Flow streams that must be collected from a
 * coroutine. Every other getter is a plain function that returns its value at once.
 */
package app.settings2

import com.melvorix.onexcore.domain.models.ProfileChangeModel
import com.melvorix.onexcore.domain.models.ServerEndpointType
import com.melvorix.onexcore.domain.models.TestConsultantModel
import geo.Country
import kotlinx.coroutines.flow.Flow

public interface DebugSettings {
    /**
     * This is a property rather than a method, so callers read it without arguments, and the
     * implementation decides whether it is stored or computed on each read.
     */
    public val isUpdateRequired: Boolean
    public fun setNotificationsEnabled(isEnabled: Boolean)
    public fun setDarkModeEnabled(isEnabled: Boolean)
    /** Whether the developer turned the dark mode on (web pages then allow their debugging too). */
    public fun isNightModeEnabled(): Boolean
    /**
     * Returns a stream instead of a snapshot, and nothing here says whether past changes are
     * replayed to a new collector.
     */
    public fun observeProfileChanges(): Flow<ProfileChangeModel>
    /**
     * Reads the selected country at once, while observeCountries offers Country values as a stream
     * and setSelectedCountry writes one; the contract does not say that a write is emitted on that
     * stream.
     */
    public fun getSelectedCountry(): Country
    public fun observeCountries(): Flow<Country>
    public fun setSelectedCountry(country: Country)
    /**
     * Takes the domain as a plain String whose format the signature does not enforce, and
     * currentDomain returns a String.
     */
    public fun setDomain(domain: String)
    public fun currentDomain(): String
    public fun isWalletEnabled(): Boolean
    public fun isWebSocketEnabled(): Boolean
    public fun setHttpLoggingEnabled(enable: Boolean)
    public fun setAnimationsEnabled(enable: Boolean)
    public fun setHapticEnabled(enable: Boolean)
    public fun setLiveStreamEnabled(enable: Boolean)
    public fun setInstantBetEnabled(enable: Boolean)
    public fun setMapEnabled(enable: Boolean)
    public fun setPushEnabled(isEnabled: Boolean)
    public fun setSplashEnabled(isEnabled: Boolean)
    public fun setFastLoginEnabled(enable: Boolean)
    public fun setRefreshEnabled(isEnabled: Boolean)
    public fun setNewsFeedEnabled(enable: Boolean)
    public fun setAnalyticsEnabled(enable: Boolean)
    public fun setPromoEnabled(enabled: Boolean)
    public fun setYearBannerEnabled(enable: Boolean)
    public fun setJackpotEnabled(enable: Boolean)
    public fun setVideoEnabled(enable: Boolean)
    public fun setExpressEnabled(enable: Boolean)
    public fun setWidgetsEnabled(enable: Boolean)
    public fun setQuickBetEnabled(enable: Boolean)
    /**
     * Unlike the toggles around it, this takes no argument, so it cannot express an on or off
     * state.
     */
    public fun clearQuickBet()
    public fun setPinEnabled(enable: Boolean)
    /**
     * Stores a whole TestConsultantModel, and because getTestConsultant returns a non-null model,
     * an implementation must produce one even before any set.
     */
    public fun setTestConsultant(model: TestConsultantModel)
    public fun getTestConsultant(): TestConsultantModel
    public fun setTimerEnabled(enable: Boolean)
    public fun setRatingEnabled(isEnabled: Boolean)
    public fun setFavoritesEnabled(enable: Boolean)
    public fun setHistoryEnabled(enable: Boolean)
    public fun setVibrationEnabled(enable: Boolean)
    public fun setKeepAliveEnabled(isEnabled: Boolean)
    public fun setBetaFeaturesEnabled(enable: Boolean)
    public fun setSearchEnabled(enable: Boolean)
    public fun setNightModeEnabled(enable: Boolean)
    public fun setGeoCheckEnabled(isEnabled: Boolean)
    public fun setInfoBannerEnabled(enable: Boolean)
    public fun setFingerprintEnabled(isEnabled: Boolean)
    public fun setMarketingEnabled(isEnabled: Boolean)
    public fun setWebViewDebugEnabled(isEnabled: Boolean)
    public fun isEmulatorDetected(): Boolean
    public fun isLoggingEnabled(): Boolean
    public fun setHistoryLoggingEnabled(enable: Boolean)
    public fun setJsLoggingEnabled(enable: Boolean)
    public fun setQrScannerEnabled(enable: Boolean)
    public fun setLocalizationEnabled(enable: Boolean)
    public fun setBiometricEnabled(isEnabled: Boolean)
    public fun setMenuRedesignEnabled(enable: Boolean)
    public fun setUserTrackingEnabled(isEnabled: Boolean)
    public fun setNotificationSoundEnabled(enable: Boolean)
    public fun setKeyboardHintsEnabled(isEnabled: Boolean)
    /**
     * Stored as a single String, and because getFakeWords returns a non-null String, an unset
     * value still needs some String result.
     */
    public fun setFakeWords(fakeWords: String)
    public fun getFakeWords(): String
    public fun resetAllSettings()
    public fun isServerTest(): Boolean
    public fun isGeoBlocked(): Boolean
    public fun isVpnDetected(): Boolean
    public fun isJailbreakDetected(): Boolean
    /**
     * Takes only a fallback value and no key, so the implementation alone decides which stored
     * flag it reads.
     */
    public fun getStoredBoolean(defValue: Boolean): Boolean
    public fun getServerEndpointType(): ServerEndpointType
    public fun isSecureModeEnabled(): Boolean
    public fun isPinEnabled(): Boolean
    public fun isDebugPanelEnabled(): Boolean
    public fun isTabletDebugMode(): Boolean
    public fun isBiometricEnabled(): Boolean
    public fun isOfflineModeEnabled(): Boolean
    public fun isRoamingEnabled(): Boolean
    public fun isZendeskEnabled(): Boolean
    public fun isWebViewDebugEnabled(): Boolean
    public fun isXmlConfigLoaded(): Boolean
    public fun isGdprAccepted(): Boolean
    public fun isOnboardingShown(): Boolean
    public fun isUserAgreementAccepted(): Boolean
    public fun isTablet(): Boolean
    public fun isMarketingEnabled(): Boolean
    public fun isConnectedLogEnabled(): Boolean
    public fun isAnimationsEnabled(): Boolean
    public fun isHapticEnabled(): Boolean
    public fun isLiveStreamEnabled(): Boolean
    public fun isInstantBetEnabled(): Boolean
    public fun isFavoritesEnabled(): Boolean
    public fun isHistoryEnabled(): Boolean
    public fun isMapEnabled(): Boolean
    public fun isPushEnabled(): Boolean
    public fun isSplashEnabled(): Boolean
    public fun isFastLoginEnabled(): Boolean
    public fun isRefreshEnabled(): Boolean
    public fun isNewsFeedEnabled(): Boolean
    public fun isAnalyticsEnabled(): Boolean
    public fun isBetaEnabled(): Boolean
    public fun isSportsMenuEnabled(): Boolean
    public fun isPromoEnabled(): Boolean
    public fun isJackpotEnabled(): Boolean
    public fun isVideoEnabled(): Boolean
    public fun isAutoTopUpEnabled(): Boolean
}
