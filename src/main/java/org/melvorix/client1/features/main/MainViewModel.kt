/*
 * Routes the main activity's navigation through DeepLinkDelegate and records in the saved state
 * that the first setup has run. On first creation, onCreate sets the router's root to the main
 * screen. It then passes the launching intent to onNewIntent, which resolves a screen with
 * screenOf and hands it to open. The back press goes straight to the delegate's back. Of the many
 * constructor parameters, only deepLinkDelegate and savedStateHandle are kept as properties, so no
 * other method here can reach the rest.
 */
package org.melvorix.client1.features.main

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.bets.navigation.BetScreenNavigator
import app.settings2.DebugSettings
import auth.AuthService
import autobet.CancelAutoBetUseCase
import autobet.FavoritesSyncInteractor
import autobet.SportsCounterInteractor
import balance.BalanceUpdater
import balance.FeedbackInteractor
import balance.UserAuthInteractor
import banners.BannerSlotMapper
import bonus.BonusInteractor
import cachetracker.CacheTrackerInteractor
import calendarevent.CalendarEventFeature
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import com.onex.domain.info.sip.interactors.SipTimeInteractor
import content.BannersInteractor
import content.FavoritesLoader
import content.NewsInteractor
import content.NotificationsInteractor
import content.RatingInteractor
import coroutines.CoroutineDispatchers
import coupon.CouponInteractor
import daybonus.DayBonusInteractor
import deposit.DepositInteractor
import games.GamesInteractor
import gamesfeed.GamesFeedInteractor
import gamesfeed.GamesFilterInteractor
import gamesfeed.GamesSearchInteractor
import geo.GeoInteractor
import geo.GetCurrentCountryIdUseCase
import historyusecase.BalanceClearer
import historyusecase.HistoryTypeClearer
import info.RulesProvider
import live.LiveChatInteractor
import live.LiveEventsInteractor
import live.LiveOddsInteractor
import live.LiveScoreInteractor
import live.LiveSportsInteractor
import live.LiveTvInteractor
import location.GeoLocationInteractor
import menu.MenuService
import notification.NotificationBrandBase
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.AnalyticsScopeProvider
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.client1.features.appactivity.IntentProvider
import org.melvorix.client1.util.notification.FirstStartNotificationSender
import org.melvorix.consultantchat.domain.usecases.ConsultantChatInteractor
import org.melvorix.favorites.impl.domain.scenarios.FavoritesScenario
import org.melvorix.feed.subscriptions.domain.usecases.UpdateBetsSubscriptionsIdsUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import promo.PromoInteractor
import promocode.PromoCodeInteractor
import promotimer.PromoTimerInteractor
import promotions.PromoBannerInteractor
import promotions.PromoFeedInteractor
import promotions.PromoSectionInteractor
import promotions.PromotionsInteractor
import push.PushSubscriptionInteractor
import push.PushTokenInteractor
import router.AppScreensProvider
import router.NavBarRouter
import rules.ClearRulesUseCase
import rules.RulesInteractor
import search.SearchInteractor
import session.SessionTimerInteractor
import settingsprefs.AppConfig
import shortcuts.AppShortcutsInteractor
import starter.StarterInteractor
import support.SupportChatInteractor
import support.SupportInteractor
import teams.TeamsInteractor
import theme.ThemeInteractor
import tips.TipsCacheInteractor
import tips.TipsFeedInteractor
import tips.TipsPromoInteractor
import tournaments.TournamentsInteractor
import usersettings.SettingsRepository
import vip.VipInteractor
import wallet.WalletInteractor
import welcome.WelcomeInteractor
import widget.WidgetInteractor
import widgetupdate.WidgetUpdateInteractor

/**
 * Drives the main activity's navigation: on its first start it makes the main screen the root of
 * the activity's router, then opens the screen that the activity's intent (a launcher shortcut,
 * a push, a widget or a link) names; the system back goes back through the router. It takes the
 * 89 sources that MainViewModelFactory hands it, in the factory's order; it calls the members of
 * the deep-link delegate and its saved state, the others' come with their callers.
 */
