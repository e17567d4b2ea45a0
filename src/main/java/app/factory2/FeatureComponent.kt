/*
 * Holds the security feature's shared objects and hands them out on request. Each object is taken
 * once in the constructor, and each accessor below returns that same reference on every call, with
 * no copying and no lazy building. Nothing is created here, so the objects' lifetimes and
 * threading follow whoever built this component, and a factory reading from it gets exactly the
 * instances that were passed in.
 */
package app.factory2

import balance.BalanceInteractor
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.security.impl.domain.phone.CheckCurrentGeoIsAllowedCountryScenario
import coroutines.CoroutineDispatchers
import flags.FlagsRepository
import logging.LogManager
import network.ServiceGenerator
import org.melvorix.analytics.domain.AnalyticsLogger
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.AnalyticsScopeProvider
import org.melvorix.analytics.domain.scope.CallbackAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import prefs.PrefsStore
import resources.ResourceManager
import router.AppScreensProvider
import screendata.ScreenDataProvider
import services.GetServiceUseCase
import user.LanguageProvider
import user.RegionProvider

/**
 * The security feature's graph: the app's objects that its screens' view models take, handed on
 * one by one (the factories of this package read them through these members).
 */
@Suppress("UNUSED_PARAMETER")
class FeatureComponent(
    private val flagsRepository: FlagsRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val balanceInteractor: BalanceInteractor,
    prefsStore: PrefsStore,
    screenDataProvider: ScreenDataProvider,
    private val getProfileUseCase: GetProfileUseCase,
    private val logManager: LogManager,
    private val tokenRefresher: TokenRefresher,
    private val callbackAnalytics: CallbackAnalytics,
    private val analyticsLogger: AnalyticsLogger,
    private val errorHandler: ErrorHandler,
    private val analyticsScopeProvider: AnalyticsScopeProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val getServiceUseCase: GetServiceUseCase,
    languageProvider: LanguageProvider,
    regionProvider: RegionProvider,
    private val connectionObserver: ConnectionObserver,
    private val resourceManager: ResourceManager,
    appScreensProvider: AppScreensProvider,
    private val serviceGenerator: ServiceGenerator,
    private val checkCurrentGeoIsAllowedCountryScenario: CheckCurrentGeoIsAllowedCountryScenario,
) {
    /**
     * Accessors exist only for constructor values kept as private properties. A value passed
     * without val has no accessor, so a factory that needs one means turning that parameter into a
     * property and adding an accessor like these.
     */
    fun flagsRepository() = flagsRepository
    /**
     * The dispatchers are handed out as one shared object, so every view model built from this
     * component gets the same dispatcher set.
     */
    fun coroutineDispatchers() = coroutineDispatchers
    fun getRemoteConfigUseCase() = getRemoteConfigUseCase
    fun balanceInteractor() = balanceInteractor
    fun getProfileUseCase() = getProfileUseCase
    fun logManager() = logManager
    fun tokenRefresher() = tokenRefresher
    fun callbackAnalytics() = callbackAnalytics
    fun analyticsLogger() = analyticsLogger
    fun errorHandler() = errorHandler
    fun analyticsScopeProvider() = analyticsScopeProvider
    fun analyticsTracker() = analyticsTracker
    fun getServiceUseCase() = getServiceUseCase
    fun connectionObserver() = connectionObserver
    fun resourceManager() = resourceManager
    fun serviceGenerator() = serviceGenerator
    fun checkCurrentGeoIsAllowedCountryScenario() = checkCurrentGeoIsAllowedCountryScenario
}
