/*
 * Builds the main activity's component factory by mixing objects read from the app graph, the
 * settings graph and the app component with objects made fresh for the factory alone. Nothing in
 * the large constructor call runs until [componentFactory] is first read. Kotlin's lazy then runs
 * it once per MainGraph, so every graph it reads must be ready by that first read. Private helpers
 * hold what the call shares: one settings screen factory, one remote config use case, and
 * preferences opened by name. Two helpers are getters, so they run again on each read.
 */
package org.melvorix.client1.di.app

import android.content.Context
import android.content.SharedPreferences
import app.casino.screens.GameScreenFactory
import app.settings.SettingsGraph
import org.melvorix.client1.features.main.MainComponentFactory
import org.welvavan.app.ApplicationLoader
import settings.SettingsScreenFactory
import usersettings.SettingsRepository

/**
 * The main activity's sources on the app graph: [componentFactory] holds what the main component
 * takes (the app graph's singletons, the area graphs' objects, the features' facades) and builds a
 * component for each activity's router; [settingsRepository] is the account service its view model
 * takes besides.
 */
internal class MainGraph(
    private val context: Context,
    private val graph: AppGraph,
    private val settingsGraph: SettingsGraph,
    private val app: AppComponentImpl,
) {
    /**
     * Opens a private-mode preferences file by [name] from [context]. The factory uses it twice:
     * for the sip call repository's file and for the consultant chat file named in the companion.
     */
    private fun preferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * A getter, so the cast runs on every read. The application context must be an
     * ApplicationLoader, or the read throws ClassCastException. The factory build reads it four
     * times: for the notification feature, the coupon feature, the push settings feature and the
     * router behind the auth screen factory.
     */
    private val loader get() = context.applicationContext as ApplicationLoader
    /**
     * Made once and passed to three places in the factory: the settingsScreenFactory argument, the
     * phone screen factory and the authenticator feature, so all three share one instance.
     */
    private val settingsScreenFactory by lazy { SettingsScreenFactory() }
    /**
     * One use case on the settings graph's config repository. It is passed straight in as
     * getRemoteConfigUseCase and also wrapped by the betting-disabled use case, so both arguments
     * read the same object.
     */
    private val getRemoteConfigUseCase by lazy { org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase(settingsGraph.configRepository) }
    /**
     * A getter, so RenbeNoGameComponent.from(context) runs on each read. The factory build reads
     * it twice: once for the broadcasting service state and once for the statistic screen factory.
     */
    private val gameComponent get() = org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent.from(context)

    /** The user's account on the back end (its session's logout). */
    val settingsRepository by lazy { SettingsRepository(graph.serviceGenerator) }

    /** The factory of the main activity's components. */
    val componentFactory by lazy {
        // Arguments come from the app graph (user interactor, analytics tracker, fatman loggers,
        // balance feature), the settings graph (config repository, error handler, snackbar
        // manager, log manager, online call feature), the app component (profile interactor,
        // favourites, bet dialogs manager, aggregator component), the loader, or are made here.
        // graph.analyticsTracker feeds four arguments: analytics and the menu, international and
        // auth-reg analytics. settingsGraph.configRepository feeds the remote config feature, the
        // demo config and, through getRemoteConfigUseCase, two more. app.aggregatorComponent() is
        // called twice, once for the daily tasks feature and once for its notification provider's
        // local data source.
        MainComponentFactory(
            verificationStatusFeature = verification.VerificationStatusFeature(),
            infoFeature = info.InfoFeature(),
            favoritesFeature = app.favoritesGraph.favoritesFeature,
            responsibleGameFeature = responsiblegame.ResponsibleGameFeature(),
            personalFeature = personal.PersonalFeature(),
            searchFeature = search.SearchFeature(),
            messagesFeature = object : messages.MessagesFeature {},
            userInteractor = graph.userInteractor,
            profileInteractor = app.userComponent.profileInteractor,
            logManager = auth.AuthService(settingsGraph.logManager),
            saveSomeInfoUseCase = userinfo.SaveSomeInfoUseCase(),
            mainMenuScreenFactory = mainmenu.MainMenuScreenFactory(),
            favoriteRepository = favorite.FavoriteRepository(),
            settingsPrefsRepository = graph.appConfig,
            localTimeDiffUseCase = timediff.LocalTimeDiffUseCase(),
            domainCheckerInteractor = domainchecker.DomainCheckerInteractor(),
            analytics = graph.analyticsTracker,
            menuAnalytics = org.melvorix.analytics.domain.scope.MenuAnalytics(graph.analyticsTracker),
            appsFlyerLogger = app.appsFlyerLogger,
            blockPaymentNavigator = payment.BlockPaymentNavigator(),
            navBarRouter = graph.navBarRouter,
            sipTimeInteractor = com.onex.domain.info.sip.interactors.SipTimeInteractor(sipcall.SipCallRepository(preferences(sipcall.SipCallRepository.PREFERENCES))),
            getSipIsCallingStreamUseCase = sip.GetSipIsCallingStreamUseCase(),
            getAuthorizationStateUseCase = authorization.GetAuthorizationStateUseCase(graph.userInteractor),
            isBettingDisabledUseCase = org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase(getRemoteConfigUseCase),
            remoteConfigFeature = remoteconfig.RemoteConfigFeature(settingsGraph.configRepository),
            aggregatorScreenFactory = org.galtalin.aggregator.impl.core.navigation.AggregatorScreenFactoryImpl(),
            downloadAllowedSportIdsUseCase = sportids.DownloadAllowedSportIdsUseCase(),
            cyberGamesScreenFactory = cybergames.CyberGamesScreenFactory(),
            gameScreenGeneralFactory = GameScreenFactory,
            getBroadcastingServiceEventStreamUseCase = broadcasting.GetBroadcastingServiceEventStreamUseCase(gameComponent.broadcastingServiceState()),
            rulesFeature = rules.RulesFeature(),
            bonusesScreenFactory = bonuses.BonusesScreenFactory(),
            resultsScreenFactory = results.ResultsScreenFactory(),
            coroutineDispatchers = coroutines.CoroutineDispatchers(),
            cyberAnalyticUseCase = org.melvorix.analytics.domain.CyberAnalyticUseCase(),
            statisticScreenFactory = gameComponent.statisticScreenFactory(),
            deleteStatisticDictionariesUseCase = statisticdictionaries.DeleteStatisticDictionariesUseCase(),
            synchronizeFavoritesScenario = org.melvorix.favorites.impl.domain.scenarios.SynchronizeFavoritesScenario(),
            notificationFeature = loader.notificationFeature,
            checkTimeLimitFinSecurityV2Scenario = finsecuritytimelimit.CheckTimeLimitFinSecurityV2Scenario(),
            gamesSectionScreensFactory = gamessection.GamesSectionScreensFactory(),
            dayExpressScreenFactory = dayexpress.DayExpressScreenFactory(),
            testRepository = graph.testRepository,
            oneXGamesAnalytics = gamesanalytics.OneXGamesAnalytics(),
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            configInteractor = config.ConfigInteractor(),
            defaultErrorHandler = settingsGraph.errorHandler,
            firstStartNotificationSender = org.melvorix.client1.util.notification.FirstStartNotificationSender(),
            intentProvider = org.melvorix.client1.features.appactivity.IntentProvider(context),
            saveTargetInfoUseCase = org.melvorix.analytics.domain.SaveTargetInfoUseCaseImpl(),
            notificationAnalytics = app.notificationAnalytics,
            mobileServicesFeature = mobileservices.MobileServicesFeature(),
            makeBetDialogsManager = app.navigatorGraph.makeBetDialogsManager,
            resourceManager = resources.ResourceManager(context),
            betSettingsInteractor = betsettings.BetSettingsInteractor(),
            quickAvailableWidgetFeature = quickwidget.QuickAvailableWidgetFeature(),
            totoJackpotFeature = totojackpot.TotoJackpotFeature(),
            internationalAnalytics = org.melvorix.analytics.domain.scope.InternationalAnalytics(graph.analyticsTracker),
            getGameIdUseCaseProvider = gameid.GetGameIdUseCaseProvider(),
            bottomNavigationFatmanLogger = menu.MenuService(graph.fatmanFeature.analytics),
            oneXGamesFatmanLogger = onexgames.OneXGamesFatmanLogger(graph.fatmanFeature.analytics),
            getServiceUseCase = services.GetServiceUseCase(),
            context = context,
            aggregatorFeature = aggregator.AggregatorFeature(),
            aggregatorGameFeature = aggregatorgame.AggregatorGameFeature(),
            logFiddlerDetectedUseCase = syslog.LogFiddlerDetectedUseCase(),
            logProxySettingsUseCase = syslog.LogProxySettingsUseCase(),
            logCharlesDetectedUseCase = syslog.LogCharlesDetectedUseCase(),
            logLoadingTimeUseCase = syslog.LogLoadingTimeUseCase(),
            logTimeDiffUseCase = syslog.LogTimeDiffUseCase(),
            calendarEventFeature = calendarevent.CalendarEventFeature(),
            resetConsultantChatCacheUseCase = org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase(preferences(CONSULTANT_CHAT_PREFERENCES)),
            clearCachedBannersUseCase = banners.BannerSlotMapper(graph.bannerLocalDataSource),
            isNeedAgreementUserAgreementStreamUseCase = agreementstream.IsNeedAgreementUserAgreementStreamUseCase(),
            userAgreementFeature = useragreement.UserAgreementFeature(),
            getProfileUseCase = graph.getProfileUseCase,
            totoBetFeature = totobet.TotoBetFeature(),
            authFatmanLogger = bet.BetService(),
            depositFatmanLogger = graph.fatmanFeature.depositLogger,
            authNotifyFatmanLogger = graph.fatmanFeature.draveNor,
            searchFatmanLogger = searchlogging.SearchFatmanLogger(org.melvorix.analytics.domain.trackers.LogAnalyticsSink()),
            authRegAnalytics = authanalytics.AuthRegAnalytics(graph.analyticsTracker),
            countryInfoRepository = graph.countryInfoRepository,
            specialEventMainFeature = specialevent.SpecialEventMainFeature(),
            rewardSystemFeature = rewardsystem.RewardSystemFeature(),
            customerIOFeature = customerio.CustomerIOFeature(),
            consultantChatScreenFactory = consultantchat.ConsultantChatScreenFactory(),
            teamGamesScreenFactory = teamgames.TeamGamesScreenFactory(),
            bonusGamesFeature = bonusgames.BonusGamesFeature(),
            changeBalanceFeature = object : balance.ChangeBalanceFeature {},
            balanceFeature = graph.balanceFeature,
            settingsScreenFactory = settingsScreenFactory,
            paymentFeature = payment.PaymentFeature(),
            getRegistrationTypesUseCase = registration.GetRegistrationTypesUseCase(),
            actionDialogManager = dialogs.ActionDialogManager(context),
            couponFeature = loader.couponFeature,
            promoFeature = promo.PromoFeature(),
            swipexFeature = swipex.SwipexFeature(),
            promotionsNewsFeature = promotionsnews.PromotionsNewsFeature(),
            feedFeature = feed.FeedFeature(),
            betsSubscriptionsFeature = betssubscriptions.BetsSubscriptionsFeature(),
            draveNorFeature = dravenor.DraveNorFeature(),
            appScreensProvider = graph.appScreensProvider,
            connectionObserver = graph.connectionObserver,
            snackbarManager = settingsGraph.snackbarManager,
            favoritesCoreFeature = favoritescore.FavoritesCoreFeature(),
            referralProgramFeature = referralprogram.ReferralProgramFeature(),
            fastGamesFeature = fastgames.FastGamesFeature(),
            authScreenFactory = authscreen.AuthScreenFactory(loader.getRouter()),
            finSecurityFeature = finsecurity.FinSecurityFeature(),
            demoConfigFeature = democonfig.SessionDependency(settingsGraph.configRepository),
            flavorResourceProvider = flavor.FlavorResourceProvider(),
            phoneScreenFactory = securityscreens.PhoneScreenFactory(settingsScreenFactory),
            alertsPipeFeature = alertspipe.AlertsPipeFeature(),
            supportMenuScreenFactory = supportmenu.SupportMenuScreenFactory(),
            hiddenBettingFeature = hiddenbetting.HiddenBettingFeature(),
            authenticatorFeature = authenticatorfeature.AuthenticatorFeature(settingsScreenFactory),
            tipsDialogFeature = tipsdialog.TipsDialogFeature(),
            dailyTasksFeature = app.aggregatorComponent().dailyTasksComponent.getDailyTasksFeature(),
            dailyTasksNotificationProvider = dailytasks.di.DailyTasksNotificationProviderImpl(context, app.aggregatorComponent().dailyTasksLocalDataSource),
            saveCategoryUseCase = onexgames.SaveCategoryUseCase(),
            setOneXGamesTabTypeUseCase = onexgames.SetOneXGamesTabTypeUseCase(),
            onlineCallFeature = settingsGraph.onlineCallFeature,
            pushNotificationSettingsFeature = loader.pushNotificationSettingsFeature,
            getCurrentCountryIdUseCase = graph.getCurrentCountryIdUseCase,
            isCountryNotDefinedScenario = countrydefinition.IsCountryNotDefinedScenario(),
            favoriteFatmanLogger = graph.fatmanFeature.balance,
            pushFatmanLogger = pushfatman.PushFatmanLogger(),
            limitsKenyaFeature = limitskenya.LimitsKenyaFeature(),
        )
    }

    /**
     * Private, so the file name below is used only inside this class.
     */
    private companion object {
        /**
         * Name of the preferences file handed, through [preferences], to the use case that resets
         * the consultant chat cache. Changing it points that use case at a different file.
         */
        const val CONSULTANT_CHAT_PREFERENCES = "consultant_chat"
    }
}
