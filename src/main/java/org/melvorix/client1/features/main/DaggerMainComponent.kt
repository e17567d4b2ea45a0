package org.melvorix.client1.features.main

import androidx.lifecycle.SavedStateHandle
import org.melvorix.analytics.domain.scope.AnalyticsScopeProvider
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader
import providers.InstanceProvider
import rules.ClearRulesUseCase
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
 * The main component, kept by hand as a generated one would be: one [DeepLinkDelegate] for the
 * local router, and MainViewModelFactory over providers of the view model's 89 sources, taken from
 * what MainComponentFactory hands in (the coupon graph's bet navigator and history clearers, the
 * app graph's account service); each view model request makes a new [MainViewModel].
 */
class DaggerMainComponent private constructor(
    private val viewModelFactory: MainViewModelFactory,
    private val intentProvider: IntentProvider,
    private val tipsDialogFeature: TipsDialogFeature,
    private val deepLinkDelegateSource: () -> DeepLinkDelegate,
) : MainComponent {

    override fun mainViewModel(savedStateHandle: SavedStateHandle): MainViewModel =
        viewModelFactory.createViewModel(savedStateHandle)

    override fun intentProvider(): IntentProvider = intentProvider

    override fun tipsDialogFeature(): TipsDialogFeature = tipsDialogFeature

    override fun deepLinkDelegate(): DeepLinkDelegate = deepLinkDelegateSource()

    private class Factory : MainComponent.Factory {
        override fun create(
            limitsKenyaFeature: LimitsKenyaFeature,
            onlineCallFeature: OnlineCallFeature,
            authenticatorFeature: AuthenticatorFeature,
            verificationStatusFeature: VerificationStatusFeature,
            infoFeature: InfoFeature,
            favoritesFeature: FavoritesFeature,
            favoritesCoreFeature: FavoritesCoreFeature,
            responsibleGameFeature: ResponsibleGameFeature,
            personalFeature: PersonalFeature,
            messagesFeature: MessagesFeature,
            searchFeature: SearchFeature,
            specialEventMainFeature: SpecialEventMainFeature,
            mobileServicesFeature: MobileServicesFeature,
            rewardSystemFeature: RewardSystemFeature,
            customerIOFeature: CustomerIOFeature,
            totoBetFeature: TotoBetFeature,
            paymentFeature: PaymentFeature,
            rulesFeature: RulesFeature,
            couponFeature: CouponFeature,
            promoFeature: PromoFeature,
            swipexFeature: SwipexFeature,
            draveNorFeature: DraveNorFeature,
            promotionsNewsFeature: PromotionsNewsFeature,
            fastGamesFeature: FastGamesFeature,
            referralProgramFeature: ReferralProgramFeature,
            feedFeature: FeedFeature,
            betsSubscriptionsFeature: BetsSubscriptionsFeature,
            balanceFeature: BalanceFeature,
            finSecurityFeature: FinSecurityFeature,
            demoConfigFeature: SessionDependency,
            alertsPipeFeature: AlertsPipeFeature,
            hiddenBettingFeature: HiddenBettingFeature,
            tipsDialogFeature: TipsDialogFeature,
            dailyTasksFeature: DailyTasksFeature,
            pushNotificationSettingsFeature: PushNotificationSettingsFeature,
            actionDialogManager: ActionDialogManager,
            screensProvider: AppScreensProvider,
            consultantChatScreenFactory: ConsultantChatScreenFactory,
            userInteractor: UserInteractor,
            profileInteractor: ProfileInteractor,
            logManager: AuthService,
            saveSomeInfoUseCase: SaveSomeInfoUseCase,
            mainMenuScreenFactory: MainMenuScreenFactory,
            favoriteRepository: FavoriteRepository,
            settingsPrefsRepository: AppConfig,
            localTimeDiffUseCase: LocalTimeDiffUseCase,
            domainCheckerInteractor: DomainCheckerInteractor,
            analytics: AnalyticsTracker,
            menuAnalytics: MenuAnalytics,
            appsFlyerLogger: AppsFlyerLogger,
            blockPaymentNavigator: BlockPaymentNavigator,
            navBarRouter: NavBarRouter,
            sipTimeInteractor: SipTimeInteractor,
            getSipIsCallingStreamUseCase: GetSipIsCallingStreamUseCase,
            authorizationStateUseCase: GetAuthorizationStateUseCase,
            isBettingDisabledUseCase: IsBettingDisabledUseCase,
            remoteConfigFeature: RemoteConfigFeature,
            aggregatorScreenFactory: AggregatorScreenFactory,
            downloadAllowedSportIdsUseCase: DownloadAllowedSportIdsUseCase,
            cyberGamesScreenFactory: CyberGamesScreenFactory,
            gameScreenGeneralFactory: GameScreenGeneralFactory,
            getBroadcastingServiceEventStreamUseCase: GetBroadcastingServiceEventStreamUseCase,
            bonusesScreenFactory: BonusesScreenFactory,
            resultsScreenFactory: ResultsScreenFactory,
            coroutineDispatchers: CoroutineDispatchers,
            cyberAnalyticUseCase: CyberAnalyticUseCase,
            statisticScreenFactory: StatisticScreenFactory,
            deleteStatisticDictionariesUseCase: DeleteStatisticDictionariesUseCase,
            synchronizeFavoritesScenario: SynchronizeFavoritesScenario,
            notificationFeature: NotificationBrandBase,
            checkTimeLimitFinSecurityV2Scenario: CheckTimeLimitFinSecurityV2Scenario,
            gamesSectionScreensFactory: GamesSectionScreensFactory,
            bonusGamesFeature: BonusGamesFeature,
            changeBalanceFeature: ChangeBalanceFeature,
            dayExpressScreenFactory: DayExpressScreenFactory,
            testRepository: DebugSettings,
            oneXGamesAnalytics: OneXGamesAnalytics,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            configInteractor: ConfigInteractor,
            errorHandler: ErrorHandler,
            firstStartNotificationSender: FirstStartNotificationSender,
            intentProvider: IntentProvider,
            saveTargetInfoUseCase: SaveTargetInfoUseCaseImpl,
            notificationAnalytics: NotificationAnalytics,
            makeBetDialogsManager: MakeBetDialogsManager,
            resourceManager: ResourceManager,
            localRouter: Router,
            betSettingsInteractor: BetSettingsInteractor,
            quickAvailableWidgetFeature: QuickAvailableWidgetFeature,
            totoJackpotFeature: TotoJackpotFeature,
            internationalAnalytics: InternationalAnalytics,
            getGameIdUseCaseProvider: GetGameIdUseCaseProvider,
            bottomNavigationFatmanLogger: MenuService,
            oneXGamesFatmanLogger: OneXGamesFatmanLogger,
            context: Context,
            aggregatorFeature: AggregatorFeature,
            aggregatorGameFeature: AggregatorGameFeature,
            getServiceUseCase: GetServiceUseCase,
            logFiddlerDetectedUseCase: LogFiddlerDetectedUseCase,
            logProxySettingsUseCase: LogProxySettingsUseCase,
            logCharlesDetectedUseCase: LogCharlesDetectedUseCase,
            logLoadingTimeUseCase: LogLoadingTimeUseCase,
            logTimeDiffUseCase: LogTimeDiffUseCase,
            resetConsultantChatCacheUseCase: ResetConsultantChatCacheUseCase,
            deleteCachedBannerUseCase: BannerSlotMapper,
            calendarEventFeature: CalendarEventFeature,
            isNeedAgreementUserAgreementStreamUseCase: IsNeedAgreementUserAgreementStreamUseCase,
            userAgreementFeature: UserAgreementFeature,
            getProfileUseCase: GetProfileUseCase,
            authFatmanLogger: BetService,
            depositFatmanLogger: SportService,
            authNotifyFatmanLogger: DraveNorService,
            searchFatmanLogger: SearchFatmanLogger,
            authRegAnalytics: AuthRegAnalytics,
            countryInfoRepository: CountryInfoRepository,
            settingsScreenFactory: SettingsScreenFactory,
            teamGamesScreenFactory: TeamGamesScreenFactory,
            getRegistrationTypesUseCase: GetRegistrationTypesUseCase,
            connectionObserver: ConnectionObserver,
            snackbarManager: SnackbarManager,
            authScreenFactory: AuthScreenFactory,
            flavorResourceProvider: FlavorResourceProvider,
            phoneScreenFactory: PhoneScreenFactory,
            supportMenuScreenFactory: SupportMenuScreenFactory,
            setCategoryUseCase: SaveCategoryUseCase,
            setOneXGamesTabTypeUseCase: SetOneXGamesTabTypeUseCase,
            dailyTasksNotificationProvider: DailyTasksNotificationProvider,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
            isCountryNotDefinedScenario: IsCountryNotDefinedScenario,
            favoriteFatmanLogger: FatmanFeatureStateDependency,
            pushFatmanLogger: PushFatmanLogger,
        ): MainComponent {
            val deepLinkDelegate by lazy { DeepLinkDelegate(localRouter, userInteractor, settingsScreenFactory, couponFeature.component.betScreenNavigator,
                { org.melvorix.sports.di.StatsComponent.from(context) }, screensProvider, dayExpressScreenFactory, resultsScreenFactory,
            ) { org.melvorix.renbeno.advanced.impl.di.RenbeNoGameComponent.from(context) } }
            val viewModelFactory = MainViewModelFactory.create(
                InstanceProvider { appSources(context).settingsRepository },
                InstanceProvider { getRemoteConfigUseCase },
                InstanceProvider { connectionObserver },
                InstanceProvider { userInteractor },
                InstanceProvider { profileInteractor },
                InstanceProvider { getCurrentCountryIdUseCase },
                InstanceProvider { getProfileUseCase },
                InstanceProvider { logManager },
                InstanceProvider { geo.GeoInteractor() },
                InstanceProvider { org.melvorix.feed.subscriptions.domain.usecases.UpdateBetsSubscriptionsIdsUseCase() },
                InstanceProvider { settingsPrefsRepository },
                InstanceProvider { cachetracker.CacheTrackerInteractor() },
                InstanceProvider { rules.RulesInteractor() },
                InstanceProvider { promo.PromoInteractor() },
                InstanceProvider { analytics },
                InstanceProvider { AnalyticsScopeProvider(analytics) },
                InstanceProvider { appsFlyerLogger },
                InstanceProvider { navBarRouter },
                InstanceProvider { sipTimeInteractor },
                InstanceProvider { theme.ThemeInteractor() },
                InstanceProvider { couponFeature.component.draveNor.clearBalanceUseCase() },
                InstanceProvider { couponFeature.component.draveNor.clearHistoryTypeUseCase() },
                InstanceProvider { balance.BalanceUpdater() },
                InstanceProvider { screensProvider },
                InstanceProvider { isBettingDisabledUseCase },
                InstanceProvider { promotions.PromotionsInteractor() },
                InstanceProvider { bonus.BonusInteractor() },
                InstanceProvider { deposit.DepositInteractor() },
                InstanceProvider { games.GamesInteractor() },
                InstanceProvider { coroutineDispatchers },
                InstanceProvider { coupon.CouponInteractor() },
                InstanceProvider { content.RatingInteractor() },
                InstanceProvider { content.NewsInteractor() },
                InstanceProvider { content.BannersInteractor() },
                InstanceProvider { content.NotificationsInteractor() },
                InstanceProvider { content.FavoritesLoader() },
                InstanceProvider { org.melvorix.favorites.impl.domain.scenarios.FavoritesScenario() },
                InstanceProvider { wallet.WalletInteractor() },
                InstanceProvider { notificationFeature },
                InstanceProvider { teams.TeamsInteractor() },
                InstanceProvider { live.LiveTvInteractor() },
                InstanceProvider { live.LiveEventsInteractor() },
                InstanceProvider { live.LiveScoreInteractor() },
                InstanceProvider { live.LiveSportsInteractor() },
                InstanceProvider { live.LiveOddsInteractor() },
                InstanceProvider { live.LiveChatInteractor() },
                InstanceProvider { couponFeature.component.betScreenNavigator.get() },
                InstanceProvider { errorHandler },
                InstanceProvider { tournaments.TournamentsInteractor() },
                InstanceProvider { balance.UserAuthInteractor() },
                InstanceProvider { firstStartNotificationSender },
                InstanceProvider { intentProvider },
                InstanceProvider { push.PushTokenInteractor() },
                InstanceProvider { shortcuts.AppShortcutsInteractor() },
                InstanceProvider { bottomNavigationFatmanLogger },
                InstanceProvider { deepLinkDelegate },
                InstanceProvider { promocode.PromoCodeInteractor() },
                InstanceProvider { deleteCachedBannerUseCase },
                InstanceProvider { ClearRulesUseCase(context.getSharedPreferences(RULES_PREFERENCES, Context.MODE_PRIVATE)) },
                InstanceProvider { org.melvorix.consultantchat.domain.usecases.ConsultantChatInteractor() },
                InstanceProvider { vip.VipInteractor() },
                InstanceProvider { calendarEventFeature },
                InstanceProvider { daybonus.DayBonusInteractor() },
                InstanceProvider { search.SearchInteractor() },
                InstanceProvider { autobet.SportsCounterInteractor() },
                InstanceProvider { autobet.CancelAutoBetUseCase() },
                InstanceProvider { autobet.FavoritesSyncInteractor() },
                InstanceProvider { location.GeoLocationInteractor() },
                InstanceProvider { gamesfeed.GamesFeedInteractor() },
                InstanceProvider { gamesfeed.GamesFilterInteractor() },
                InstanceProvider { gamesfeed.GamesSearchInteractor() },
                InstanceProvider { starter.StarterInteractor() },
                InstanceProvider { welcome.WelcomeInteractor() },
                InstanceProvider { tips.TipsFeedInteractor() },
                InstanceProvider { tips.TipsPromoInteractor() },
                InstanceProvider { tips.TipsCacheInteractor() },
                InstanceProvider { info.RulesProvider() },
                InstanceProvider { testRepository },
                InstanceProvider { promotions.PromoSectionInteractor() },
                InstanceProvider { promotions.PromoBannerInteractor() },
                InstanceProvider { promotimer.PromoTimerInteractor() },
                InstanceProvider { promotions.PromoFeedInteractor() },
                InstanceProvider { session.SessionTimerInteractor() },
                InstanceProvider { support.SupportInteractor() },
                InstanceProvider { support.SupportChatInteractor() },
                InstanceProvider { balance.FeedbackInteractor() },
                InstanceProvider { push.PushSubscriptionInteractor() },
                InstanceProvider { widget.WidgetInteractor() },
                InstanceProvider { widgetupdate.WidgetUpdateInteractor() },
            )
            return DaggerMainComponent(viewModelFactory, intentProvider, tipsDialogFeature) { deepLinkDelegate }
        }
    }

    companion object {
        private const val RULES_PREFERENCES = "rules"

        /** The app graph's sources that the main graph takes besides its factory's. */
        private fun appSources(context: Context) =
            ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).mainGraph

        /** The factory that builds main components. */
        @JvmStatic
        fun factory(): MainComponent.Factory = Factory()
    }
}
