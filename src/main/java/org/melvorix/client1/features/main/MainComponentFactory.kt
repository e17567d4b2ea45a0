/*
 * Assembles the main screen's dependency-injection component from dependencies supplied from
 * outside it. MainComponentFactory receives feature APIs, use cases, screen factories, loggers and
 * the Android Context through its constructor and keeps them as read-only properties.
 * createComponent forwards them, together with a Router supplied by the caller, into the factory
 * of the Dagger-generated MainComponent. Nothing is reassigned after construction, so one factory
 * can build several components. Each of those components gets the same dependency objects but is
 * bound to the router passed for that call.
 */
package org.melvorix.client1.features.main

import cybergames.CyberGamesScreenFactory
import syslog.LogCharlesDetectedUseCase
import syslog.LogFiddlerDetectedUseCase
import syslog.LogLoadingTimeUseCase
import syslog.LogProxySettingsUseCase
import syslog.LogTimeDiffUseCase
import settingsprefs.AppConfig
import remoteconfig.RemoteConfigFeature
import android.content.Context
import app.settings2.DebugSettings
import com.onex.domain.info.sip.interactors.SipTimeInteractor
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import di.FeatureFactory
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.CyberAnalyticUseCase
import org.melvorix.analytics.domain.SaveTargetInfoUseCaseImpl
import org.melvorix.analytics.domain.scope.InternationalAnalytics
import org.melvorix.analytics.domain.scope.MenuAnalytics
import org.melvorix.analytics.domain.scope.NotificationAnalytics
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.client1.features.appactivity.IntentProvider
import org.melvorix.client1.util.notification.FirstStartNotificationSender
import org.melvorix.favorites.impl.domain.scenarios.SynchronizeFavoritesScenario
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.galtalin.aggregator.api.navigation.AggregatorScreenFactory
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import auth.AuthService
import router.AppScreensProvider
import router.NavBarRouter
import router.Router
import payment.BlockPaymentNavigator
import authorization.GetAuthorizationStateUseCase
import sip.GetSipIsCallingStreamUseCase
import resources.ResourceManager
import sportids.DownloadAllowedSportIdsUseCase
import statisticdictionaries.DeleteStatisticDictionariesUseCase
import finsecuritytimelimit.CheckTimeLimitFinSecurityV2Scenario
import domainchecker.DomainCheckerInteractor
import calendarevent.CalendarEventFeature
import notification.NotificationBrandBase
import favorite.FavoriteRepository
import mainmenu.MainMenuScreenFactory
import userinfo.SaveSomeInfoUseCase
import responsiblegame.ResponsibleGameFeature
import personal.PersonalFeature
import search.SearchFeature
import messages.MessagesFeature
import verification.VerificationStatusFeature
import info.InfoFeature
import favoritesapi.FavoritesFeature
import timediff.LocalTimeDiffUseCase
import config.ConfigInteractor
import gamesanalytics.OneXGamesAnalytics
import statisticscreen.StatisticScreenFactory
import services.GetServiceUseCase
import gamessection.GamesSectionScreensFactory
import dayexpress.DayExpressScreenFactory
import broadcasting.GetBroadcastingServiceEventStreamUseCase
import rules.RulesFeature
import bonuses.BonusesScreenFactory
import results.ResultsScreenFactory
import coroutines.CoroutineDispatchers
import gamescreen.GameScreenGeneralFactory
import mobileservices.MobileServicesFeature
import makebet.MakeBetDialogsManager
import betsettings.BetSettingsInteractor
import quickwidget.QuickAvailableWidgetFeature
import totojackpot.TotoJackpotFeature
import gameid.GetGameIdUseCaseProvider
import menu.MenuService
import onexgames.OneXGamesFatmanLogger
import aggregator.AggregatorFeature
import aggregatorgame.AggregatorGameFeature
import banners.BannerSlotMapper
import agreementstream.IsNeedAgreementUserAgreementStreamUseCase
import useragreement.UserAgreementFeature
import totobet.TotoBetFeature
import bet.BetService
import auth.DraveNorService
import depositfatman.SportService
import searchlogging.SearchFatmanLogger
import authanalytics.AuthRegAnalytics
import countries.CountryInfoRepository
import specialevent.SpecialEventMainFeature
import rewardsystem.RewardSystemFeature
import customerio.CustomerIOFeature
import consultantchat.ConsultantChatScreenFactory
import teamgames.TeamGamesScreenFactory
import bonusgames.BonusGamesFeature
import balance.ChangeBalanceFeature
import balance.BalanceFeature
import settings.SettingsScreenFactory
import payment.PaymentFeature
import registration.GetRegistrationTypesUseCase
import dialogs.ActionDialogManager
import coupon.CouponFeature
import promo.PromoFeature
import swipex.SwipexFeature
import promotionsnews.PromotionsNewsFeature
import feed.FeedFeature
import betssubscriptions.BetsSubscriptionsFeature
import dravenor.DraveNorFeature
import snackbar.SnackbarManager
import favoritescore.FavoritesCoreFeature
import referralprogram.ReferralProgramFeature
import fastgames.FastGamesFeature
import authscreen.AuthScreenFactory
import finsecurity.FinSecurityFeature
import democonfig.SessionDependency
import flavor.FlavorResourceProvider
import securityscreens.PhoneScreenFactory
import alertspipe.AlertsPipeFeature
import supportmenu.SupportMenuScreenFactory
import hiddenbetting.HiddenBettingFeature
import authenticatorfeature.AuthenticatorFeature
import tipsdialog.TipsDialogFeature
import dailytasks.api.DailyTasksFeature
import notifications.DailyTasksNotificationProvider
import onexgames.SaveCategoryUseCase
import onexgames.SetOneXGamesTabTypeUseCase
import onlinecall.OnlineCallFeature
import pushsettings.PushNotificationSettingsFeature
import geo.GetCurrentCountryIdUseCase
import countrydefinition.IsCountryNotDefinedScenario
import favoritefatman.FatmanFeatureStateDependency
import pushfatman.PushFatmanLogger
import limitskenya.LimitsKenyaFeature

