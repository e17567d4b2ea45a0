package org.melvorix.client1.di.app

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager
import aggregator.component.AggregatorAreaComponent
import app.notifications.brand.NotificationBrandComponentImpl
import app.referral.di.DaggerReferralProgramLoadDataComponent
import app.referral.di.ReferralProgramNavigatorImpl
import lottie.LottieConfigurator
import org.melvorix.client1.providers.SportIconProvider
import preferences.ApiDependency
import auth.AuthService
import coroutines.CoroutineDispatchers
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import app.navbar.RouterHolder
import appstart.AppStartFeature
import appstart.StartupHandler
import autotheme.ThemeAutoSwitchingStreamUseCase
import broadcasting.GameBroadcastingServiceFactory
import captcha.CaptchaFeatureProvider
import components.ComponentBase
import config.CommonSettings
import flags.FlagsRepository
import coupon.CouponFeature
import crypt.CryptComponent
import dagger.internal.DoubleCheck
import dialogs.ActionDialogManager
import domainresolver.DomainResolverComponent
import facebook.InitFacebookSdkUseCase
import featuremodule.FeatureModule
import features.FeatureRegistry
import javax.inject.Provider
import lastupdate.LastTimeUpdatedUseCase
import navigation.AppNavigation
import notification.NotificationBrandBase
import org.melvorix.analytics.domain.scope.NotificationAnalytics
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.client1.util.Foreground
import org.melvorix.core.presentation.dali.api.DaliClientApi
import org.melvorix.onexlocalization.LanguageUseCase
import org.melvorix.onexlocalization.LocaleInteractor
import org.melvorix.onexlocalization.LocalizationProvider
import org.melvorix.feed.popular.di.PopularFeedComponent
import org.melvorix.sports.di.SportsDependencies
import org.melvorix.statistic.lineup.di.LineUpComponent
import org.welvavan.app.ApplicationLoader
import ping.PingFeature
import push.PushTokenProvider
import push.TokenProvider
import pushsettings.PushNotificationSettingsFeature
import secret.SecretFeatureProvider
import themeswitch.ThemeSwitchStreamUseCase
import themeswitch.UpdateThemeWorkersScenario
import themeusecase.GetThemeUseCase
import timediff.LocalTimeDiffWorkerProvider

/**
 * The application graph, kept by hand as a generated component would be: each object is made once,
 * on first use, from the inputs given to the factory. The application itself gives the partner's
 * localisation and the app-wide router.
 */
