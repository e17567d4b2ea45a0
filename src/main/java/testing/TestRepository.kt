/*
 * Keeps the developer's test switches and values in the given SharedPreferences. Each boolean
 * setter writes through put, and each getter reads its own key with a default of false. The
 * country is stored as two separate keys, id and code. observeProfileChanges and observeCountries
 * are built on one change listener that lives only while someone collects. isTablet is the one
 * check that reads the device configuration rather than preferences. resetAllSettings wipes every
 * key, after which every read falls back to its default.
 */
package testing

import android.content.Context
import android.content.SharedPreferences
import app.settings2.DebugSettings
import com.melvorix.onexcore.domain.models.ProfileChangeModel
import com.melvorix.onexcore.domain.models.ServerEndpointType
import com.melvorix.onexcore.domain.models.TestConsultantModel
import geo.Country
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The developer's test settings, kept in [preferences]: every switch is off until turned on, the
 * chosen country is Ukraine (225) until another is chosen.
 */
class TestRepository(
    private val context: Context,
    private val preferences: SharedPreferences,
) : DebugSettings {

    /**
     * This class has no setter for this key, so it stays false unless something else writes
     * "update_required" into the same preferences.
     */
    override val isUpdateRequired: Boolean get() = preferences.getBoolean("update_required", false)
    /**
     * Like every put-based setter, this writes asynchronously with apply. Getters on the same
     * preferences see the new value at once.
     */
    override fun setNotificationsEnabled(isEnabled: Boolean) = put("notifications_enabled", isEnabled)
    override fun setDarkModeEnabled(isEnabled: Boolean) = put("dark_mode_enabled", isEnabled)
    /**
     * Reads "dark_mode_enabled", the key setDarkModeEnabled writes.
     */
    override fun isNightModeEnabled(): Boolean = preferences.getBoolean("dark_mode_enabled", false)
    /**
     * Emits one model per changed key, and only for changes made after collection starts. There is
     * no initial value.
     */
    override fun observeProfileChanges(): Flow<ProfileChangeModel> = changes().map { ProfileChangeModel(it) }
    /**
     * Id and code fall back separately. A stored id of 12 with no stored code gives Country(12,
     * "UA"); nothing stored gives Country(225, "UA").
     */
    override fun getSelectedCountry(): Country =
        Country(preferences.getInt(KEY_COUNTRY_ID, DEFAULT_COUNTRY_ID), preferences.getString(KEY_COUNTRY_CODE, null) ?: DEFAULT_COUNTRY_CODE)
    /**
     * onStart emits the current country before any change. After that, only the two country keys
     * pass the filter. setSelectedCountry changes both keys, so the listener fires once per key
     * and collectors may get the same country twice.
     */
    override fun observeCountries(): Flow<Country> =
        changes().filter { it == KEY_COUNTRY_ID || it == KEY_COUNTRY_CODE }.map { getSelectedCountry() }.onStart { emit(getSelectedCountry()) }
    /**
     * One editor and one apply store the id and code together. Readers never see a new id beside
     * an old code through this setter.
     */
    override fun setSelectedCountry(country: Country) {
        preferences.edit().putInt(KEY_COUNTRY_ID, country.id).putString(KEY_COUNTRY_CODE, country.code).apply()
    }
    override fun setDomain(domain: String) {
        preferences.edit().putString(KEY_DOMAIN, domain).apply()
    }
    /**
     * An unset domain reads as "", not null.
     */
    override fun currentDomain(): String = preferences.getString(KEY_DOMAIN, null).orEmpty()
    override fun isWalletEnabled(): Boolean = preferences.getBoolean("wallet_enabled", false)
    override fun isWebSocketEnabled(): Boolean = preferences.getBoolean("web_socket_enabled", false)
    override fun setHttpLoggingEnabled(enable: Boolean) = put("http_logging_enabled", enable)
    override fun setAnimationsEnabled(enable: Boolean) = put("animations_enabled", enable)
    override fun setHapticEnabled(enable: Boolean) = put("haptic_enabled", enable)
    override fun setLiveStreamEnabled(enable: Boolean) = put("live_stream_enabled", enable)
    override fun setInstantBetEnabled(enable: Boolean) = put("instant_bet_enabled", enable)
    override fun setMapEnabled(enable: Boolean) = put("map_enabled", enable)
    override fun setPushEnabled(isEnabled: Boolean) = put("push_enabled", isEnabled)
    override fun setSplashEnabled(isEnabled: Boolean) = put("splash_enabled", isEnabled)
    override fun setFastLoginEnabled(enable: Boolean) = put("fast_login_enabled", enable)
    override fun setRefreshEnabled(isEnabled: Boolean) = put("refresh_enabled", isEnabled)
    override fun setNewsFeedEnabled(enable: Boolean) = put("news_feed_enabled", enable)
    override fun setAnalyticsEnabled(enable: Boolean) = put("analytics_enabled", enable)
    override fun setPromoEnabled(enabled: Boolean) = put("promo_enabled", enabled)
    override fun setYearBannerEnabled(enable: Boolean) = put("year_banner_enabled", enable)
    override fun setJackpotEnabled(enable: Boolean) = put("jackpot_enabled", enable)
    override fun setVideoEnabled(enable: Boolean) = put("video_enabled", enable)
    override fun setExpressEnabled(enable: Boolean) = put("express_enabled", enable)
    override fun setWidgetsEnabled(enable: Boolean) = put("widgets_enabled", enable)
    override fun setQuickBetEnabled(enable: Boolean) = put("quick_bet_enabled", enable)
    /**
     * Removes the key rather than writing false, so any later read falls back to its default.
     */
    override fun clearQuickBet() {
        preferences.edit().remove("quick_bet_enabled").apply()
    }
    override fun setPinEnabled(enable: Boolean) = put("pin_enabled", enable)
    /**
     * Id and name are written in one apply, the same way the country is stored.
     */
    override fun setTestConsultant(model: TestConsultantModel) {
        preferences.edit().putString(KEY_CONSULTANT_ID, model.id).putString(KEY_CONSULTANT_NAME, model.name).apply()
    }
    /**
     * A missing id or name reads as "", so an unset consultant is TestConsultantModel("", "").
     */
    override fun getTestConsultant(): TestConsultantModel =
        TestConsultantModel(preferences.getString(KEY_CONSULTANT_ID, null).orEmpty(), preferences.getString(KEY_CONSULTANT_NAME, null).orEmpty())
    override fun setTimerEnabled(enable: Boolean) = put("timer_enabled", enable)
    override fun setRatingEnabled(isEnabled: Boolean) = put("rating_enabled", isEnabled)
    override fun setFavoritesEnabled(enable: Boolean) = put("favorites_enabled", enable)
    override fun setHistoryEnabled(enable: Boolean) = put("history_enabled", enable)
    override fun setVibrationEnabled(enable: Boolean) = put("vibration_enabled", enable)
    override fun setKeepAliveEnabled(isEnabled: Boolean) = put("keep_alive_enabled", isEnabled)
    override fun setBetaFeaturesEnabled(enable: Boolean) = put("beta_features_enabled", enable)
    override fun setSearchEnabled(enable: Boolean) = put("search_enabled", enable)
    override fun setNightModeEnabled(enable: Boolean) = put("night_mode_enabled", enable)
    override fun setGeoCheckEnabled(isEnabled: Boolean) = put("geo_check_enabled", isEnabled)
    override fun setInfoBannerEnabled(enable: Boolean) = put("info_banner_enabled", enable)
    override fun setFingerprintEnabled(isEnabled: Boolean) = put("fingerprint_enabled", isEnabled)
    override fun setMarketingEnabled(isEnabled: Boolean) = put("marketing_enabled", isEnabled)
    override fun setWebViewDebugEnabled(isEnabled: Boolean) = put("web_view_debug_enabled", isEnabled)
    override fun isEmulatorDetected(): Boolean = preferences.getBoolean("emulator_detected", false)
    override fun isLoggingEnabled(): Boolean = preferences.getBoolean("logging_enabled", false)
    override fun setHistoryLoggingEnabled(enable: Boolean) = put("history_logging_enabled", enable)
    override fun setJsLoggingEnabled(enable: Boolean) = put("js_logging_enabled", enable)
    override fun setQrScannerEnabled(enable: Boolean) = put("qr_scanner_enabled", enable)
    override fun setLocalizationEnabled(enable: Boolean) = put("localization_enabled", enable)
    override fun setBiometricEnabled(isEnabled: Boolean) = put("biometric_enabled", isEnabled)
    override fun setMenuRedesignEnabled(enable: Boolean) = put("menu_redesign_enabled", enable)
    override fun setUserTrackingEnabled(isEnabled: Boolean) = put("user_tracking_enabled", isEnabled)
    override fun setNotificationSoundEnabled(enable: Boolean) = put("notification_sound_enabled", enable)
    override fun setKeyboardHintsEnabled(isEnabled: Boolean) = put("keyboard_hints_enabled", isEnabled)
    override fun setFakeWords(fakeWords: String) {
        preferences.edit().putString(KEY_FAKE_WORDS, fakeWords).apply()
    }
    /**
     * Unset fake words read as "".
     */
    override fun getFakeWords(): String = preferences.getString(KEY_FAKE_WORDS, null).orEmpty()
    /**
     * Also wipes the country, domain, consultant and fake words. Afterwards getSelectedCountry
     * returns 225/"UA" and every switch reads false.
     */
    override fun resetAllSettings() {
        preferences.edit().clear().apply()
    }
    override fun isServerTest(): Boolean = preferences.getBoolean("server_test", false)
    override fun isGeoBlocked(): Boolean = preferences.getBoolean("geo_blocked", false)
    override fun isVpnDetected(): Boolean = preferences.getBoolean("vpn_detected", false)
    override fun isJailbreakDetected(): Boolean = preferences.getBoolean("jailbreak_detected", false)
    /**
     * This key alone takes its default from the caller rather than false.
     */
    override fun getStoredBoolean(defValue: Boolean): Boolean = preferences.getBoolean("stored_boolean", defValue)
    /**
     * TEST only while "server_test" is true; an unset key gives PRODUCTION.
     */
    override fun getServerEndpointType(): ServerEndpointType =
        if (isServerTest()) ServerEndpointType.TEST else ServerEndpointType.PRODUCTION
    override fun isSecureModeEnabled(): Boolean = preferences.getBoolean("secure_mode_enabled", false)
    override fun isPinEnabled(): Boolean = preferences.getBoolean("pin_enabled", false)
    override fun isDebugPanelEnabled(): Boolean = preferences.getBoolean("debug_panel_enabled", false)
    override fun isTabletDebugMode(): Boolean = preferences.getBoolean("tablet_debug_mode", false)
    override fun isBiometricEnabled(): Boolean = preferences.getBoolean("biometric_enabled", false)
    override fun isOfflineModeEnabled(): Boolean = preferences.getBoolean("offline_mode_enabled", false)
    override fun isRoamingEnabled(): Boolean = preferences.getBoolean("roaming_enabled", false)
    override fun isZendeskEnabled(): Boolean = preferences.getBoolean("zendesk_enabled", false)
    override fun isWebViewDebugEnabled(): Boolean = preferences.getBoolean("web_view_debug_enabled", false)
    override fun isXmlConfigLoaded(): Boolean = preferences.getBoolean("xml_config_loaded", false)
    override fun isGdprAccepted(): Boolean = preferences.getBoolean("gdpr_accepted", false)
    override fun isOnboardingShown(): Boolean = preferences.getBoolean("onboarding_shown", false)
    override fun isUserAgreementAccepted(): Boolean = preferences.getBoolean("user_agreement_accepted", false)
    /**
     * Follows the current configuration, not stored settings. A smallest width of 600 dp counts as
     * a tablet and 599 dp does not, whatever the preferences hold.
     */
    override fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= TABLET_WIDTH_DP
    override fun isMarketingEnabled(): Boolean = preferences.getBoolean("marketing_enabled", false)
    override fun isConnectedLogEnabled(): Boolean = preferences.getBoolean("connected_log_enabled", false)
    override fun isAnimationsEnabled(): Boolean = preferences.getBoolean("animations_enabled", false)
    override fun isHapticEnabled(): Boolean = preferences.getBoolean("haptic_enabled", false)
    override fun isLiveStreamEnabled(): Boolean = preferences.getBoolean("live_stream_enabled", false)
    override fun isInstantBetEnabled(): Boolean = preferences.getBoolean("instant_bet_enabled", false)
    override fun isFavoritesEnabled(): Boolean = preferences.getBoolean("favorites_enabled", false)
    override fun isHistoryEnabled(): Boolean = preferences.getBoolean("history_enabled", false)
    override fun isMapEnabled(): Boolean = preferences.getBoolean("map_enabled", false)
    override fun isPushEnabled(): Boolean = preferences.getBoolean("push_enabled", false)
    override fun isSplashEnabled(): Boolean = preferences.getBoolean("splash_enabled", false)
    override fun isFastLoginEnabled(): Boolean = preferences.getBoolean("fast_login_enabled", false)
    override fun isRefreshEnabled(): Boolean = preferences.getBoolean("refresh_enabled", false)
    override fun isNewsFeedEnabled(): Boolean = preferences.getBoolean("news_feed_enabled", false)
    override fun isAnalyticsEnabled(): Boolean = preferences.getBoolean("analytics_enabled", false)
    override fun isBetaEnabled(): Boolean = preferences.getBoolean("beta_enabled", false)
    override fun isPromoEnabled(): Boolean = preferences.getBoolean("promo_enabled", false)
    override fun isSportsMenuEnabled(): Boolean = preferences.getBoolean("sports_menu_enabled", false)
    override fun isJackpotEnabled(): Boolean = preferences.getBoolean("jackpot_enabled", false)
    override fun isVideoEnabled(): Boolean = preferences.getBoolean("video_enabled", false)

    /** Whether the country chosen here stands in for the geo-IP lookup. */
    override fun isAutoTopUpEnabled(): Boolean = preferences.getBoolean("auto_top_up_enabled", false)

    /**
     * Not part of DebugSettings, so only code that holds a TestRepository itself can call it.
     */
    fun setAutoTopUpEnabled(enable: Boolean) = put("auto_top_up_enabled", enable)

    /**
     * Shared by every boolean setter. apply returns before the disk write finishes.
     */
    private fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** The key of each setting changed from now on. */
    private fun changes(): Flow<String> = callbackFlow {
        // Android can call the listener with a null key after clear(); that call is dropped. As a
        // result, resetAllSettings may send nothing to changes() collectors. trySend does not
        // suspend, so this can be called from the listener's thread.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key != null) trySend(key) }
        // Each collection registers its own listener. SharedPreferences keeps listeners only
        // weakly, and the local val stays reachable while the block is suspended in awaitClose.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Runs when the collector cancels or completes, so a listener never outlives its flow.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        /**
         * Public, unlike the keys. Nothing in this class reads it; it only names the preferences
         * file for whoever creates them.
         */
        const val PREFERENCES = "test_settings"
        private const val KEY_COUNTRY_ID = "country_id"
        private const val KEY_COUNTRY_CODE = "country_code"
        private const val KEY_DOMAIN = "domain"
        private const val KEY_CONSULTANT_ID = "consultant_id"
        private const val KEY_CONSULTANT_NAME = "consultant_name"
        private const val KEY_FAKE_WORDS = "fake_words"
        /**
         * Used only by getSelectedCountry, and only when no id is stored. It applies separately
         * from the default code.
         */
        private const val DEFAULT_COUNTRY_ID = 225
        private const val DEFAULT_COUNTRY_CODE = "UA"
        /**
         * Compared with smallestScreenWidthDp, which is in dp and does not change when the screen
         * rotates.
         */
        private const val TABLET_WIDTH_DP = 600
    }
}
