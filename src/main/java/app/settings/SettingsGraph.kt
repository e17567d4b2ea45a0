/*
 * Builds the settings area's objects from a Context and the shared app graph, and exposes the
 * area's component factories through componentProviders. That map is built along with the graph,
 * but its values are Provider lambdas, so nothing behind a key is made until its get() runs. Those
 * lazy properties then build their own inputs in turn: the logout key, for example, builds
 * logoutGraph, which first forces configRepository, errorHandler, coroutinesLib and the other
 * lazies it takes. Properties with a plain getter are not cached here; each read goes back to
 * appGraph or to casinoCoreFeature.
 */
package app.settings

import aggregatorcore.AggregatorCoreFeature
import android.content.Context
import coeftrack.CoefTrackFeature
import onlinecall.OnlineCallFeature
import org.welvavan.app.ApplicationLoader
import sipcall.SipCallRepository
import android.content.SharedPreferences
import app.cleanup.LogoutComponentFactoryImpl
import app.cleanup.LogoutGraph
import com.melvorix.onexuser.data.profile.ProfileRepository
import androidx.work.WorkManager
import calendarevent.CalendarEventFeature
import com.melvorix.onexcore.domain.usecase.GetOsVersionCodeUseCase
import components.ComponentBase
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import coroutines.CoroutinesLib
import democonfig.DemoConfigFeature
import javax.inject.Provider
import logging.LogManager
import navigation.SettingsScreenProvider
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.client1.util.Foreground
import org.melvorix.onexlocalization.LocaleInteractor
import org.melvorix.client1.di.app.ProvideUseCaseFactory
import org.melvorix.client1.di.app.AppModule
import org.melvorix.client1.di.app.ConfigRepositoryFactory
import org.melvorix.client1.di.app.ForegroundNotifierFactory
import org.melvorix.client1.di.app.ProvideClientFactory
import org.melvorix.client1.di.app.SettingsProviderFactory
import flags.FlagsRepository
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import personal.PersonalScreenFactory
import preferences.PublicPreferencesWrapper
import resources.ResourceManager
import snackbar.SnackbarManager
import timediff.LocalTimeDiffWorkerProvider
import tipsdialog.TipsDialogFeature
import userdata.UserRepository

/**
 * The settings area's part of the application graph, on the app-wide singletons of [appGraph]: each
 * object is made once, on first use, and
 * the component providers of the area are registered by their type for the screens to find.
 */