internal class AppComponentImpl(
    private val context: Context,
    private val foreground: Foreground,
    private val secretFeatureProvider: SecretFeatureProvider,
    private val domainResolverComponent: DomainResolverComponent,
    private val cryptComponent: CryptComponent,
    private val captchaFeatureProvider: CaptchaFeatureProvider,
) : AppComponent, SportsDependencies.Holder {

    private fun preferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val appPreferences by lazy { preferences(APP_PREFERENCES) }
    private val themePreferences by lazy { preferences(GetThemeUseCase.PREFERENCES) }
    private val workManager by lazy { WorkManager.getInstance(context) }
    private val getThemeUseCase by lazy { GetThemeUseCase(context, themePreferences) }
    private val localeInteractor by lazy {
        LocaleInteractor(
            preferences(LocaleInteractor.PREFERENCES),
            (context.applicationContext as LocalizationProvider).getLocalizationProvider(),
        )
    }
    private val settingsGraph: app.settings.SettingsGraph by lazy { app.settings.SettingsGraph(context, foreground, localeInteractor, workManager, graph, { userComponent }) { aggregatorComponent.aggregatorCoreFeature } }

    /** The user area's part of the graph: session, profile, tokens, currencies. */
    val userComponent by lazy { org.melvorix.client1.di.user.UserComponent(context, foreground, graph, localeInteractor) { settingsGraph.configRepository } }

    /** The call-back area's graph: the history of the user's calls back and its screens. */
    val callbackComponent by lazy { org.melvorix.callback.impl.di.CallbackComponent(context, graph, settingsGraph.errorHandler, (context.applicationContext as RouterHolder).getRouter(), { settingsGraph.configRepository }) { userComponent.balanceInteractor } }

    private val sportsDependencies by lazy { SportsDependencies(context, foreground, graph) }
    override val lineUpComponent by lazy { LineUpComponent(sportsDependencies, (context.applicationContext as RouterHolder).getRouter()) }
    override val popularFeedComponent by lazy { PopularFeedComponent(sportsDependencies) }
    override val tournamentTableComponent by lazy { gallevel.di.TournamentTableComponent(sportsDependencies) }
    override val syntheticStatisticComponent by lazy { statistic.football.di.SyntheticStatisticComponent(sportsDependencies) }
    override val cyberGraphComponent by lazy { org.melvorix.cyber.game.core.presentation.graph.di.CyberGraphComponent(sportsDependencies) }
    override val statisticHeaderComponent by lazy { statistic.tabs.header.di.StatisticHeaderComponent(sportsDependencies) }
    override val statsComponent by lazy { org.melvorix.sports.di.StatsComponent(sportsDependencies, { settingsGraph.configRepository }, themePreferences, (context.applicationContext as RouterHolder).getRouter()) }
    override val renbeNoGameComponent by lazy { org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent(context, sportsDependencies, graph, (context.applicationContext as RouterHolder).getRouter(), { settingsGraph.configRepository }, themePreferences, { makeBetDialogsManager }, { (context.applicationContext as ApplicationLoader).couponFeature.component.couponEventAddUseCase() }) { (context.applicationContext as ApplicationLoader).couponFeature.component.draveNor.editEventFeatures } }
    override val pingFeature by lazy { PingFeature(graph.serviceGenerator, settingsGraph.dispatchers) }
    override val appsFlyerLogger by lazy { AppsFlyerLogger() }
    override val notificationAnalytics by lazy { NotificationAnalytics() }
    override val commonSettings by lazy { CommonSettings(appPreferences) }
    override val tokenProvider: TokenProvider by lazy { PushTokenProvider(appPreferences) }
    /** The make-bet dialogs' manager: it opens them on the app's router and places their bets through the coupon graph. */
    val makeBetDialogsManager by lazy {
        makebetimpl.MakeBetDialogsManagerImpl((context.applicationContext as RouterHolder).getRouter(),
            { (context.applicationContext as ApplicationLoader).couponFeature.component.makeSimpleBetUseCase() }, graph.userSession)
    }

    /** The brand's notification graph: the icon and the switch that the app's notifications follow. */
    val notificationBrand by lazy {
        NotificationBrandComponentImpl(context, graph.apiDependency, graph.applicationSettings, SportIconProvider())
    }

    /** The referral program's load-data graph: it loads the user's program and opens it on the app's router. */
    val referralProgramLoadDataComponent by lazy {
        val localDataSource = ProvideConfigFactory.create().get()
        DaggerReferralProgramLoadDataComponent.factory().create(
            ReferralProgramNavigatorImpl((context.applicationContext as RouterHolder).getRouter(), localDataSource),
            graph.tokenRefresher, graph.serviceGenerator, graph.connectionObserver,
            settingsGraph.errorHandler, LottieConfigurator(), localDataSource,
        )
    }

    private val graph by lazy { AppGraph(context, localeInteractor, this) }

    /** The greeting dialog's graph on the app's theme. */
    val greetingKzComponent by lazy { greeting.dagger.DaggerGreetingKzComponent.builder().build(getThemeUseCase) }

    /** The onboarding tips: which section's tip shows, marked shown and counted in their own preferences. */
    val onboardingTips by lazy { presentation.tips.OnboardingTipsGraph(preferences(presentation.tips.OnboardingTipsGraph.PREFERENCES), graph.userInteractor, org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase(settingsGraph.configRepository)) }

    /** The support call's graph (SIP). */
    val sipComponent by lazy { app.di2.SipComponent(context, appPreferences, { graph.connectionObserver }, { graph.serviceGenerator }) { (context.applicationContext as RouterHolder).getRouter() } }

    /** The main (popular) screen's graph: the popular page's sections, the sports one from the popular feed. */
    val mainScreenGraph by lazy {
        app.di.MainScreenGraph(graph, settingsGraph, getThemeUseCase, popularFeedComponent, { aggregatorComponent.popularAggregatorComponent }) {
            (context.applicationContext as ApplicationLoader).couponFeature.component.draveNor
        }
    }

    /** The fatman event log's loggers, sending to the analytics service. */
    fun fatmanFeature() = graph.fatmanFeature

    /** The language reload's graph: what a new language empties before the app starts over. */
    val languageGraph by lazy { org.melvorix.chooselang.di.LanguageGraph(context, localeInteractor, graph, { settingsGraph.configRepository }, { navigatorGraph.registrationNavigator }) { aggregatorComponent.gameDependencies.combinedGamesDataSource } }

    /** The app's navigators, bound as NavigatorBindingModule says, on the app-wide router. */
    val navigatorGraph by lazy {
        NavigatorGraph(context, (context.applicationContext as RouterHolder).getRouter(), graph.appScreensProvider, graph.userInteractor,
            { (context.applicationContext as ApplicationLoader).couponFeature.component.betScreenNavigator.get() }) { makeBetDialogsManager }
    }

    /** The sign-in area's graph: the authorisation screen's components and the router's authorization. */
    val authGraph by lazy { auth.AuthGraph(graph.serviceGenerator, graph.userSession, graph.userInteractor, settingsGraph.dispatchers, { graph.appScreensProvider }) { settingsGraph.configRepository } }
    val authComponentFactory get() = authGraph.componentFactory

    /** The main activity's graph sources: its components' factory. */
    val mainGraph by lazy { MainGraph(context, graph, settingsGraph, this) }

    /** The app's one screens provider. */
    fun appScreensProvider() = graph.appScreensProvider

    /** The app-wide user interactor, shared with the activities' graphs. */
    fun userInteractor() = graph.userInteractor

    private val aggregatorComponent by lazy { AggregatorAreaComponent.create(context, graph, settingsGraph.errorHandler, settingsGraph.configRepository) }

    override fun aggregatorComponent(): AggregatorAreaComponent = aggregatorComponent
    /** The results screens' graph builder; the filter is kept while the app runs. */
    val resultsComponentBuilder by lazy {
        app.results.di.ResultsComponentBuilder(resultsfeature.ResultsFeature(), resultsfilter.ResultsFilterLocalDataSource(), graph.requestParams, graph.serviceGenerator, settingsGraph.dispatchers,
            sports.SportRepository(), app.results.di.AppComponentDependenciesModel(graph.connectionObserver, settingsGraph.errorHandler, lottie.LottieEmptyConfigurator(), graph.appScreensProvider))
    }
    /** The favourites feature and the favourite games screen's graph. */
    val favoritesGraph by lazy { app.favorites.games.FavoritesGraph(context, graph, settingsGraph, aggregatorComponent, popularFeedComponent, userComponent.favoriteLocalDataSource) { (context.applicationContext as ApplicationLoader).couponFeature.component } }
    val mainMenuComponent by lazy { org.melvorix.main_menu.impl.di.MainMenuComponent(context, graph, settingsGraph.configRepository, userComponent.securityRepository, aggregatorComponent.getCategoriesScenario()) }

    /** The payment consultant's page for [linkUrl] (a path under the back end's address): its view model on the app graph. */
    fun paymentConsultantViewModel(linkUrl: String) = org.melvorix.promotions.paymentconsultant.presentation.PaymentConsultantViewModel(
        linkUrl, graph.tokenRefresher, graph.userInteractor, graph.getCurrentCountryIdUseCase,
        rules.GetRulesByPartnerUseCase(graph.serviceGenerator, graph.requestParams), personal.PersonalScreenFactory(),
        (context.applicationContext as RouterHolder).getRouter(), lottie.LottieConfigurator(), graph.connectionObserver, settingsGraph.dispatchers,
        settingsGraph.errorHandler, photo.CreatePhotoFileUseCase(context), graph.testRepository, configs.GetServiceUseCase(graph.serviceGenerator),
        configs.GetGroupIdUseCase(graph.requestParams), settingsGraph.resourceManager, intents.InternalIntentProvider(context),
        LanguageUseCase(localeInteractor),
    )

    /** The banner lists of the app's screens: the banners' graph (BannersComponent) on the app graph. */
    val bannersFeature by lazy { banners.di.BannersModule.createBannersFeature(banners.di.BannersFeatureImpl.create(graph, settingsGraph.configRepository, FlagsRepository(appPreferences), settingsGraph.dispatchers, settingsGraph.errorHandler, settingsGraph.resourceManager)) }
    /** The daily-task reminder workers' holder: their graph over the casino graph's kept tasks and the system's notifications. */
    val dailyTaskWorkerInjectorHolder by lazy { dailytasks.di.DailyTaskWorkerInjectorHolder(dailytasks.di.DailyTasksNotificationProviderImpl(context, aggregatorComponent.dailyTasksLocalDataSource)) }
    /** The news catalogue's graph: its rows are read through [bannersFeature]. */
    val newsCatalogComponent by lazy { org.melvorix.promotions.news.impl.di.NewsCatalogComponent(graph, settingsGraph.errorHandler, (context.applicationContext as RouterHolder).getRouter(), bannersFeature, aggregatorComponent.bannersRepository) }

    /** The app-update feature: what a new build brings, shown after an update. */
    val appUpdateGraph by lazy { org.melvorix.app_update.impl.di.AppUpdateGraph(context, graph, object : coroutines.CoroutinesLib { override val coroutineDispatchers = settingsGraph.dispatchers }, settingsGraph.snackbarManager, settingsGraph.resourceManager, { settingsGraph.configRepository }, localeInteractor) }

    private val oneXCoreService by lazy { UserManagerFactory.create({ ContextAppServiceFactory.create { context }.get() }, { graph.requestParams }, { FlagsRepository(appPreferences) }, { graph.userInteractor }).get() }
    /** The app start's other commands, made through their factories. */
    val appStartCommands by lazy { org.melvorix.app_start.impl.di.AppStartCommands(context, graph, { oneXCoreService }, { settingsGraph.dispatchers }) { settingsGraph.configRepository } }

    /** The start's remote-config step: the back end's config is loaded when the app starts. */
    private val remoteConfigCommand by lazy {
        val configRepository = { settingsGraph.configRepository }
        org.melvorix.app_start.impl.presentation.command.config.RemoteConfigCommandFactory.create(
            { oneXCoreService },
            { org.melvorix.remoteconfig.domain.usecases.RemoteConfigUseCase(configRepository()) },
            { org.melvorix.remoteconfig.domain.usecases.RemoteConfigRepositoryUseCase(configRepository()) },
            { settingsGraph.dispatchers },
            { settings.SettingsUseCase(graph.applicationSettings) },
            { settings.SettingsAnalyticsUseCase(graph.analyticsTracker) },
        ).get()
    }

    /** The top screen's view-model factory, on the popular feed's top games. */
    val topViewModelFactory: app.di.TopViewModelFactory by lazy {
        app.di.TopViewModelFactoryImpl.create(org.melvorix.top.impl.presentation.TopViewModelCreator(
            org.melvorix.feed.popular.data.PopularFeedRepository(graph.serviceGenerator, graph.requestParams, settingsGraph.dispatchers),
            settingsGraph.errorHandler,
        )).get()
    }

    override fun onexDatabase() = graph.onexDatabase
    override fun popularConfigRepository() = graph.popularConfigRepository
    override fun getProfileUseCase() = graph.getProfileUseCase
    override fun getCurrentCountryIdUseCase() = graph.getCurrentCountryIdUseCase
    override fun getCurrentCountryCodeUseCase() = graph.getCurrentCountryCodeUseCase
    override fun getCurrencyIdByCountryIdUseCase() = graph.getCurrencyIdByCountryIdUseCase
    override fun userSessionDataSource() = graph.userSession
    override fun authenticatorApi() = graph.authenticatorApi
    val authenticatorRepository get() = graph.authenticatorRepository

    /** The camera screen's dependencies. */
    private val cameraDependencies by lazy { cameradi.CameraComponentDependenciesImpl({ (context.applicationContext as RouterHolder).getRouter() }, coroutines.CoroutineDispatchers(), ActionDialogManager(context)) }
    override fun getComponentProviders(): Map<Class<out ComponentBase>, Provider<ComponentBase>> =
        settingsGraph.componentProviders + (cameradi.CameraComponentDependencies::class.java to Provider<ComponentBase> { cameraDependencies }) +
            (app.renbeno.provider.FeatureProviderFactory::class.java to inject.DependencyProvider<ComponentBase> { renbeNoGameComponent.featureProviderFactory }) +
            (app.insights.InsightsComponentFactory::class.java to Provider<ComponentBase> { insightsGraph.componentFactory }) +
            (org.melvorix.onboarding.impl.di.TipsDialogComponentFactory::class.java to Provider<ComponentBase> { tipsDialogComponentFactory })

    /** The onboarding tips dialog's graph: whether a section's tips are due, and the dialog's view model. */
    private val tipsDialogComponentFactory by lazy {
        org.melvorix.onboarding.impl.di.TipsDialogComponentFactory(context, onboardingTips, { (context.applicationContext as RouterHolder).getRouter() },
            graph.navBarRouter, settingsGraph.errorHandler, settingsGraph.resourceManager, getThemeUseCase,
            org.melvorix.analytics.domain.scope.AppIntroductionsAnalytics(graph.analyticsTracker))
    }
    private val insightsGraph by lazy { app.insights.InsightsGraph(context, graph, settingsGraph, this) }

    override fun getFeatureRegistry(): FeatureRegistry = FeatureRegistry(getComponentProviders())

    override fun getAppNavigation(): AppNavigation =
        AppNavigation((context.applicationContext as RouterHolder).getRouter())

    override fun installModule(module: FeatureModule) = module.install(this)

    override fun provideInternetConnection(context: Context, coroutineDispatchers: CoroutineDispatchers, authService: AuthService) =
        ConnectionObserver.create(context, coroutineDispatchers, authService.logManager)

    override fun provideConnectivity(context: Context) = com.melvorix.onexcore.utils.ext.ConnectivityExtension(context)

    /** The remote config, kept in its own preferences and loaded through [settings]. */
    override fun provideConfigRepository(settings: network.ServiceGenerator, client: client.Client) =
        config.ConfigRepository(settings, preferences(config.ConfigRepository.PREFERENCES))

    /** The app's Retrofit services, through the graph's interceptors. */
    override fun provideServiceGenerator(clientFactory: dagger.Lazy<client.ClientFactory>, gson: com.google.gson.Gson) =
        network.ServiceGenerator(preferences(network.ServiceGenerator.PREFERENCES), gson, graph.serviceInterceptors)

    /** The back end's base address as the services read it now. */
    override fun provideLocalStorage() = endpoints.ApiEndPoint { graph.serviceGenerator.baseUrl() }

    override fun initialize(applicationLoader: ApplicationLoader) {
        applicationLoader.dependencyFeature = ContextProviderFactory.create { context }.get()
        applicationLoader.localeInteractor = localeInteractor
        applicationLoader.getLanguageUseCase = LanguageUseCase(localeInteractor)
        applicationLoader.getThemeUseCase = getThemeUseCase
        applicationLoader.getThemeSwitchStreamUseCase = ThemeSwitchStreamUseCase(themePreferences, getThemeUseCase)
        applicationLoader.updateThemeWorkersScenario = UpdateThemeWorkersScenario(workManager, themePreferences)
        applicationLoader.themeAutoSwitchingStreamUseCase = ThemeAutoSwitchingStreamUseCase(context, getThemeUseCase)
        applicationLoader.notificationFeature = NotificationBrandBase(context)
        applicationLoader.initFacebookSdkUseCase = InitFacebookSdkUseCase()
        applicationLoader.pushNotificationSettingsFeature = PushNotificationSettingsFeature(appPreferences)
        applicationLoader.couponFeature = CouponFeature(appPreferences) { org.melvorix.coupon.impl.di.CouponComponent(context, graph, settingsGraph.errorHandler) { settingsGraph.configRepository } }
        applicationLoader.sipCallPresenter = DoubleCheck.lazy(Provider { sipComponent.sipCallPresenter })
        applicationLoader.gameBroadcastingServiceFactory = DoubleCheck.lazy(Provider { GameBroadcastingServiceFactory(context) })
        applicationLoader.pingFeature = DoubleCheck.lazy(Provider { pingFeature })
        applicationLoader.getCommonConfigUseCase = DoubleCheck.lazy(Provider { FlagsRepository(appPreferences) })
        applicationLoader.gamesFeature = ActionDialogManager(context)
        applicationLoader.localTimeDiffWorkerProvider = LocalTimeDiffWorkerProvider(workManager)
        applicationLoader.lastTimeUpdatedUseCase = LastTimeUpdatedUseCase(preferences(LastTimeUpdatedUseCase.PREFERENCES))
        applicationLoader.daliClientApi = DaliClientApi()
        applicationLoader.connectionObserver = graph.connectionObserver
        applicationLoader.appStartFeature = AppStartFeature(StartupHandler(appStartCommands.commands(remoteConfigCommand)), preferences(AppStartFeature.DICTIONARIES_PREFERENCES))
        applicationLoader.getRouter().authorization = authGraph.authorization
    }

    private companion object {
        const val APP_PREFERENCES = "app_settings"
    }
}