@Suppress("UNUSED_PARAMETER")
class MainViewModel(
    settingsRepository: SettingsRepository,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    connectionObserver: ConnectionObserver,
    userManager: UserInteractor,
    profileInteractor: ProfileInteractor,
    balanceInteractor: GetCurrentCountryIdUseCase,
    getProfileUseCase: GetProfileUseCase,
    appScreensProvider: AuthService,
    geoInteractor: GeoInteractor,
    updateBetsSubscriptionsIdsUseCase: UpdateBetsSubscriptionsIdsUseCase,
    sportRepository: AppConfig,
    cacheTrackerInteractor: CacheTrackerInteractor,
    rulesInteractor: RulesInteractor,
    promoInteractor: PromoInteractor,
    analyticsTracker: AnalyticsTracker,
    analyticsScopeProvider: AnalyticsScopeProvider,
    appsFlyerLogger: AppsFlyerLogger,
    screenProvider: NavBarRouter,
    sipTimeInteractor: SipTimeInteractor,
    themeInteractor: ThemeInteractor,
    sessionInteractor: BalanceClearer,
    authInteractor: HistoryTypeClearer,
    balanceUpdater: BalanceUpdater,
    routerHolder: AppScreensProvider,
    remoteConfigFetcher: IsBettingDisabledUseCase,
    promotionsInteractor: PromotionsInteractor,
    bonusInteractor: BonusInteractor,
    depositInteractor: DepositInteractor,
    gamesInteractor: GamesInteractor,
    subscriptionsInteractor: CoroutineDispatchers,
    couponInteractor: CouponInteractor,
    ratingInteractor: RatingInteractor,
    newsInteractor: NewsInteractor,
    bannersInteractor: BannersInteractor,
    notificationsInteractor: NotificationsInteractor,
    favoritesLoader: FavoritesLoader,
    favoritesScenario: FavoritesScenario,
    walletInteractor: WalletInteractor,
    cashbackInteractor: NotificationBrandBase,
    teamsInteractor: TeamsInteractor,
    liveTvInteractor: LiveTvInteractor,
    liveEventsInteractor: LiveEventsInteractor,
    liveScoreInteractor: LiveScoreInteractor,
    liveSportsInteractor: LiveSportsInteractor,
    liveOddsInteractor: LiveOddsInteractor,
    liveChatInteractor: LiveChatInteractor,
    betScreenNavigator: BetScreenNavigator,
    errorHandler: ErrorHandler,
    tournamentsInteractor: TournamentsInteractor,
    userAuthInteractor: UserAuthInteractor,
    firstStartNotificationSender: FirstStartNotificationSender,
    intentProvider: IntentProvider,
    pushTokenInteractor: PushTokenInteractor,
    appShortcutsInteractor: AppShortcutsInteractor,
    shortcutsRepository: MenuService,
    private val deepLinkDelegate: DeepLinkDelegate,
    promoCodeInteractor: PromoCodeInteractor,
    ticketsInteractor: BannerSlotMapper,
    chatInteractor: ClearRulesUseCase,
    consultantChatInteractor: ConsultantChatInteractor,
    vipInteractor: VipInteractor,
    sportsFeedInteractor: CalendarEventFeature,
    private val savedStateHandle: SavedStateHandle,
    dayBonusInteractor: DayBonusInteractor,
    searchInteractor: SearchInteractor,
    sportsCounterInteractor: SportsCounterInteractor,
    topSportsInteractor: CancelAutoBetUseCase,
    favoritesSyncInteractor: FavoritesSyncInteractor,
    geoLocationInteractor: GeoLocationInteractor,
    gamesFeedInteractor: GamesFeedInteractor,
    gamesFilterInteractor: GamesFilterInteractor,
    gamesSearchInteractor: GamesSearchInteractor,
    starterInteractor: StarterInteractor,
    welcomeInteractor: WelcomeInteractor,
    tipsFeedInteractor: TipsFeedInteractor,
    tipsPromoInteractor: TipsPromoInteractor,
    tipsCacheInteractor: TipsCacheInteractor,
    rulesProvider: RulesProvider,
    centerInteractor: DebugSettings,
    promoSectionInteractor: PromoSectionInteractor,
    promoBannerInteractor: PromoBannerInteractor,
    promoTimerInteractor: PromoTimerInteractor,
    promoFeedInteractor: PromoFeedInteractor,
    sessionTimerInteractor: SessionTimerInteractor,
    supportInteractor: SupportInteractor,
    supportChatInteractor: SupportChatInteractor,
    feedbackInteractor: FeedbackInteractor,
    pushSubscriptionInteractor: PushSubscriptionInteractor,
    widgetInteractor: WidgetInteractor,
    widgetUpdateInteractor: WidgetUpdateInteractor,
) : ViewModel() {

    /** Called when the activity is created with [intent]; a recreated activity keeps its screens and opens none again. */
    fun onCreate(intent: Intent) {
        // Comparing with != true treats a missing flag (null) the same as false. Example: on first
        // creation nothing is stored, so get returns null and the block runs. After a
        // configuration change, or after the process is restored from saved state, the flag reads
        // true. The block is then skipped, and the router's stack and fragments are left as they
        // were rebuilt, so the main screen and the intent's screen are not opened a second time.
        if (savedStateHandle.get<Boolean>(KEY_MAIN_SCREEN_OPENED) != true) {
            // The flag is written before any navigation happens. So the block runs at most once
            // for this saved state, even if one of the following calls fails part way through.
            savedStateHandle[KEY_MAIN_SCREEN_OPENED] = true
            // Must run before onNewIntent. newRootScreen replaces the router's stack with the main
            // screen. open() relies on that root: backTo(null) returns to it, and navigateTo
            // pushes the target above it. Without this step, a deep-linked screen would have no
            // main screen beneath it.
            deepLinkDelegate.openMainScreen()
            // The launching intent follows the same path as later intents, and the Boolean result
            // is dropped here. Example: an intent with no shortcut and no screen extras resolves
            // to AppScreens.None. targetOf has no branch for it and returns null, so open returns
            // false and only the main screen stays shown. The same happens when a guest's link
            // names a screen whose needAuth() is true.
            onNewIntent(intent)
        }
    }

    /** Opens the screen that [intent] names; false when it names none that can be opened. */
    fun onNewIntent(intent: Intent): Boolean = deepLinkDelegate.open(deepLinkDelegate.screenOf(intent))

    /** The system back: closes the current screen, or the activity on the main screen. */
    fun onBackPressed() = deepLinkDelegate.back()

    // get and set in onCreate must use this same key. If the string changed, a restored state
    // would read null and the main screen and intent would be opened again over the restored
    // screens.
    private companion object {
        const val KEY_MAIN_SCREEN_OPENED = "main_screen_opened"
    }
}