/**
 * Holds the dependencies that MainComponent takes from outside, and as a FeatureFactory it is the
 * object other code keeps in order to obtain that component. The properties are public vals, so
 * any holder of the factory can read them, but they are never replaced. Some property names differ
 * from the create parameter they feed: getAuthorizationStateUseCase goes to
 * authorizationStateUseCase, defaultErrorHandler to errorHandler, clearCachedBannersUseCase to
 * deleteCachedBannerUseCase, saveCategoryUseCase to setCategoryUseCase and appScreensProvider to
 * screensProvider. Adding or renaming a dependency therefore means editing this constructor, the
 * create call below and the component's factory parameters together.
 */
class MainComponentFactory(
    val verificationStatusFeature: VerificationStatusFeature,
    val infoFeature: InfoFeature,
    val favoritesFeature: FavoritesFeature,
    val responsibleGameFeature: ResponsibleGameFeature,
    val personalFeature: PersonalFeature,
    val searchFeature: SearchFeature,
    val messagesFeature: MessagesFeature,
    val userInteractor: UserInteractor,
    val profileInteractor: ProfileInteractor,
    val logManager: AuthService,
    val saveSomeInfoUseCase: SaveSomeInfoUseCase,
    val mainMenuScreenFactory: MainMenuScreenFactory,
    val favoriteRepository: FavoriteRepository,
    val settingsPrefsRepository: AppConfig,
    val localTimeDiffUseCase: LocalTimeDiffUseCase,
    val domainCheckerInteractor: DomainCheckerInteractor,
    val analytics: AnalyticsTracker,
    val menuAnalytics: MenuAnalytics,
    val appsFlyerLogger: AppsFlyerLogger,
    val blockPaymentNavigator: BlockPaymentNavigator,
    val navBarRouter: NavBarRouter,
    val sipTimeInteractor: SipTimeInteractor,
    val getSipIsCallingStreamUseCase: GetSipIsCallingStreamUseCase,
    val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
    val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    val remoteConfigFeature: RemoteConfigFeature,
    val aggregatorScreenFactory: AggregatorScreenFactory,
    val downloadAllowedSportIdsUseCase: DownloadAllowedSportIdsUseCase,
    val cyberGamesScreenFactory: CyberGamesScreenFactory,
    val gameScreenGeneralFactory: GameScreenGeneralFactory,
    val getBroadcastingServiceEventStreamUseCase: GetBroadcastingServiceEventStreamUseCase,
    val rulesFeature: RulesFeature,
    val bonusesScreenFactory: BonusesScreenFactory,
    val resultsScreenFactory: ResultsScreenFactory,
    val coroutineDispatchers: CoroutineDispatchers,
    val cyberAnalyticUseCase: CyberAnalyticUseCase,
    val statisticScreenFactory: StatisticScreenFactory,
    val deleteStatisticDictionariesUseCase: DeleteStatisticDictionariesUseCase,
    val synchronizeFavoritesScenario: SynchronizeFavoritesScenario,
    val notificationFeature: NotificationBrandBase,
    val checkTimeLimitFinSecurityV2Scenario: CheckTimeLimitFinSecurityV2Scenario,
    val gamesSectionScreensFactory: GamesSectionScreensFactory,
    val dayExpressScreenFactory: DayExpressScreenFactory,
    val testRepository: DebugSettings,
    val oneXGamesAnalytics: OneXGamesAnalytics,
    val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    val configInteractor: ConfigInteractor,
    val defaultErrorHandler: ErrorHandler,
    val firstStartNotificationSender: FirstStartNotificationSender,
    val intentProvider: IntentProvider,
    val saveTargetInfoUseCase: SaveTargetInfoUseCaseImpl,
    val notificationAnalytics: NotificationAnalytics,
    val mobileServicesFeature: MobileServicesFeature,
    val makeBetDialogsManager: MakeBetDialogsManager,
    val resourceManager: ResourceManager,
    val betSettingsInteractor: BetSettingsInteractor,
    val quickAvailableWidgetFeature: QuickAvailableWidgetFeature,
    val totoJackpotFeature: TotoJackpotFeature,
    val internationalAnalytics: InternationalAnalytics,
    val getGameIdUseCaseProvider: GetGameIdUseCaseProvider,
    val bottomNavigationFatmanLogger: MenuService,
    val oneXGamesFatmanLogger: OneXGamesFatmanLogger,
    val getServiceUseCase: GetServiceUseCase,
    val context: Context,
    val aggregatorFeature: AggregatorFeature,
    val aggregatorGameFeature: AggregatorGameFeature,
    val logFiddlerDetectedUseCase: LogFiddlerDetectedUseCase,
    val logProxySettingsUseCase: LogProxySettingsUseCase,
    val logCharlesDetectedUseCase: LogCharlesDetectedUseCase,
    val logLoadingTimeUseCase: LogLoadingTimeUseCase,
    val logTimeDiffUseCase: LogTimeDiffUseCase,
    val calendarEventFeature: CalendarEventFeature,
    val resetConsultantChatCacheUseCase: ResetConsultantChatCacheUseCase,
    val clearCachedBannersUseCase: BannerSlotMapper,
    val isNeedAgreementUserAgreementStreamUseCase: IsNeedAgreementUserAgreementStreamUseCase,
    val userAgreementFeature: UserAgreementFeature,
    val getProfileUseCase: GetProfileUseCase,
    val totoBetFeature: TotoBetFeature,
    val authFatmanLogger: BetService,
    val depositFatmanLogger: SportService,
    val authNotifyFatmanLogger: DraveNorService,
    val searchFatmanLogger: SearchFatmanLogger,
    val authRegAnalytics: AuthRegAnalytics,
    val countryInfoRepository: CountryInfoRepository,
    val specialEventMainFeature: SpecialEventMainFeature,
    val rewardSystemFeature: RewardSystemFeature,
    val customerIOFeature: CustomerIOFeature,
    val consultantChatScreenFactory: ConsultantChatScreenFactory,
    val teamGamesScreenFactory: TeamGamesScreenFactory,
    val bonusGamesFeature: BonusGamesFeature,
    val changeBalanceFeature: ChangeBalanceFeature,
    val balanceFeature: BalanceFeature,
    val settingsScreenFactory: SettingsScreenFactory,
    val paymentFeature: PaymentFeature,
    val getRegistrationTypesUseCase: GetRegistrationTypesUseCase,
    val actionDialogManager: ActionDialogManager,
    val couponFeature: CouponFeature,
    val promoFeature: PromoFeature,
    val swipexFeature: SwipexFeature,
    val promotionsNewsFeature: PromotionsNewsFeature,
    val feedFeature: FeedFeature,
    val betsSubscriptionsFeature: BetsSubscriptionsFeature,
    val draveNorFeature: DraveNorFeature,
    val appScreensProvider: AppScreensProvider,
    val connectionObserver: ConnectionObserver,
    val snackbarManager: SnackbarManager,
    val favoritesCoreFeature: FavoritesCoreFeature,
    val referralProgramFeature: ReferralProgramFeature,
    val fastGamesFeature: FastGamesFeature,
    val authScreenFactory: AuthScreenFactory,
    val finSecurityFeature: FinSecurityFeature,
    val demoConfigFeature: SessionDependency,
    val flavorResourceProvider: FlavorResourceProvider,
    val phoneScreenFactory: PhoneScreenFactory,
    val alertsPipeFeature: AlertsPipeFeature,
    val supportMenuScreenFactory: SupportMenuScreenFactory,
    val hiddenBettingFeature: HiddenBettingFeature,
    val authenticatorFeature: AuthenticatorFeature,
    val tipsDialogFeature: TipsDialogFeature,
    val dailyTasksFeature: DailyTasksFeature,
    val dailyTasksNotificationProvider: DailyTasksNotificationProvider,
    val saveCategoryUseCase: SaveCategoryUseCase,
    val setOneXGamesTabTypeUseCase: SetOneXGamesTabTypeUseCase,
    val onlineCallFeature: OnlineCallFeature,
    val pushNotificationSettingsFeature: PushNotificationSettingsFeature,
    val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    val isCountryNotDefinedScenario: IsCountryNotDefinedScenario,
    val favoriteFatmanLogger: FatmanFeatureStateDependency,
    val pushFatmanLogger: PushFatmanLogger,
    val limitsKenyaFeature: LimitsKenyaFeature,
) : FeatureFactory {

    /** Builds the main DI component for the given router. */
    fun createComponent(router: Router): MainComponent {
        // Arguments are matched by name, so their order here need not follow the constructor or
        // the create signature, and a misspelled parameter name fails at compile time. Each call
        // to the generated factory builds a new component instance, so components made for
        // different routers keep separate scoped bindings. The objects passed in are the same
        // references for all of these components. The router argument is the only input that
        // changes between calls. It is bound as localRouter, which keeps it apart from the
        // navBarRouter that the factory stores and passes alongside it.
        return DaggerMainComponent.factory().create(
            limitsKenyaFeature = limitsKenyaFeature,
            onlineCallFeature = onlineCallFeature,
            authenticatorFeature = authenticatorFeature,
            verificationStatusFeature = verificationStatusFeature,
            infoFeature = infoFeature,
            favoritesFeature = favoritesFeature,
            favoritesCoreFeature = favoritesCoreFeature,
            responsibleGameFeature = responsibleGameFeature,
            personalFeature = personalFeature,
            messagesFeature = messagesFeature,
            searchFeature = searchFeature,
            specialEventMainFeature = specialEventMainFeature,
            mobileServicesFeature = mobileServicesFeature,
            rewardSystemFeature = rewardSystemFeature,
            customerIOFeature = customerIOFeature,
            totoBetFeature = totoBetFeature,
            paymentFeature = paymentFeature,
            rulesFeature = rulesFeature,
            couponFeature = couponFeature,
            promoFeature = promoFeature,
            swipexFeature = swipexFeature,
            draveNorFeature = draveNorFeature,
            promotionsNewsFeature = promotionsNewsFeature,
            fastGamesFeature = fastGamesFeature,
            referralProgramFeature = referralProgramFeature,
            feedFeature = feedFeature,
            betsSubscriptionsFeature = betsSubscriptionsFeature,
            balanceFeature = balanceFeature,
            finSecurityFeature = finSecurityFeature,
            demoConfigFeature = demoConfigFeature,
            alertsPipeFeature = alertsPipeFeature,
            hiddenBettingFeature = hiddenBettingFeature,
            tipsDialogFeature = tipsDialogFeature,
            dailyTasksFeature = dailyTasksFeature,
            pushNotificationSettingsFeature = pushNotificationSettingsFeature,
            actionDialogManager = actionDialogManager,
            screensProvider = appScreensProvider,
            consultantChatScreenFactory = consultantChatScreenFactory,
            userInteractor = userInteractor,
            profileInteractor = profileInteractor,
            logManager = logManager,
            saveSomeInfoUseCase = saveSomeInfoUseCase,
            mainMenuScreenFactory = mainMenuScreenFactory,
            favoriteRepository = favoriteRepository,
            settingsPrefsRepository = settingsPrefsRepository,
            localTimeDiffUseCase = localTimeDiffUseCase,
            domainCheckerInteractor = domainCheckerInteractor,
            analytics = analytics,
            menuAnalytics = menuAnalytics,
            appsFlyerLogger = appsFlyerLogger,
            blockPaymentNavigator = blockPaymentNavigator,
            navBarRouter = navBarRouter,
            sipTimeInteractor = sipTimeInteractor,
            getSipIsCallingStreamUseCase = getSipIsCallingStreamUseCase,
            authorizationStateUseCase = getAuthorizationStateUseCase,
            isBettingDisabledUseCase = isBettingDisabledUseCase,
            remoteConfigFeature = remoteConfigFeature,
            aggregatorScreenFactory = aggregatorScreenFactory,
            downloadAllowedSportIdsUseCase = downloadAllowedSportIdsUseCase,
            cyberGamesScreenFactory = cyberGamesScreenFactory,
            gameScreenGeneralFactory = gameScreenGeneralFactory,
            getBroadcastingServiceEventStreamUseCase = getBroadcastingServiceEventStreamUseCase,
            bonusesScreenFactory = bonusesScreenFactory,
            resultsScreenFactory = resultsScreenFactory,
            coroutineDispatchers = coroutineDispatchers,
            cyberAnalyticUseCase = cyberAnalyticUseCase,
            statisticScreenFactory = statisticScreenFactory,
            deleteStatisticDictionariesUseCase = deleteStatisticDictionariesUseCase,
            synchronizeFavoritesScenario = synchronizeFavoritesScenario,
            notificationFeature = notificationFeature,
            checkTimeLimitFinSecurityV2Scenario = checkTimeLimitFinSecurityV2Scenario,
            gamesSectionScreensFactory = gamesSectionScreensFactory,
            bonusGamesFeature = bonusGamesFeature,
            changeBalanceFeature = changeBalanceFeature,
            dayExpressScreenFactory = dayExpressScreenFactory,
            testRepository = testRepository,
            oneXGamesAnalytics = oneXGamesAnalytics,
            getRemoteConfigUseCase = getRemoteConfigUseCase,
            configInteractor = configInteractor,
            errorHandler = defaultErrorHandler,
            firstStartNotificationSender = firstStartNotificationSender,
            intentProvider = intentProvider,
            saveTargetInfoUseCase = saveTargetInfoUseCase,
            notificationAnalytics = notificationAnalytics,
            makeBetDialogsManager = makeBetDialogsManager,
            resourceManager = resourceManager,
            localRouter = router,
            betSettingsInteractor = betSettingsInteractor,
            quickAvailableWidgetFeature = quickAvailableWidgetFeature,
            totoJackpotFeature = totoJackpotFeature,
            internationalAnalytics = internationalAnalytics,
            getGameIdUseCaseProvider = getGameIdUseCaseProvider,
            bottomNavigationFatmanLogger = bottomNavigationFatmanLogger,
            oneXGamesFatmanLogger = oneXGamesFatmanLogger,
            context = context,
            aggregatorFeature = aggregatorFeature,
            aggregatorGameFeature = aggregatorGameFeature,
            getServiceUseCase = getServiceUseCase,
            logFiddlerDetectedUseCase = logFiddlerDetectedUseCase,
            logProxySettingsUseCase = logProxySettingsUseCase,
            logCharlesDetectedUseCase = logCharlesDetectedUseCase,
            logLoadingTimeUseCase = logLoadingTimeUseCase,
            logTimeDiffUseCase = logTimeDiffUseCase,
            resetConsultantChatCacheUseCase = resetConsultantChatCacheUseCase,
            deleteCachedBannerUseCase = clearCachedBannersUseCase,
            calendarEventFeature = calendarEventFeature,
            isNeedAgreementUserAgreementStreamUseCase = isNeedAgreementUserAgreementStreamUseCase,
            userAgreementFeature = userAgreementFeature,
            getProfileUseCase = getProfileUseCase,
            authFatmanLogger = authFatmanLogger,
            depositFatmanLogger = depositFatmanLogger,
            authNotifyFatmanLogger = authNotifyFatmanLogger,
            searchFatmanLogger = searchFatmanLogger,
            authRegAnalytics = authRegAnalytics,
            countryInfoRepository = countryInfoRepository,
            settingsScreenFactory = settingsScreenFactory,
            teamGamesScreenFactory = teamGamesScreenFactory,
            getRegistrationTypesUseCase = getRegistrationTypesUseCase,
            connectionObserver = connectionObserver,
            snackbarManager = snackbarManager,
            authScreenFactory = authScreenFactory,
            flavorResourceProvider = flavorResourceProvider,
            phoneScreenFactory = phoneScreenFactory,
            supportMenuScreenFactory = supportMenuScreenFactory,
            setCategoryUseCase = saveCategoryUseCase,
            setOneXGamesTabTypeUseCase = setOneXGamesTabTypeUseCase,
            dailyTasksNotificationProvider = dailyTasksNotificationProvider,
            getCurrentCountryIdUseCase = getCurrentCountryIdUseCase,
            isCountryNotDefinedScenario = isCountryNotDefinedScenario,
            favoriteFatmanLogger = favoriteFatmanLogger,
            pushFatmanLogger = pushFatmanLogger,
        )
    }
}
