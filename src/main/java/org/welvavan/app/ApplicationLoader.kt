/*
 * Acts as the Android Application object that builds the app's dependency graph and starts
 * app-wide services. Lazily built components form a chain: push, game, event and session
 * components are fed into createAppComponent, and the root component installs a module into that
 * app component. Provider lambdas give the app component back to the sub-components on demand.
 * Within onCreate, the app component is initialized before any lateinit field is read, then SDKs,
 * locale, startup, analytics and theme observation start. Theme flows are collected on the main
 * dispatcher and recreate visible activities, and background workers are started or stopped
 * according to the process state.
 */
package org.welvavan.app

import apiparams.AuthParams
import components.CancelAutoBetUseCase
import components.ComponentBase
import components.ComponentsHolder
import navigation.AppNavigation
import navigation.AppNavigationProvider
import root.RootComponent
import root.RootComponentFactory
import root.RootComponentModule
import root.RootComponentProvider
import themesource.ThemeSource
import ping.PingFeature
import flags.FlagsRepository
import push.PushComponent
import push.PushComponentFactory
import appstart.AppStartFeature
import notification.NotificationBrandBase
import gamedeps.GameComponentProvider
import games.GameComponent
import games.GameComponentFactory
import dialogs.ActionDialogManager
import pushdeps.PushComponentProvider
import facebook.InitFacebookSdkUseCase
import events.EventComponent
import events.EventComponentFactory
import rxerrors.RxErrorHandler
import crash.ExceptionHandlerWrapper
import eventdeps.EventComponentProvider
import sessiondeps.ComponentLambdaProvider
import features.FeatureProvider
import features.FeatureRegistry
import app.navbar.RouterHolder
import autotheme.ThemeAutoSwitchingStreamUseCase
import themeswitch.ThemeSwitchStreamUseCase
import themeswitch.UpdateThemeWorkersScenario
import pushsettings.PushNotificationSettingsFeature
import session.SessionComponent
import session.SessionComponentFactory
import themeusecase.GetThemeUseCase
import coupon.CouponFeature
import partner.PartnerConfig
import router.Router
import uitheme.PartnerTheme
import timediff.LocalTimeDiffWorkerProvider
import lastupdate.LastTimeUpdatedUseCase
import connection.ConnectionStateSource
import componentsource.ComponentSource
import darktheme.DarkThemeProvider
import broadcasting.GameBroadcastingServiceFactory
import processstate.ProcessStateCheck
import org.melvorix.analytics.domain.scope.NotificationAnalytics
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.client1.di.app.AppComponent
import org.melvorix.client1.di.app.AppComponentFactory
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.util.Foreground
import org.melvorix.core.presentation.dali.api.DaliClientApi
import org.melvorix.coupon.impl.notify.CouponNotificationWorker
import org.melvorix.onexlocalization.DefaultErrorConsumer
import org.melvorix.onexlocalization.LanguageUseCase
import org.melvorix.onexlocalization.LocaleAware
import org.melvorix.onexlocalization.LocaleInteractor
import org.melvorix.onexlocalization.Localization
import org.melvorix.onexlocalization.LocalizationImpl
import org.melvorix.onexlocalization.LocalizationProvider
import org.melvorix.sip_call.impl.presentation.SipCallPresenter
import org.melvorix.ui_common.utils.DomainUtils
import org.melvorix.ui_common.utils.collectIn
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.uikit.compose.theme.ComposeThemePartnerEnum
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.sip.SipManager
import android.util.Log
import com.github.terrakok.cicerone.Cicerone
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvorix.onexcore.themes.Theme
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class ApplicationLoader :
    Application(),
    ThemeSource,
    FeatureProvider,
    LocalizationProvider,
    RootComponentProvider,
    LocaleAware,
    ConnectionStateSource,
    AppNavigationProvider,
    ComponentsHolder,
    CancelAutoBetUseCase,
    RouterHolder,
    DarkThemeProvider,
    androidx.work.Configuration.Provider,
    ComponentSource {

    /**
     * Has no dispatcher, so coroutines launched here run on Dispatchers.Default. The SupervisorJob
     * keeps one failed child from cancelling the others, and onTerminate cancels this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())
    /**
     * Collects the theme flows on the main thread, which applyTheme needs because it recreates
     * activities; unlike coroutineScope, it is not cancelled in onTerminate.
     */
    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Only UndeliverableException is printed; any other error that reaches this handler is neither
     * printed nor rethrown here.
     */
    private fun onUndeliverableError(error: Throwable) {
        if (error is UndeliverableException) {
            error.printStackTrace()
        }
    }

    /**
     * Nothing is built until first access, so the order of first reads decides build order:
     * foreground pulls in localizationHolder, which pulls in localeProvider.
     */
    private val foregroundListener by lazy { createForegroundListener() }
    private val foreground by lazy { createForeground() }
    /**
     * Reading this builds applicationComponent first, through buildAppComponent, so the root
     * component is never created before the app component.
     */
    private val appComponent by lazy { createAppComponentProvider() }

    lateinit var dependencyFeature: AuthParams

    lateinit var localeInteractor: LocaleInteractor
    lateinit var getLanguageUseCase: LanguageUseCase

    lateinit var getThemeUseCase: GetThemeUseCase
    lateinit var getThemeSwitchStreamUseCase: ThemeSwitchStreamUseCase
    lateinit var updateThemeWorkersScenario: UpdateThemeWorkersScenario
    lateinit var themeAutoSwitchingStreamUseCase: ThemeAutoSwitchingStreamUseCase

    lateinit var notificationFeature: NotificationBrandBase
    lateinit var initFacebookSdkUseCase: InitFacebookSdkUseCase
    lateinit var pushNotificationSettingsFeature: PushNotificationSettingsFeature
    lateinit var couponFeature: CouponFeature

    lateinit var sipCallPresenter: dagger.Lazy<SipCallPresenter>
    lateinit var gameBroadcastingServiceFactory: dagger.Lazy<GameBroadcastingServiceFactory>
    lateinit var pingFeature: dagger.Lazy<PingFeature>
    lateinit var getCommonConfigUseCase: dagger.Lazy<FlagsRepository>
    lateinit var gamesFeature: ActionDialogManager

    lateinit var localTimeDiffWorkerProvider: LocalTimeDiffWorkerProvider
    lateinit var lastTimeUpdatedUseCase: LastTimeUpdatedUseCase

    lateinit var daliClientApi: DaliClientApi

    lateinit var connectionObserver: ConnectionObserver

    lateinit var appStartFeature: AppStartFeature

    /**
     * Holds the single Cicerone instance whose router getRouter returns; it is created eagerly
     * with the object, unlike the lazy components below.
     */
    val themeSubject: Cicerone<Router> = Cicerone.create(Router())

    /**
     * Initialization chain: gameComponent needs pushComponent, eventComponent needs gameComponent,
     * and applicationComponent needs all of them plus sessionComponent, so the first read of
     * applicationComponent builds the whole set.
     */
    val pushComponent by lazy { createPushComponent() }
    private val gameComponent by lazy { createGameComponent() }
    val eventComponent by lazy { createEventComponent() }
    private val sessionComponent by lazy { createSessionComponent() }
    val applicationComponent by lazy { createAppComponent() }
    private val localizationHolder by lazy { createLocalization() }
    private val localeProvider by lazy { createPartnerConfig() }

    companion object {
        @Keep
        private const val magic = 3

        /**
         * Set in the init block, so it is available from construction onward, before onCreate has
         * run and before any lateinit field is set.
         */
        lateinit var instance: ApplicationLoader
            private set

        lateinit var localization: LocalizationImpl
    }

    init {
        instance = this
    }

    private fun createPartnerConfig(): Localization {
        return PartnerConfig("goldpari")
    }

    private fun createLocalization(): LocalizationImpl {
        return LocalizationImpl(this, localeProvider)
    }

    private fun createAppComponentProvider(): RootComponent {
        return buildAppComponent()
    }

    /**
     * Reading eventComponent here builds gameComponent, which builds pushComponent, so the
     * argument order does not change which component is built first.
     */
    private fun createAppComponent(): AppComponent {
        return AppComponentFactory.builder().create(
            localizationHolder,
            foreground,
            pushComponent,
            eventComponent,
            gameComponent,
            sessionComponent
        )
    }

    private fun createForegroundListener(): Foreground.Listener {
        return ForegroundListener(this)
    }

    private fun createForeground(): Foreground {
        return Foreground(localizationHolder)
    }

    /**
     * The PushComponentProvider lambda reads applicationComponent only when it is called, which
     * breaks the construction cycle; calling it while applicationComponent is still being built
     * would re-enter that lazy initializer.
     */
    private fun createPushComponent(): PushComponent {
        return PushComponentFactory.builder().create(
            "org.example.client",
            22,
            this,
            PushComponentProvider { applicationComponent }
        )
    }

    /**
     * Takes its app and session dependencies from pushComponent, so building the game component
     * always builds the push component first.
     */
    private fun createGameComponent(): GameComponent {
        return GameComponentFactory.builder().create(
            "org.example.client",
            22,
            pushComponent.appDependencies(),
            pushComponent.sessionDependencies(),
            this,
            GameComponentProvider { applicationComponent }
        )
    }

    /**
     * Depends on gameComponent.eventDependencies(), so the event component can be built only after
     * the game and push components.
     */
    private fun createEventComponent(): EventComponent {
        return EventComponentFactory.builder().create(
            "org.example.client",
            EventComponentProvider { applicationComponent },
            gameComponent.eventDependencies()
        )
    }

    private fun createSessionComponent(): SessionComponent {
        return SessionComponentFactory.builder().create(
            ComponentLambdaProvider { applicationComponent }
        )
    }

    /**
     * The module is installed into applicationComponent before the root component is built from
     * it, so the root component is created after the app component sees the module.
     */
    private fun buildAppComponent(): RootComponent {
        val appComponent = RootComponentModule()
        applicationComponent.installModule(appComponent)
        val rootComponent = RootComponentFactory.builder()
            .module(appComponent)
            .build()
        return rootComponent
    }

    fun updateBackgroundWorkers() {
        // appInBackground is the negation of the check, so check() returning false gives true and
        // starts the workers below, while check() returning true stops them.
        val appInBackground = !ProcessStateCheck.state.check()
        // The time-diff worker is started or stopped only when the last-update value is nonzero;
        // when it is 0, the worker is left as it is, while the ping step below still runs.
        if (lastTimeUpdatedUseCase.invoke() != 0L) {
            setTimeDiffWorkerRunning(appInBackground)
        }
        setThemeServiceRunning(appInBackground)
    }

    /**
     * Each variant falls back to a more basic theme when the partner does not define it. For
     * example, DARK_RED uses darkRed, then lightRed when that is null, then light. LIGHT has no
     * fallback.
     */
    private fun partnerTheme(theme: Theme): PartnerTheme =
        when (theme) {
            Theme.LIGHT -> ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.LIGHT_RED -> ComposeThemePartnerEnum.fromPartner("goldpari").themes.lightRed
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.LIGHT_GREEN -> ComposeThemePartnerEnum
                .fromPartner("goldpari").themes.lightGreen
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.LIGHT_YELLOW -> ComposeThemePartnerEnum
                .fromPartner("goldpari").themes.lightYellow
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.LIGHT_BLUE -> ComposeThemePartnerEnum
                .fromPartner("goldpari").themes.lightBlue
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.DARK -> ComposeThemePartnerEnum.fromPartner("goldpari").themes.dark
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.DARK_YELLOW -> ComposeThemePartnerEnum.fromPartner("goldpari").themes.darkYellow
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.lightYellow
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.DARK_GREEN -> ComposeThemePartnerEnum.fromPartner("goldpari").themes.darkGreen
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.lightGreen
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.DARK_RED -> ComposeThemePartnerEnum.fromPartner("goldpari").themes.darkRed
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.lightRed
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.DARK_BLUE -> ComposeThemePartnerEnum.fromPartner("goldpari").themes.darkBlue
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.lightBlue
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
            Theme.NIGHT -> ComposeThemePartnerEnum.fromPartner("goldpari").themes.night
                ?: ComposeThemePartnerEnum.fromPartner("goldpari").themes.light
        }

    /**
     * Each theme emitted by the auto-switching flow goes through applyTheme; errors from
     * collection are printed, not rethrown.
     */
    private fun observeAutoThemeSwitching() {
        themeAutoSwitchingStreamUseCase.invoke()
            .onEach { theme ->
                applyTheme(theme)
            }
            .collectIn(defaultScope) { error ->
                error.printStackTrace()
            }
    }

    /**
     * Same handling as the auto-switching stream, but for theme switches from the switch stream;
     * both feed the same applyTheme path.
     */
    private fun observeThemeChanges() {
        getThemeSwitchStreamUseCase.invoke()
            .onEach { theme ->
                applyTheme(theme)
            }
            .collectIn(defaultScope) { error ->
                error.printStackTrace()
            }
    }

    // Recreates the visible activities when the current theme differs from the given one
    private fun applyTheme(previousTheme: Theme) {
        // Nothing is recreated when the emitted theme equals the current one, but
        // updateThemeWorkersScenario below still runs.
        if (getThemeUseCase.invoke() != previousTheme) {
            val applicationActivity: ApplicationActivity? = foreground.getApplicationActivity()?.get()
            val currentActivity: FragmentActivity? = foreground.getCurrentActivity()?.get()
            applicationActivity?.recreate()
            // The inequality check keeps the same activity from being recreated twice when the
            // application activity is also the current one.
            if (applicationActivity != currentActivity && currentActivity != null) {
                currentActivity.recreate()
            }
        }

        updateThemeWorkersScenario.invoke()
    }

    override fun getComponentProviders(): Map<Class<out ComponentBase>, javax.inject.Provider<ComponentBase>> {
        return applicationComponent.getComponentProviders()
    }

    private fun setTimeDiffWorkerRunning(isRunning: Boolean) {
        if (isRunning) {
            localTimeDiffWorkerProvider.start()
        } else {
            localTimeDiffWorkerProvider.stop()
        }
    }

    /**
     * The ping controller is touched only when ping is enabled in the config. When it is disabled,
     * neither start nor stop is called, so an already running controller keeps its state.
     */
    private fun setThemeServiceRunning(isRunning: Boolean) {
        val pingEnabled = getCommonConfigUseCase.get().invoke().isEnabled
        val pingController = pingFeature.get().pingController()
        // With ping enabled, isRunning true starts the controller and returns; isRunning false
        // falls into the branch that stops it.
        if (pingEnabled && isRunning) {
            pingController.start()
            return
        } else if (pingEnabled && !isRunning) {
            pingController.stop()
        }
    }

    /**
     * Passes false to both setters, so ping stops only if enabled in the config and the time-diff
     * worker stops without the nonzero check that updateBackgroundWorkers uses.
     */
    fun stopBackgroundWorkers() {
        setTimeDiffWorkerRunning(false)
        setThemeServiceRunning(false)
    }

    fun scheduleCouponNotifications() {
        // isNotificationsEnabled() returns a function that is called right away; when it yields
        // false, nothing is scheduled and no existing work is cancelled.
        if (couponFeature.isNotificationsEnabled()()) {
            CouponNotificationWorker.schedule(WorkManager.getInstance(applicationContext))
        }
    }

    /**
     * Only cancels the coupon notification work; scheduling again is left to
     * scheduleCouponNotifications.
     */
    fun rescheduleCouponWorker() {
        CouponNotificationWorker.cancel(WorkManager.getInstance(applicationContext))
    }

    override fun getCurrentTheme(): Theme {
        return getThemeUseCase.invoke()
    }

    override fun getAppNavigation(): AppNavigation {
        return applicationComponent.getAppNavigation()
    }

    // Caps the system font scale at 1.5
    override fun attachBaseContext(base: Context?) {
        val configuration = base?.resources?.configuration
        val newConfiguration = Configuration(configuration)
        // Example: a system scale of 2.0 becomes 1.5, while 1.15 stays 1.15 because min keeps the
        // smaller value.
        newConfiguration.fontScale = min(1.5f, newConfiguration.fontScale)
        // The base context is swapped for one built from the adjusted configuration, so resources
        // resolved through this application use the capped scale.
        super.attachBaseContext(
            base?.createConfigurationContext(
                newConfiguration
            )
        )
    }

    override fun getComponent(): Any {
        return applicationComponent
    }

    /**
     * Backed by the lazy appComponent, so the first read builds the root component and, through
     * it, applicationComponent.
     */
    override val rootComponent: RootComponent
        get() = appComponent

    override fun getRouter(): Router {
        return themeSubject.router
    }

    override fun updateLocale(context: Context) {
        localeInteractor.applyLocale(context)
    }

    /**
     * The foreground listener is registered before updateBackgroundWorkers runs, so the process
     * state is applied once right away and after that by the listener.
     */
    override fun startAppServices() {
        notificationFeature.notificationInitializer().initialize()
        foreground.addListener(foregroundListener)
        updateBackgroundWorkers()
    }

    override fun isDarkTheme(): Boolean {
        return Theme.isDarkTheme(getCurrentTheme())
    }

    override fun getFeatureRegistry(): FeatureRegistry {
        return applicationComponent.getFeatureRegistry()
    }

    /**
     * Emits a single true and completes, so every collector sees one true value.
     */
    override fun get(): Flow<Boolean> {
        return flowOf(true)
    }

    override fun getLocalizationProvider(): Localization {
        return localeProvider
    }

    /**
     * Resolves the stored theme through partnerTheme, so a theme the partner does not define falls
     * back as shown there.
     */
    override fun getPartnerTheme(): PartnerTheme {
        return partnerTheme(getThemeUseCase.invoke())
    }

    /**
     * Supplies the WorkManager configuration through Configuration.Provider, with logging limited
     * to INFO and above.
     */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration {
        return androidx.work.Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        // The default handler is wrapped only when one is already set; if none is set, nothing is
        // installed.
        Thread.getDefaultUncaughtExceptionHandler()?.let { defaultHandler ->
            Thread.setDefaultUncaughtExceptionHandler(
                ExceptionHandlerWrapper(defaultHandler)
            )
        }

        // Removes finished work records left from earlier runs before new work is scheduled later
        // in onCreate.
        WorkManager.getInstance(this).pruneWork()

        // Must run before the Crashlytics custom key is set further down, since Crashlytics
        // depends on the initialized Firebase app.
        FirebaseApp.initializeApp(this)

        // Within onCreate, lateinit fields are first read after this call, starting with
        // connectionObserver, so they must be set by then or an
        // UninitializedPropertyAccessException follows.
        applicationComponent.initialize(this)
        connectionObserver.start()

        initFacebookSdkUseCase.invoke()

        registerActivityLifecycleCallbacks(foreground)

        RxErrorHandler.setErrorHandler(DefaultErrorConsumer())
        // Publishes the lazily built localization through the companion; daliClientApi.initialize
        // at the end of onCreate reads it from there.
        localization = localizationHolder

        localeInteractor.init()
        val language = getLanguageUseCase.getLanguage()
        FirebaseCrashlytics.getInstance().setCustomKey("Language", language)

        // start() runs in coroutineScope and is not awaited, so initialize() on the next line does
        // not wait for it; its errors are printed, not rethrown.
        coroutineScope.launchCatching(
            onError = { error -> error.printStackTrace() },
        ) {
            appStartFeature.startupHandler.start()
        }

        appStartFeature.startupHandler.initialize()
        applicationComponent.pingFeature.startPing()

        DomainUtils.setDomain("DOMAIN_APP")

        val appsFlyerLogger: AppsFlyerLogger = applicationComponent.appsFlyerLogger
        appsFlyerLogger.initialize()
        appsFlyerLogger.startTracking()

        setupErrorHandler()

        val notificationAnalytics: NotificationAnalytics = applicationComponent.notificationAnalytics
        // Push and token analytics are sent only when push is enabled in the common settings;
        // otherwise neither call is made.
        if (applicationComponent.commonSettings.isPushEnabled) {
            notificationAnalytics.trackPush(pushNotificationSettingsFeature.settings()())
            notificationAnalytics.trackToken(applicationComponent.tokenProvider.token())
        }

        // Both theme streams are subscribed before updateThemeWorkersScenario runs, so theme
        // changes emitted after this point reach applyTheme.
        observeThemeChanges()

        observeAutoThemeSwitching()

        updateThemeWorkersScenario.invoke()
        org.galtalin.aggregator.daily_tasks.impl.workers.scheduleDailyTaskReminders(WorkManager.getInstance(applicationContext))

        daliClientApi.initialize(localization)
    }

    /**
     * The sipCallPresenter field is read only when it has been set and the device supports both
     * SIP VoIP and the SIP API; otherwise low memory only reaches the superclass.
     */
    override fun onLowMemory() {
        val sipSupported = SipManager.isVoipSupported(this) && SipManager.isApiSupported(this)
        if (::sipCallPresenter.isInitialized && sipSupported) {
            sipCallPresenter.get().stopAll()
        }
        super.onLowMemory()
    }

    override fun onTerminate() {
        // Cancels coroutine work before the coupon notifications are scheduled and the background
        // workers are stopped.
        coroutineScope.cancel()
        scheduleCouponNotifications()
        stopBackgroundWorkers()

        super.onTerminate()
    }

    private fun setupErrorHandler() {
        // Once set, RxJava passes errors it cannot deliver to this handler instead of its default,
        // which hands them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { error ->
            onUndeliverableError(error)
        }
    }
}