internal class SettingsGraph(
    private val context: Context,
    private val foreground: Foreground,
    private val localeInteractor: LocaleInteractor,
    private val workManager: WorkManager,
    private val appGraph: AppGraph,
    private val userComponent: () -> org.melvorix.client1.di.user.UserComponent,
    private val casinoCoreFeature: () -> AggregatorCoreFeature,
) {
    /**
     * Each call asks Android for the named preferences file in private mode. Android keeps one
     * SharedPreferences object per name within a process, so every caller using one name shares
     * the same stored state.
     */
    private fun preferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * coroutinesLib copies this value once, so it and every direct reader see the same
     * CoroutineDispatchers.
     */
    val dispatchers by lazy { CoroutineDispatchers() }
    val logManager by lazy { LogManager() }
    /**
     * Wraps the Context this graph was given; the error handler's lambda and every consumer below
     * share this one instance.
     */
    val resourceManager by lazy { ResourceManager(context) }
    val snackbarManager: SnackbarManager by lazy {
        // Built on first read. The two lambdas defer building a GetRemoteConfigUseCase and reading
        // appGraph.testRepository until the factory invokes them, and each run of the first lambda
        // makes a new use case over the single configRepository.
        ProvideUseCaseFactory.create({ GetRemoteConfigUseCase(configRepository) }, { appGraph.testRepository }).get()
    }
    val errorHandler: ErrorHandler by lazy {
        // The seven lambdas defer their objects until the factory calls them. The remote-config,
        // flags and cache-clearer lambdas build a new object on every run, and the flags lambda
        // opens the preferences file named by AppModule.APP_PREFERENCES.
        ForegroundNotifierFactory.create(
            { SettingsProviderFactory.create().get() }, { resourceManager }, { foreground }, { context },
            { GetRemoteConfigUseCase(configRepository) }, { FlagsRepository(preferences(AppModule.APP_PREFERENCES)) }, { cache.CacheClearer() },
        ).get()
    }
    /**
     * These four getters read appGraph on every access and cache nothing, so each read returns
     * whatever appGraph holds at that moment.
     */
    val session get() = appGraph.userSession
    val serviceGenerator get() = appGraph.serviceGenerator
    val requestParams get() = appGraph.requestParams
    val tokenRefresher get() = appGraph.tokenRefresher
    /**
     * Binds the session read at its first use; values that appGraph.userSession returns later do
     * not reach this repository.
     */
    val userRepository by lazy { UserRepository(session) }
    val configRepository: ConfigRepository by lazy {
        // serviceGenerator goes in as a lambda, so the factory reads it from appGraph only when it
        // needs it. The client lambda wraps a new ClientFactory on each run.
        ConfigRepositoryFactory.create(appGraph.module, { serviceGenerator }, { ProvideClientFactory.create { client.ClientFactory() }.get() }).get()
    }
    /**
     * Like the getters above, this reads appGraph on each access.
     */
    val profileRepository: ProfileRepository get() = appGraph.profileRepository
    /**
     * Building it evaluates every argument at once. The first touch of logoutGraph therefore also
     * builds configRepository, errorHandler, coroutinesLib, onlineCallFeature, coefTrackFeature
     * and the other lazies it names, calls casinoCoreFeature once, and opens the SipCallRepository
     * preferences file. The appStartFeature lambda casts the application context to
     * ApplicationLoader only when invoked, and throws ClassCastException if the application is of
     * another class.
     */
    private val logoutGraph by lazy {
        LogoutGraph(context, session, serviceGenerator, requestParams, tokenRefresher, profileRepository,
            configRepository, dispatchers, resourceManager, errorHandler, appGraph.bannerLocalDataSource,
            appGraph.analyticsTracker, appGraph.fatmanFeature, coroutinesLib, appGraph.balanceFeature, onlineCallFeature,
            aggregatorCoreFeature, coefTrackFeature, SipCallRepository(preferences(SipCallRepository.PREFERENCES)),
            { (context.applicationContext as ApplicationLoader).appStartFeature })
    }
    /**
     * The anonymous CoroutinesLib copies dispatchers when it is made, so it always hands out this
     * graph's single CoroutineDispatchers.
     */
    private val coroutinesLib by lazy { object : CoroutinesLib { override val coroutineDispatchers = dispatchers } }
    /** The online call feature: the call language chosen. */
    val onlineCallFeature by lazy { OnlineCallFeature(preferences(OnlineCallFeature.PREFERENCES)) }
    /** The casino aggregator's core feature, from the casino's graph: the favourite casino games kept on this device. */
    val aggregatorCoreFeature: AggregatorCoreFeature get() = casinoCoreFeature()
    /** The coefficient-tracking feature: the tracked events. */
    val coefTrackFeature by lazy { CoefTrackFeature(preferences(CoefTrackFeature.PREFERENCES)) }

    private val mainSettingsComponentProvider by lazy {
        // The arguments are named, so their order is free. DemoConfigFeature, TipsDialogFeature,
        // SettingsScreenProvider, PersonalScreenFactory, CalendarEventFeature and
        // GetOsVersionCodeUseCase are new instances here, separate from those given to the
        // settings screens below. errorHandler, userRepository, coroutinesLib and snackbarManager
        // are the graph's shared ones.
        MainSettingsComponentProvider(
            demoConfigFeature = DemoConfigFeature(),
            tipsDialogFeature = TipsDialogFeature(),
            settingsScreenProvider = SettingsScreenProvider(),
            connectionObserver = appGraph.connectionObserver,
            personalScreenFactory = PersonalScreenFactory(),
            calendarEventFeature = CalendarEventFeature(),
            coroutinesLib = coroutinesLib,
            errorHandler = errorHandler,
            userRepository = userRepository,
            tokenRefresher = tokenRefresher,
            getRemoteConfigUseCase = GetRemoteConfigUseCase(configRepository),
            publicPreferencesWrapper = PublicPreferencesWrapper(preferences(PUBLIC_PREFERENCES)),
            getOsVersionCodeUseCase = GetOsVersionCodeUseCase(),
            snackbarManager = snackbarManager,
        )
    }
    /** The settings component factory: the settings screens' graph with the app-wide objects it takes. */
    private val settingsComponentFactory by lazy {
        // Read once, so all six tracker-based analytics objects below share the same tracker.
        val tracker = appGraph.analyticsTracker
        // One use case serves both getRemoteConfigUseCase and IsBettingDisabledUseCase below,
        // while other places in this graph build their own.
        val remoteConfig = GetRemoteConfigUseCase(configRepository)
        // This is the settings package's screen factory, not the unqualified SettingsScreenFactory
        // called next. AuthenticatorFeature and TestSectionScreenFactory share this one instance.
        val screens = settings.SettingsScreenFactory()
        // All arguments are named, so their order is free. Reading logoutGraph.logoutFeature
        // builds the logout graph first. shareAppFeature, addSocialFeature and securityFeature get
        // lambdas, so userComponent() runs only when they need the user's repositories.
        // pushNotificationSettingsFeature casts the application context to ApplicationLoader right
        // here. The theme feature and its use case both receive the theme preferences file, which
        // is the same object because the name matches.
        SettingsScreenFactory(
            chooseLanguageFragmentFactory = chooselanguage.ChooseLanguageFragmentFactory(),
            shortCutManager = shortcuts.ShortCutManager(context),
            settingsScreenProvider = SettingsScreenProvider(),
            loginUserWithCaptchaUseCase = userauth.LoginUserWithCaptchaUseCase(),
            updateLogonInfoUseCase = userauth.UpdateLogonInfoUseCase(),
            configRepository = configRepository,
            processNewPushTokenScenario = pushtoken.ProcessNewPushTokenScenario(),
            loginUserUseCase = userauth.LoginUserUseCase(),
            updateUserProfileInfoScenario = userauth.UpdateUserProfileInfoScenario(),
            updateUserPassUseCase = userauth.UpdateUserPassUseCase(),
            logoutFeature = logoutGraph.logoutFeature,
            successVerifiedScenario = verified.SuccessVerifiedScenario(),
            userInteractor = appGraph.userInteractor,
            logManager = logManager,
            changeLanguageRepository = changelanguage.ChangeLanguageRepository(),
            settingsAnalytics = org.melvorix.analytics.domain.scope.SettingsAnalytics(tracker),
            connectionObserver = appGraph.connectionObserver,
            themesAnalytics = org.melvorix.analytics.domain.scope.ThemesAnalytics(tracker),
            isBettingDisabledUseCase = org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase(remoteConfig),
            configInteractor = config.ConfigInteractor(),
            securityAnalytics = org.melvorix.analytics.domain.scope.SecurityAnalytics(tracker),
            getInstallationDateUseCase = settingsdata.GetInstallationDateUseCase(),
            blockPaymentNavigator = payment.BlockPaymentNavigator(),
            depositAnalytics = org.melvorix.analytics.domain.scope.DepositAnalytics(tracker),
            loginAnalytics = authanalytics.LoginAnalytics(),
            appScreensProvider = appGraph.appScreensProvider,
            balanceFeature = appGraph.balanceFeature,
            navBarRouter = appGraph.navBarRouter,
            quickAvailableWidgetFeature = quickwidget.QuickAvailableWidgetFeature(),
            getRemoteConfigUseCase = remoteConfig,
            loadCaptchaScenario = captchascenario.LoadCaptchaScenario(),
            collectCaptchaUseCase = captchausecase.CollectCaptchaUseCase(),
            mailingScreenFactory = mailing.MailingScreenFactory(),
            resourceManager = resourceManager,
            captchaAnalytics = org.melvorix.analytics.domain.scope.CaptchaAnalytics(tracker),
            mobileServicesFeature = mobileservices.MobileServicesFeature(),
            isVerificationCompleteScenario = verification.IsVerificationCompleteScenario(),
            isPayInBlockScenario = verification.IsPayInBlockScenario(),
            isPayOutBlockScenario = verification.IsPayOutBlockScenario(),
            getProfileUseCase = appGraph.getProfileUseCase,
            getRefreshTokenUseCase = refreshtoken.GetRefreshTokenUseCase(),
            errorHandler = errorHandler,
            coroutinesLib = coroutinesLib,
            applicationSettingsRepository = appsettings.ApplicationSettingsRepository(),
            getLanguageUseCase = org.melvorix.onexlocalization.LanguageUseCase(localeInteractor),
            personalScreenFactory = PersonalScreenFactory(),
            qrAuthFeature = qrauth.QrAuthFeature(),
            coefTypeFeature = object : coeftype.CoefTypeFeature { override fun betInteractor() = coef.BetInteractor() },
            authenticatorFeature = authenticatorfeature.AuthenticatorFeature(screens),
            settingsMakeBetFeature = makebet.SettingsMakeBetFeature(),
            shareAppFeature = shareapp.ShareAppFeature { userComponent().shareAppRepository },
            pushNotificationSettingsFeature = (context.applicationContext as ApplicationLoader).pushNotificationSettingsFeature,
            onboardingSectionsFeature = onboarding.OnboardingSectionsFeature(),
            themeSettingsFeature = themesettings.ThemeSettingsFeature(
                themeusecase.GetThemeUseCase(context, preferences(themeusecase.GetThemeUseCase.PREFERENCES)), preferences(themeusecase.GetThemeUseCase.PREFERENCES)),
            shakeFeature = shake.ShakeFeature(),
            quickBetFeature = quickbet.QuickBetFeature(preferences(quickbet.QuickBetFeature.PREFERENCES)),
            proxySettingsFeature = proxysettings.ProxySettingsFeature(),
            testSectionScreenFactory = testsection.TestSectionScreenFactory(screens),
            tokenRefresher = tokenRefresher,
            requestParamsDataSource = requestParams,
            serviceGenerator = serviceGenerator,
            userRepository = userRepository,
            keysRepository = appsettings.KeysRepository(),
            settingsPrefsRepository = preferences.SettingsPrefsRepository(),
            publicPreferencesWrapper = PublicPreferencesWrapper(preferences(PUBLIC_PREFERENCES)),
            getQrCodeUseCase = settingsdata.GetQrCodeUseCase(),
            setQrCodeUseCase = settingsdata.SetQrCodeUseCase(),
            biometryFeature = biometry.BiometryFeature(),
            countryInfoRepository = appGraph.countryInfoRepository,
            updateQrAuthUseCase = com.melvorix.onexuser.domain.usecases.UpdateQrAuthUseCase(),
            actionDialogManager = dialogs.ActionDialogManager(context),
            getExistSumUseCase = existsum.GetExistSumUseCase(),
            getDomainUseCase = com.melvorix.onexcore.domain.usecase.GetDomainUseCase(
                com.melvorix.onexcore.data.repositories.DomainRepositoryImpl(config.DomainService(serviceGenerator))),
            pinCodeFeature = pincode.PinCodeFeature(),
            addSocialFeature = addsocial.AddSocialFeature({ userComponent().getSocialsUseCase }) { userComponent().addSocialUseCase },
            demoConfigFeature = DemoConfigFeature(),
            securityFeature = security.SecurityFeature { userComponent().securityRepository },
            localTimeDiffUseCase = timediff.LocalTimeDiffUseCase(),
            isTestBuildUseCase = com.melvorix.onexcore.domain.usecase.IsTestBuildUseCase(),
            fatmanFeature = appGraph.fatmanFeature,
            snackbarManager = snackbarManager,
            appUpdateScreenFacade = appupdatescreen.AppUpdateScreenFacade(),
            appUpdateDomainFacade = appupdatedomain.AppUpdateDomainFacade(),
            confirmationNewPlaceScreenFactory = newplace.ConfirmationNewPlaceScreenFactory(),
            getCurrentCountryIdUseCase = appGraph.getCurrentCountryIdUseCase,
            profileRepository = profileRepository,
            setGameCurrencyPopUpEnabledUseCase = gamecurrency.SetGameCurrencyPopUpEnabledUseCase(),
            getGameCurrencyPopUpEnabledUseCase = gamecurrency.GetGameCurrencyPopUpEnabledUseCase(),
            checkGameCurrencyPopUpEnabledScenario = gamecurrency.CheckGameCurrencyPopUpEnabledScenario(),
            authHistoryScreenFactory = authhistory.AuthHistoryScreenFactory(),
            getGeoIpUseCase = appGraph.getGeoIpUseCase,
            changeActiveBalanceScenario = activebalance.ChangeActiveBalanceScenario(),
            userSettingsRepository = com.melvorix.onexuser.data.repositories.UserSettingsRepository(),
            changeBalanceFeature = object : balance.ChangeBalanceFeature {},
            authRegAnalytics = authanalytics.AuthRegAnalytics(tracker),
        )
    }
    /**
     * Built on the first get() of its key in componentProviders, with a
     * LocalTimeDiffWorkerProvider over the WorkManager given to this graph.
     */
    private val dateChangeComponentProvider by lazy { DateChangeComponentProvider(LocalTimeDiffWorkerProvider(workManager)) }

    /** The area's component providers by their type. */
    val componentProviders: Map<Class<out ComponentBase>, Provider<ComponentBase>> = mapOf(
        MainSettingsComponentProvider::class.java to Provider { mainSettingsComponentProvider },
        DateChangeComponentProvider::class.java to Provider { dateChangeComponentProvider },
        LogoutComponentFactoryImpl::class.java to Provider { logoutGraph.logoutComponentFactory },
        SettingsScreenFactory::class.java to Provider { settingsComponentFactory },
    )

    private companion object {
        // Names the preferences file that both PublicPreferencesWrapper instances open; changing
        // it points them at a different stored file.
        const val PUBLIC_PREFERENCES = "public_preferences"
    }
}
