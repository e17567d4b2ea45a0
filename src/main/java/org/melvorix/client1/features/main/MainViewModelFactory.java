/*
 * Builds MainViewModel instances from 89 dependency providers plus one SavedStateHandle supplied
 * by the caller. The static create method or the constructor stores one InstanceProvider per
 * dependency in a public final field and calls none of them. Each later createViewModel call runs
 * get() on every provider in a fixed order and passes the results, with the handle, to the static
 * createMainViewModel. That method forwards all 90 values by position to the MainViewModel
 * constructor. Java matches these arguments by position, so the field order, the three parameter
 * lists and the argument lists must stay aligned.
 */
package org.melvorix.client1.features.main;

import androidx.lifecycle.SavedStateHandle;

import autobet.CancelAutoBetUseCase;
import autobet.FavoritesSyncInteractor;
import autobet.SportsCounterInteractor;

import historyusecase.BalanceClearer;
import balance.FeedbackInteractor;
import historyusecase.HistoryTypeClearer;
import balance.UserAuthInteractor;

import banners.BannerSlotMapper;

import bonus.BonusInteractor;

import calendarevent.CalendarEventFeature;

import rules.ClearRulesUseCase;

import com.onex.domain.info.sip.interactors.SipTimeInteractor;
import com.melvorix.onexuser.domain.profile.ProfileInteractor;
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;
import com.melvorix.onexuser.domain.user.UserInteractor;

import settingsprefs.AppConfig;

import content.BannersInteractor;
import content.FavoritesLoader;
import content.NewsInteractor;
import content.NotificationsInteractor;
import content.RatingInteractor;

import coroutines.CoroutineDispatchers;

import geo.GetCurrentCountryIdUseCase;

import coupon.CouponInteractor;

import daybonus.DayBonusInteractor;

import app.settings2.DebugSettings;

import deposit.DepositInteractor;

import providers.InstanceProvider;

import games.GamesInteractor;

import gamesfeed.GamesFilterInteractor;
import gamesfeed.GamesSearchInteractor;

import geo.GeoInteractor;

import info.RulesProvider;

import live.LiveChatInteractor;
import live.LiveEventsInteractor;
import live.LiveOddsInteractor;
import live.LiveScoreInteractor;
import live.LiveSportsInteractor;
import live.LiveTvInteractor;

import location.GeoLocationInteractor;

import menu.MenuService;

import app.bets.navigation.BetScreenNavigator;

import notification.NotificationBrandBase;

import org.melvorix.analytics.domain.AnalyticsTracker;
import org.melvorix.analytics.domain.scope.AnalyticsScopeProvider;
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger;
import org.melvorix.client1.features.appactivity.IntentProvider;
import org.melvorix.client1.util.notification.FirstStartNotificationSender;
import org.melvorix.consultantchat.domain.usecases.ConsultantChatInteractor;
import org.melvorix.favorites.impl.domain.scenarios.FavoritesScenario;
import org.melvorix.feed.subscriptions.domain.usecases.UpdateBetsSubscriptionsIdsUseCase;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import promocode.PromoCodeInteractor;

import promotimer.PromoTimerInteractor;

import promotions.PromoBannerInteractor;
import promotions.PromoFeedInteractor;
import promotions.PromoSectionInteractor;
import promotions.PromotionsInteractor;

import push.PushSubscriptionInteractor;

import router.AppScreensProvider;
import router.NavBarRouter;

import search.SearchInteractor;

import auth.AuthService;

import session.SessionTimerInteractor;

import shortcuts.AppShortcutsInteractor;

import support.SupportChatInteractor;
import support.SupportInteractor;

import teams.TeamsInteractor;

import tips.TipsCacheInteractor;
import tips.TipsPromoInteractor;

import tournaments.TournamentsInteractor;

import vip.VipInteractor;

import wallet.WalletInteractor;

import welcome.WelcomeInteractor;

import widget.WidgetInteractor;

import widgetupdate.WidgetUpdateInteractor;

/**
 * The class is final, so it cannot be subclassed. Every field is public and final, so any code can
 * read a provider but none can replace it after construction. The factory holds no other state, so
 * one instance can build any number of view models.
 */
public final class MainViewModelFactory {
  /**
   * Provider of the usersettings.SettingsRepository that becomes argument 1 of MainViewModel.
   * createViewModel calls get() on it first, before any other dependency.
   */
  public final InstanceProvider<usersettings.SettingsRepository> settingsRepository;

  /**
   * Provider of the GetRemoteConfigUseCase that becomes argument 2. The field's type uses the
   * fully qualified name even though the class is also imported.
   */
  public final InstanceProvider<org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase> getRemoteConfigUseCase;

  /**
   * Provider of the ConnectionObserver that becomes argument 3 of the view model constructor.
   */
  public final InstanceProvider<org.melvorix.ui_common.utils.internet.ConnectionObserver> connectionObserver;

  /**
   * Provider of the onexuser UserInteractor. Its result is argument 4, stored under the name
   * userManager.
   */
  public final InstanceProvider<com.melvorix.onexuser.domain.user.UserInteractor> userManager;

  /**
   * Provider of the ProfileInteractor that becomes argument 5.
   */
  public final InstanceProvider<ProfileInteractor> profileInteractor;

  /**
   * Provider of a geo.GetCurrentCountryIdUseCase, kept under the name balanceInteractor. Its
   * result is argument 6.
   */
  public final InstanceProvider<geo.GetCurrentCountryIdUseCase> balanceInteractor;

  /**
   * Provider of the GetProfileUseCase that becomes argument 7, right after the country-id use
   * case.
   */
  public final InstanceProvider<GetProfileUseCase> getProfileUseCase;

  /**
   * Provider of an AuthService, kept under the name appScreensProvider. Its result is argument 8.
   */
  public final InstanceProvider<AuthService> appScreensProvider;

  /**
   * Provider of the geo.GeoInteractor that becomes argument 9.
   */
  public final InstanceProvider<geo.GeoInteractor> geoInteractor;

  /**
   * Provider of the UpdateBetsSubscriptionsIdsUseCase that becomes argument 10.
   */
  public final InstanceProvider<UpdateBetsSubscriptionsIdsUseCase> updateBetsSubscriptionsIdsUseCase;

  /**
   * Provider of an AppConfig, kept under the name sportRepository. Its result is argument 11.
   */
  public final InstanceProvider<AppConfig> sportRepository;

  /**
   * Provider of the cachetracker.CacheTrackerInteractor that becomes argument 12. That type is
   * named only in fully qualified form because there is no import for it.
   */
  public final InstanceProvider<cachetracker.CacheTrackerInteractor> cacheTrackerInteractor;

  /**
   * Provider of the rules.RulesInteractor that becomes argument 13.
   */
  public final InstanceProvider<rules.RulesInteractor> rulesInteractor;

  /**
   * Provider of the promo.PromoInteractor, from the promo package rather than promotions. Its
   * result is argument 14.
   */
  public final InstanceProvider<promo.PromoInteractor> promoInteractor;

  /**
   * Provider of the AnalyticsTracker that becomes argument 15.
   */
  public final InstanceProvider<org.melvorix.analytics.domain.AnalyticsTracker> analyticsTracker;

  /**
   * Provider of the AnalyticsScopeProvider that becomes argument 16.
   */
  public final InstanceProvider<AnalyticsScopeProvider> analyticsScopeProvider;

  /**
   * Provider of the AppsFlyerLogger that becomes argument 17.
   */
  public final InstanceProvider<AppsFlyerLogger> appsFlyerLogger;

  /**
   * Provider of a NavBarRouter, kept under the name screenProvider. Its result is argument 18.
   */
  public final InstanceProvider<NavBarRouter> screenProvider;

  /**
   * Provider of the SipTimeInteractor that becomes argument 19.
   */
  public final InstanceProvider<SipTimeInteractor> sipTimeInteractor;

  /**
   * Provider of the theme.ThemeInteractor that becomes argument 20.
   */
  public final InstanceProvider<theme.ThemeInteractor> themeInteractor;

  /**
   * Provider of a historyusecase.BalanceClearer, kept under the name sessionInteractor. Its result
   * is argument 21.
   */
  public final InstanceProvider<historyusecase.BalanceClearer> sessionInteractor;

  /**
   * Provider of a HistoryTypeClearer, kept under the name authInteractor. Its result is argument
   * 22.
   */
  public final InstanceProvider<HistoryTypeClearer> authInteractor;

  /**
   * Provider of the balance.BalanceUpdater that becomes argument 23.
   */
  public final InstanceProvider<balance.BalanceUpdater> balanceUpdater;

  /**
   * Provider of a router.AppScreensProvider, kept under the name routerHolder. Its result is
   * argument 24.
   */
  public final InstanceProvider<router.AppScreensProvider> routerHolder;

  /**
   * Provider of an IsBettingDisabledUseCase, kept under the name remoteConfigFetcher. Its result
   * is argument 25.
   */
  public final InstanceProvider<org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase> remoteConfigFetcher;

  /**
   * Provider of the promotions.PromotionsInteractor that becomes argument 26.
   */
  public final InstanceProvider<promotions.PromotionsInteractor> promotionsInteractor;

  /**
   * Provider of the bonus.BonusInteractor that becomes argument 27.
   */
  public final InstanceProvider<bonus.BonusInteractor> bonusInteractor;

  /**
   * Provider of the deposit.DepositInteractor that becomes argument 28.
   */
  public final InstanceProvider<deposit.DepositInteractor> depositInteractor;

  /**
   * Provider of the games.GamesInteractor that becomes argument 29.
   */
  public final InstanceProvider<games.GamesInteractor> gamesInteractor;

  /**
   * Provider of a CoroutineDispatchers, kept under the name subscriptionsInteractor. Its result is
   * argument 30.
   */
  public final InstanceProvider<coroutines.CoroutineDispatchers> subscriptionsInteractor;

  /**
   * Provider of the coupon.CouponInteractor that becomes argument 31.
   */
  public final InstanceProvider<coupon.CouponInteractor> couponInteractor;

  /**
   * Provider of the content RatingInteractor that becomes argument 32.
   */
  public final InstanceProvider<RatingInteractor> ratingInteractor;

  /**
   * Provider of the content NewsInteractor that becomes argument 33.
   */
  public final InstanceProvider<NewsInteractor> newsInteractor;

  /**
   * Provider of the content BannersInteractor that becomes argument 34.
   */
  public final InstanceProvider<BannersInteractor> bannersInteractor;

  /**
   * Provider of the content NotificationsInteractor that becomes argument 35.
   */
  public final InstanceProvider<NotificationsInteractor> notificationsInteractor;

  /**
   * Provider of the content FavoritesLoader that becomes argument 36.
   */
  public final InstanceProvider<FavoritesLoader> favoritesLoader;

  /**
   * Provider of the FavoritesScenario that becomes argument 37, right after FavoritesLoader.
   */
  public final InstanceProvider<org.melvorix.favorites.impl.domain.scenarios.FavoritesScenario> favoritesScenario;

  /**
   * Provider of the wallet.WalletInteractor that becomes argument 38.
   */
  public final InstanceProvider<wallet.WalletInteractor> walletInteractor;

  /**
   * Provider of a notification.NotificationBrandBase, kept under the name cashbackInteractor. Its
   * result is argument 39.
   */
  public final InstanceProvider<notification.NotificationBrandBase> cashbackInteractor;

  /**
   * Provider of the teams.TeamsInteractor that becomes argument 40.
   */
  public final InstanceProvider<teams.TeamsInteractor> teamsInteractor;

  /**
   * Provider of the LiveTvInteractor that becomes argument 41. It is the first of six live-package
   * providers that fill arguments 41 to 46 in a row.
   */
  public final InstanceProvider<LiveTvInteractor> liveTvInteractor;

  /**
   * Provider of the live.LiveEventsInteractor that becomes argument 42.
   */
  public final InstanceProvider<live.LiveEventsInteractor> liveEventsInteractor;

  /**
   * Provider of the live.LiveScoreInteractor that becomes argument 43.
   */
  public final InstanceProvider<live.LiveScoreInteractor> liveScoreInteractor;

  /**
   * Provider of the live.LiveSportsInteractor that becomes argument 44.
   */
  public final InstanceProvider<live.LiveSportsInteractor> liveSportsInteractor;

  /**
   * Provider of the live.LiveOddsInteractor that becomes argument 45.
   */
  public final InstanceProvider<live.LiveOddsInteractor> liveOddsInteractor;

  /**
   * Provider of the LiveChatInteractor that becomes argument 46, the last of the live group.
   */
  public final InstanceProvider<LiveChatInteractor> liveChatInteractor;

  /**
   * Provider of the BetScreenNavigator that becomes argument 47.
   */
  public final InstanceProvider<BetScreenNavigator> betScreenNavigator;

  /**
   * Provider of the ErrorHandler that becomes argument 48.
   */
  public final InstanceProvider<ErrorHandler> errorHandler;

  /**
   * Provider of the tournaments.TournamentsInteractor that becomes argument 49.
   */
  public final InstanceProvider<tournaments.TournamentsInteractor> tournamentsInteractor;

  /**
   * Provider of the balance.UserAuthInteractor that becomes argument 50.
   */
  public final InstanceProvider<balance.UserAuthInteractor> userAuthInteractor;

  /**
   * Provider of the FirstStartNotificationSender that becomes argument 51.
   */
  public final InstanceProvider<FirstStartNotificationSender> firstStartNotificationSender;

  /**
   * Provider of the IntentProvider that becomes argument 52.
   */
  public final InstanceProvider<IntentProvider> intentProvider;

  /**
   * Provider of the push.PushTokenInteractor that becomes argument 53. That type is named only in
   * fully qualified form.
   */
  public final InstanceProvider<push.PushTokenInteractor> pushTokenInteractor;

  /**
   * Provider of the shortcuts.AppShortcutsInteractor that becomes argument 54.
   */
  public final InstanceProvider<shortcuts.AppShortcutsInteractor> appShortcutsInteractor;

  /**
   * Provider of a menu.MenuService, kept under the name shortcutsRepository. Its result is
   * argument 55.
   */
  public final InstanceProvider<menu.MenuService> shortcutsRepository;

  /**
   * Provider of the DeepLinkDelegate that becomes argument 56. Its type has no import, so it
   * resolves from this class's own package.
   */
  public final InstanceProvider<DeepLinkDelegate> deepLinkDelegate;

  /**
   * Provider of the promocode.PromoCodeInteractor that becomes argument 57.
   */
  public final InstanceProvider<promocode.PromoCodeInteractor> promoCodeInteractor;

  /**
   * Provider of a BannerSlotMapper, kept under the name ticketsInteractor. Its result is argument
   * 58.
   */
  public final InstanceProvider<BannerSlotMapper> ticketsInteractor;

  /**
   * Provider of a rules.ClearRulesUseCase, kept under the name chatInteractor. Its result is
   * argument 59.
   */
  public final InstanceProvider<rules.ClearRulesUseCase> chatInteractor;

  /**
   * Provider of the ConsultantChatInteractor that becomes argument 60.
   */
  public final InstanceProvider<org.melvorix.consultantchat.domain.usecases.ConsultantChatInteractor> consultantChatInteractor;

  /**
   * Provider of the vip.VipInteractor that becomes argument 61.
   */
  public final InstanceProvider<vip.VipInteractor> vipInteractor;

  /**
   * Provider of a calendarevent.CalendarEventFeature, kept under the name sportsFeedInteractor.
   * Its result is argument 62, the last position before the caller's SavedStateHandle at argument
   * 63.
   */
  public final InstanceProvider<calendarevent.CalendarEventFeature> sportsFeedInteractor;

  /**
   * Provider of the daybonus.DayBonusInteractor. It is provider 63 but its result is argument 64,
   * because SavedStateHandle takes argument 63. Every provider from here on is shifted by one the
   * same way.
   */
  public final InstanceProvider<daybonus.DayBonusInteractor> dayBonusInteractor;

  /**
   * Provider of the search.SearchInteractor. It is provider 64 and its result is argument 65.
   */
  public final InstanceProvider<search.SearchInteractor> searchInteractor;

  /**
   * Provider of the autobet.SportsCounterInteractor that becomes argument 66.
   */
  public final InstanceProvider<autobet.SportsCounterInteractor> sportsCounterInteractor;

  /**
   * Provider of a CancelAutoBetUseCase, kept under the name topSportsInteractor. Its result is
   * argument 67.
   */
  public final InstanceProvider<CancelAutoBetUseCase> topSportsInteractor;

  /**
   * Provider of the autobet.FavoritesSyncInteractor that becomes argument 68.
   */
  public final InstanceProvider<autobet.FavoritesSyncInteractor> favoritesSyncInteractor;

  /**
   * Provider of the location.GeoLocationInteractor that becomes argument 69.
   */
  public final InstanceProvider<location.GeoLocationInteractor> geoLocationInteractor;

  /**
   * Provider of the gamesfeed.GamesFeedInteractor that becomes argument 70. That type is named
   * only in fully qualified form.
   */
  public final InstanceProvider<gamesfeed.GamesFeedInteractor> gamesFeedInteractor;

  /**
   * Provider of the gamesfeed.GamesFilterInteractor that becomes argument 71.
   */
  public final InstanceProvider<gamesfeed.GamesFilterInteractor> gamesFilterInteractor;

  /**
   * Provider of the gamesfeed.GamesSearchInteractor that becomes argument 72.
   */
  public final InstanceProvider<gamesfeed.GamesSearchInteractor> gamesSearchInteractor;

  /**
   * Provider of the starter.StarterInteractor that becomes argument 73. That type is named only in
   * fully qualified form.
   */
  public final InstanceProvider<starter.StarterInteractor> starterInteractor;

  /**
   * Provider of the welcome.WelcomeInteractor that becomes argument 74.
   */
  public final InstanceProvider<welcome.WelcomeInteractor> welcomeInteractor;

  /**
   * Provider of the tips.TipsFeedInteractor that becomes argument 75, the first of three tips
   * providers in a row.
   */
  public final InstanceProvider<tips.TipsFeedInteractor> tipsFeedInteractor;

  /**
   * Provider of the tips.TipsPromoInteractor that becomes argument 76.
   */
  public final InstanceProvider<tips.TipsPromoInteractor> tipsPromoInteractor;

  /**
   * Provider of the tips.TipsCacheInteractor that becomes argument 77.
   */
  public final InstanceProvider<tips.TipsCacheInteractor> tipsCacheInteractor;

  /**
   * Provider of the info.RulesProvider that becomes argument 78.
   */
  public final InstanceProvider<info.RulesProvider> rulesProvider;

  /**
   * Provider of a DebugSettings, kept under the name centerInteractor. Its result is argument 79.
   */
  public final InstanceProvider<DebugSettings> centerInteractor;

  /**
   * Provider of the promotions.PromoSectionInteractor that becomes argument 80.
   */
  public final InstanceProvider<promotions.PromoSectionInteractor> promoSectionInteractor;

  /**
   * Provider of the promotions.PromoBannerInteractor that becomes argument 81.
   */
  public final InstanceProvider<promotions.PromoBannerInteractor> promoBannerInteractor;

  /**
   * Provider of the promotimer.PromoTimerInteractor that becomes argument 82.
   */
  public final InstanceProvider<promotimer.PromoTimerInteractor> promoTimerInteractor;

  /**
   * Provider of the promotions.PromoFeedInteractor that becomes argument 83.
   */
  public final InstanceProvider<promotions.PromoFeedInteractor> promoFeedInteractor;

  /**
   * Provider of the session.SessionTimerInteractor that becomes argument 84.
   */
  public final InstanceProvider<session.SessionTimerInteractor> sessionTimerInteractor;

  /**
   * Provider of the support.SupportInteractor that becomes argument 85.
   */
  public final InstanceProvider<support.SupportInteractor> supportInteractor;

  /**
   * Provider of the support.SupportChatInteractor that becomes argument 86.
   */
  public final InstanceProvider<support.SupportChatInteractor> supportChatInteractor;

  /**
   * Provider of the balance.FeedbackInteractor that becomes argument 87.
   */
  public final InstanceProvider<balance.FeedbackInteractor> feedbackInteractor;

  /**
   * Provider of the push.PushSubscriptionInteractor that becomes argument 88.
   */
  public final InstanceProvider<push.PushSubscriptionInteractor> pushSubscriptionInteractor;

  /**
   * Provider of the widget.WidgetInteractor that becomes argument 89.
   */
  public final InstanceProvider<widget.WidgetInteractor> widgetInteractor;

  /**
   * Provider of the widgetupdate.WidgetUpdateInteractor that becomes argument 90, the final one.
   * createViewModel resolves it last.
   */
  public final InstanceProvider<widgetupdate.WidgetUpdateInteractor> widgetUpdateInteractor;

  /**
   * Takes the 89 providers in the same order as the fields and only stores them. It calls no
   * get(), so building the factory creates no dependency instance. It checks nothing: a null
   * provider is stored as given and throws a NullPointerException only when createViewModel calls
   * get() on it.
   */
  public MainViewModelFactory(InstanceProvider<usersettings.SettingsRepository> settingsRepository,
      InstanceProvider<org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase> getRemoteConfigUseCase,
      InstanceProvider<org.melvorix.ui_common.utils.internet.ConnectionObserver> connectionObserver,
      InstanceProvider<com.melvorix.onexuser.domain.user.UserInteractor> userManager,
      InstanceProvider<ProfileInteractor> profileInteractor,
      InstanceProvider<geo.GetCurrentCountryIdUseCase> balanceInteractor,
      InstanceProvider<GetProfileUseCase> getProfileUseCase,
      InstanceProvider<AuthService> appScreensProvider, InstanceProvider<geo.GeoInteractor> geoInteractor,
      InstanceProvider<UpdateBetsSubscriptionsIdsUseCase> updateBetsSubscriptionsIdsUseCase,
      InstanceProvider<AppConfig> sportRepository,
      InstanceProvider<cachetracker.CacheTrackerInteractor> cacheTrackerInteractor, InstanceProvider<rules.RulesInteractor> rulesInteractor,
      InstanceProvider<promo.PromoInteractor> promoInteractor,
      InstanceProvider<org.melvorix.analytics.domain.AnalyticsTracker> analyticsTracker,
      InstanceProvider<AnalyticsScopeProvider> analyticsScopeProvider,
      InstanceProvider<AppsFlyerLogger> appsFlyerLogger, InstanceProvider<NavBarRouter> screenProvider,
      InstanceProvider<SipTimeInteractor> sipTimeInteractor, InstanceProvider<theme.ThemeInteractor> themeInteractor,
      InstanceProvider<historyusecase.BalanceClearer> sessionInteractor,
      InstanceProvider<HistoryTypeClearer> authInteractor,
      InstanceProvider<balance.BalanceUpdater> balanceUpdater,
      InstanceProvider<router.AppScreensProvider> routerHolder,
      InstanceProvider<org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase> remoteConfigFetcher,
      InstanceProvider<promotions.PromotionsInteractor> promotionsInteractor, InstanceProvider<bonus.BonusInteractor> bonusInteractor,
      InstanceProvider<deposit.DepositInteractor> depositInteractor,
      InstanceProvider<games.GamesInteractor> gamesInteractor,
      InstanceProvider<coroutines.CoroutineDispatchers> subscriptionsInteractor,
      InstanceProvider<coupon.CouponInteractor> couponInteractor,
      InstanceProvider<RatingInteractor> ratingInteractor,
      InstanceProvider<NewsInteractor> newsInteractor,
      InstanceProvider<BannersInteractor> bannersInteractor,
      InstanceProvider<NotificationsInteractor> notificationsInteractor,
      InstanceProvider<FavoritesLoader> favoritesLoader,
      InstanceProvider<org.melvorix.favorites.impl.domain.scenarios.FavoritesScenario> favoritesScenario,
      InstanceProvider<wallet.WalletInteractor> walletInteractor,
      InstanceProvider<notification.NotificationBrandBase> cashbackInteractor,
      InstanceProvider<teams.TeamsInteractor> teamsInteractor,
      InstanceProvider<LiveTvInteractor> liveTvInteractor,
      InstanceProvider<live.LiveEventsInteractor> liveEventsInteractor,
      InstanceProvider<live.LiveScoreInteractor> liveScoreInteractor,
      InstanceProvider<live.LiveSportsInteractor> liveSportsInteractor,
      InstanceProvider<live.LiveOddsInteractor> liveOddsInteractor,
      InstanceProvider<LiveChatInteractor> liveChatInteractor,
      InstanceProvider<BetScreenNavigator> betScreenNavigator,
      InstanceProvider<ErrorHandler> errorHandler, InstanceProvider<tournaments.TournamentsInteractor> tournamentsInteractor,
      InstanceProvider<balance.UserAuthInteractor> userAuthInteractor,
      InstanceProvider<FirstStartNotificationSender> firstStartNotificationSender,
      InstanceProvider<IntentProvider> intentProvider, InstanceProvider<push.PushTokenInteractor> pushTokenInteractor,
      InstanceProvider<shortcuts.AppShortcutsInteractor> appShortcutsInteractor,
      InstanceProvider<menu.MenuService> shortcutsRepository,
      InstanceProvider<DeepLinkDelegate> deepLinkDelegate, InstanceProvider<promocode.PromoCodeInteractor> promoCodeInteractor,
      InstanceProvider<BannerSlotMapper> ticketsInteractor, InstanceProvider<rules.ClearRulesUseCase> chatInteractor,
      InstanceProvider<org.melvorix.consultantchat.domain.usecases.ConsultantChatInteractor> consultantChatInteractor,
      InstanceProvider<vip.VipInteractor> vipInteractor, InstanceProvider<calendarevent.CalendarEventFeature> sportsFeedInteractor,
      InstanceProvider<daybonus.DayBonusInteractor> dayBonusInteractor,
      InstanceProvider<search.SearchInteractor> searchInteractor,
      InstanceProvider<autobet.SportsCounterInteractor> sportsCounterInteractor,
      InstanceProvider<CancelAutoBetUseCase> topSportsInteractor,
      InstanceProvider<autobet.FavoritesSyncInteractor> favoritesSyncInteractor,
      InstanceProvider<location.GeoLocationInteractor> geoLocationInteractor,
      InstanceProvider<gamesfeed.GamesFeedInteractor> gamesFeedInteractor,
      InstanceProvider<gamesfeed.GamesFilterInteractor> gamesFilterInteractor,
      InstanceProvider<gamesfeed.GamesSearchInteractor> gamesSearchInteractor,
      InstanceProvider<starter.StarterInteractor> starterInteractor,
      InstanceProvider<welcome.WelcomeInteractor> welcomeInteractor,
      InstanceProvider<tips.TipsFeedInteractor> tipsFeedInteractor,
      InstanceProvider<tips.TipsPromoInteractor> tipsPromoInteractor,
      InstanceProvider<tips.TipsCacheInteractor> tipsCacheInteractor,
      InstanceProvider<info.RulesProvider> rulesProvider, InstanceProvider<DebugSettings> centerInteractor,
      InstanceProvider<promotions.PromoSectionInteractor> promoSectionInteractor,
      InstanceProvider<promotions.PromoBannerInteractor> promoBannerInteractor,
      InstanceProvider<promotimer.PromoTimerInteractor> promoTimerInteractor,
      InstanceProvider<promotions.PromoFeedInteractor> promoFeedInteractor,
      InstanceProvider<session.SessionTimerInteractor> sessionTimerInteractor,
      InstanceProvider<support.SupportInteractor> supportInteractor,
      InstanceProvider<support.SupportChatInteractor> supportChatInteractor,
      InstanceProvider<balance.FeedbackInteractor> feedbackInteractor,
      InstanceProvider<push.PushSubscriptionInteractor> pushSubscriptionInteractor,
      InstanceProvider<widget.WidgetInteractor> widgetInteractor,
      InstanceProvider<widgetupdate.WidgetUpdateInteractor> widgetUpdateInteractor) {
    // Each field is final, so Java requires exactly one assignment per field in this constructor.
    // A new provider field compiles only once it is assigned here too.
    this.settingsRepository = settingsRepository;
    this.getRemoteConfigUseCase = getRemoteConfigUseCase;
    this.connectionObserver = connectionObserver;
    this.userManager = userManager;
    this.profileInteractor = profileInteractor;
    this.balanceInteractor = balanceInteractor;
    this.getProfileUseCase = getProfileUseCase;
    this.appScreensProvider = appScreensProvider;
    this.geoInteractor = geoInteractor;
    this.updateBetsSubscriptionsIdsUseCase = updateBetsSubscriptionsIdsUseCase;
    this.sportRepository = sportRepository;
    this.cacheTrackerInteractor = cacheTrackerInteractor;
    this.rulesInteractor = rulesInteractor;
    this.promoInteractor = promoInteractor;
    this.analyticsTracker = analyticsTracker;
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.appsFlyerLogger = appsFlyerLogger;
    this.screenProvider = screenProvider;
    this.sipTimeInteractor = sipTimeInteractor;
    this.themeInteractor = themeInteractor;
    this.sessionInteractor = sessionInteractor;
    this.authInteractor = authInteractor;
    this.balanceUpdater = balanceUpdater;
    this.routerHolder = routerHolder;
    this.remoteConfigFetcher = remoteConfigFetcher;
    this.promotionsInteractor = promotionsInteractor;
    this.bonusInteractor = bonusInteractor;
    this.depositInteractor = depositInteractor;
    this.gamesInteractor = gamesInteractor;
    this.subscriptionsInteractor = subscriptionsInteractor;
    this.couponInteractor = couponInteractor;
    this.ratingInteractor = ratingInteractor;
    this.newsInteractor = newsInteractor;
    this.bannersInteractor = bannersInteractor;
    this.notificationsInteractor = notificationsInteractor;
    this.favoritesLoader = favoritesLoader;
    this.favoritesScenario = favoritesScenario;
    this.walletInteractor = walletInteractor;
    this.cashbackInteractor = cashbackInteractor;
    this.teamsInteractor = teamsInteractor;
    this.liveTvInteractor = liveTvInteractor;
    this.liveEventsInteractor = liveEventsInteractor;
    this.liveScoreInteractor = liveScoreInteractor;
    this.liveSportsInteractor = liveSportsInteractor;
    this.liveOddsInteractor = liveOddsInteractor;
    this.liveChatInteractor = liveChatInteractor;
    this.betScreenNavigator = betScreenNavigator;
    this.errorHandler = errorHandler;
    this.tournamentsInteractor = tournamentsInteractor;
    this.userAuthInteractor = userAuthInteractor;
    this.firstStartNotificationSender = firstStartNotificationSender;
    this.intentProvider = intentProvider;
    this.pushTokenInteractor = pushTokenInteractor;
    this.appShortcutsInteractor = appShortcutsInteractor;
    this.shortcutsRepository = shortcutsRepository;
    this.deepLinkDelegate = deepLinkDelegate;
    this.promoCodeInteractor = promoCodeInteractor;
    this.ticketsInteractor = ticketsInteractor;
    this.chatInteractor = chatInteractor;
    this.consultantChatInteractor = consultantChatInteractor;
    this.vipInteractor = vipInteractor;
    this.sportsFeedInteractor = sportsFeedInteractor;
    this.dayBonusInteractor = dayBonusInteractor;
    this.searchInteractor = searchInteractor;
    this.sportsCounterInteractor = sportsCounterInteractor;
    this.topSportsInteractor = topSportsInteractor;
    this.favoritesSyncInteractor = favoritesSyncInteractor;
    this.geoLocationInteractor = geoLocationInteractor;
    this.gamesFeedInteractor = gamesFeedInteractor;
    this.gamesFilterInteractor = gamesFilterInteractor;
    this.gamesSearchInteractor = gamesSearchInteractor;
    this.starterInteractor = starterInteractor;
    this.welcomeInteractor = welcomeInteractor;
    this.tipsFeedInteractor = tipsFeedInteractor;
    this.tipsPromoInteractor = tipsPromoInteractor;
    this.tipsCacheInteractor = tipsCacheInteractor;
    this.rulesProvider = rulesProvider;
    this.centerInteractor = centerInteractor;
    this.promoSectionInteractor = promoSectionInteractor;
    this.promoBannerInteractor = promoBannerInteractor;
    this.promoTimerInteractor = promoTimerInteractor;
    this.promoFeedInteractor = promoFeedInteractor;
    this.sessionTimerInteractor = sessionTimerInteractor;
    this.supportInteractor = supportInteractor;
    this.supportChatInteractor = supportChatInteractor;
    this.feedbackInteractor = feedbackInteractor;
    this.pushSubscriptionInteractor = pushSubscriptionInteractor;
    this.widgetInteractor = widgetInteractor;
    // With this last assignment every field is set. The factory is complete and never changes
    // after the constructor returns.
    this.widgetUpdateInteractor = widgetUpdateInteractor;
  }

  /**
   * Builds one view model per call. It resolves each provider with get() and adds the given
   * SavedStateHandle, which is the only value the caller supplies directly. Whether repeated calls
   * share dependency instances depends on what each provider's get() returns.
   */
  public MainViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // Java evaluates all 90 arguments left to right before createMainViewModel runs. If any get()
    // throws, the providers after it are not called and no view model is made. For example,
    // sportsFeedInteractor.get() fills slot 62, savedStateHandle fills slot 63, and
    // dayBonusInteractor.get() fills slot 64. savedStateHandle is passed on unchecked, null
    // included.
    return createMainViewModel(settingsRepository.get(), getRemoteConfigUseCase.get(), connectionObserver.get(), userManager.get(), profileInteractor.get(), balanceInteractor.get(), getProfileUseCase.get(), appScreensProvider.get(), geoInteractor.get(), updateBetsSubscriptionsIdsUseCase.get(), sportRepository.get(), cacheTrackerInteractor.get(), rulesInteractor.get(), promoInteractor.get(), analyticsTracker.get(), analyticsScopeProvider.get(), appsFlyerLogger.get(), screenProvider.get(), sipTimeInteractor.get(), themeInteractor.get(), sessionInteractor.get(), authInteractor.get(), balanceUpdater.get(), routerHolder.get(), remoteConfigFetcher.get(), promotionsInteractor.get(), bonusInteractor.get(), depositInteractor.get(), gamesInteractor.get(), subscriptionsInteractor.get(), couponInteractor.get(), ratingInteractor.get(), newsInteractor.get(), bannersInteractor.get(), notificationsInteractor.get(), favoritesLoader.get(), favoritesScenario.get(), walletInteractor.get(), cashbackInteractor.get(), teamsInteractor.get(), liveTvInteractor.get(), liveEventsInteractor.get(), liveScoreInteractor.get(), liveSportsInteractor.get(), liveOddsInteractor.get(), liveChatInteractor.get(), betScreenNavigator.get(), errorHandler.get(), tournamentsInteractor.get(), userAuthInteractor.get(), firstStartNotificationSender.get(), intentProvider.get(), pushTokenInteractor.get(), appShortcutsInteractor.get(), shortcutsRepository.get(), deepLinkDelegate.get(), promoCodeInteractor.get(), ticketsInteractor.get(), chatInteractor.get(), consultantChatInteractor.get(), vipInteractor.get(), sportsFeedInteractor.get(), savedStateHandle, dayBonusInteractor.get(), searchInteractor.get(), sportsCounterInteractor.get(), topSportsInteractor.get(), favoritesSyncInteractor.get(), geoLocationInteractor.get(), gamesFeedInteractor.get(), gamesFilterInteractor.get(), gamesSearchInteractor.get(), starterInteractor.get(), welcomeInteractor.get(), tipsFeedInteractor.get(), tipsPromoInteractor.get(), tipsCacheInteractor.get(), rulesProvider.get(), centerInteractor.get(), promoSectionInteractor.get(), promoBannerInteractor.get(), promoTimerInteractor.get(), promoFeedInteractor.get(), sessionTimerInteractor.get(), supportInteractor.get(), supportChatInteractor.get(), feedbackInteractor.get(), pushSubscriptionInteractor.get(), widgetInteractor.get(), widgetUpdateInteractor.get());
  }

  /**
   * Static entry point that takes the same 89 providers in constructor order. It returns a new
   * factory on every call and keeps no cache of earlier factories.
   */
  public static MainViewModelFactory create(
      InstanceProvider<usersettings.SettingsRepository> settingsRepository,
      InstanceProvider<org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase> getRemoteConfigUseCase,
      InstanceProvider<org.melvorix.ui_common.utils.internet.ConnectionObserver> connectionObserver,
      InstanceProvider<com.melvorix.onexuser.domain.user.UserInteractor> userManager,
      InstanceProvider<ProfileInteractor> profileInteractor,
      InstanceProvider<geo.GetCurrentCountryIdUseCase> balanceInteractor,
      InstanceProvider<GetProfileUseCase> getProfileUseCase,
      InstanceProvider<AuthService> appScreensProvider, InstanceProvider<geo.GeoInteractor> geoInteractor,
      InstanceProvider<UpdateBetsSubscriptionsIdsUseCase> updateBetsSubscriptionsIdsUseCase,
      InstanceProvider<AppConfig> sportRepository,
      InstanceProvider<cachetracker.CacheTrackerInteractor> cacheTrackerInteractor, InstanceProvider<rules.RulesInteractor> rulesInteractor,
      InstanceProvider<promo.PromoInteractor> promoInteractor,
      InstanceProvider<org.melvorix.analytics.domain.AnalyticsTracker> analyticsTracker,
      InstanceProvider<AnalyticsScopeProvider> analyticsScopeProvider,
      InstanceProvider<AppsFlyerLogger> appsFlyerLogger, InstanceProvider<NavBarRouter> screenProvider,
      InstanceProvider<SipTimeInteractor> sipTimeInteractor, InstanceProvider<theme.ThemeInteractor> themeInteractor,
      InstanceProvider<historyusecase.BalanceClearer> sessionInteractor,
      InstanceProvider<HistoryTypeClearer> authInteractor,
      InstanceProvider<balance.BalanceUpdater> balanceUpdater,
      InstanceProvider<router.AppScreensProvider> routerHolder,
      InstanceProvider<org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase> remoteConfigFetcher,
      InstanceProvider<promotions.PromotionsInteractor> promotionsInteractor, InstanceProvider<bonus.BonusInteractor> bonusInteractor,
      InstanceProvider<deposit.DepositInteractor> depositInteractor,
      InstanceProvider<games.GamesInteractor> gamesInteractor,
      InstanceProvider<coroutines.CoroutineDispatchers> subscriptionsInteractor,
      InstanceProvider<coupon.CouponInteractor> couponInteractor,
      InstanceProvider<RatingInteractor> ratingInteractor,
      InstanceProvider<NewsInteractor> newsInteractor,
      InstanceProvider<BannersInteractor> bannersInteractor,
      InstanceProvider<NotificationsInteractor> notificationsInteractor,
      InstanceProvider<FavoritesLoader> favoritesLoader,
      InstanceProvider<org.melvorix.favorites.impl.domain.scenarios.FavoritesScenario> favoritesScenario,
      InstanceProvider<wallet.WalletInteractor> walletInteractor,
      InstanceProvider<notification.NotificationBrandBase> cashbackInteractor,
      InstanceProvider<teams.TeamsInteractor> teamsInteractor,
      InstanceProvider<LiveTvInteractor> liveTvInteractor,
      InstanceProvider<live.LiveEventsInteractor> liveEventsInteractor,
      InstanceProvider<live.LiveScoreInteractor> liveScoreInteractor,
      InstanceProvider<live.LiveSportsInteractor> liveSportsInteractor,
      InstanceProvider<live.LiveOddsInteractor> liveOddsInteractor,
      InstanceProvider<LiveChatInteractor> liveChatInteractor,
      InstanceProvider<BetScreenNavigator> betScreenNavigator,
      InstanceProvider<ErrorHandler> errorHandler, InstanceProvider<tournaments.TournamentsInteractor> tournamentsInteractor,
      InstanceProvider<balance.UserAuthInteractor> userAuthInteractor,
      InstanceProvider<FirstStartNotificationSender> firstStartNotificationSender,
      InstanceProvider<IntentProvider> intentProvider, InstanceProvider<push.PushTokenInteractor> pushTokenInteractor,
      InstanceProvider<shortcuts.AppShortcutsInteractor> appShortcutsInteractor,
      InstanceProvider<menu.MenuService> shortcutsRepository,
      InstanceProvider<DeepLinkDelegate> deepLinkDelegate, InstanceProvider<promocode.PromoCodeInteractor> promoCodeInteractor,
      InstanceProvider<BannerSlotMapper> ticketsInteractor, InstanceProvider<rules.ClearRulesUseCase> chatInteractor,
      InstanceProvider<org.melvorix.consultantchat.domain.usecases.ConsultantChatInteractor> consultantChatInteractor,
      InstanceProvider<vip.VipInteractor> vipInteractor, InstanceProvider<calendarevent.CalendarEventFeature> sportsFeedInteractor,
      InstanceProvider<daybonus.DayBonusInteractor> dayBonusInteractor,
      InstanceProvider<search.SearchInteractor> searchInteractor,
      InstanceProvider<autobet.SportsCounterInteractor> sportsCounterInteractor,
      InstanceProvider<CancelAutoBetUseCase> topSportsInteractor,
      InstanceProvider<autobet.FavoritesSyncInteractor> favoritesSyncInteractor,
      InstanceProvider<location.GeoLocationInteractor> geoLocationInteractor,
      InstanceProvider<gamesfeed.GamesFeedInteractor> gamesFeedInteractor,
      InstanceProvider<gamesfeed.GamesFilterInteractor> gamesFilterInteractor,
      InstanceProvider<gamesfeed.GamesSearchInteractor> gamesSearchInteractor,
      InstanceProvider<starter.StarterInteractor> starterInteractor,
      InstanceProvider<welcome.WelcomeInteractor> welcomeInteractor,
      InstanceProvider<tips.TipsFeedInteractor> tipsFeedInteractor,
      InstanceProvider<tips.TipsPromoInteractor> tipsPromoInteractor,
      InstanceProvider<tips.TipsCacheInteractor> tipsCacheInteractor,
      InstanceProvider<info.RulesProvider> rulesProvider, InstanceProvider<DebugSettings> centerInteractor,
      InstanceProvider<promotions.PromoSectionInteractor> promoSectionInteractor,
      InstanceProvider<promotions.PromoBannerInteractor> promoBannerInteractor,
      InstanceProvider<promotimer.PromoTimerInteractor> promoTimerInteractor,
      InstanceProvider<promotions.PromoFeedInteractor> promoFeedInteractor,
      InstanceProvider<session.SessionTimerInteractor> sessionTimerInteractor,
      InstanceProvider<support.SupportInteractor> supportInteractor,
      InstanceProvider<support.SupportChatInteractor> supportChatInteractor,
      InstanceProvider<balance.FeedbackInteractor> feedbackInteractor,
      InstanceProvider<push.PushSubscriptionInteractor> pushSubscriptionInteractor,
      InstanceProvider<widget.WidgetInteractor> widgetInteractor,
      InstanceProvider<widgetupdate.WidgetUpdateInteractor> widgetUpdateInteractor) {
    // Passes every provider straight to the constructor without reordering. Keeping this list in
    // the same order as the create parameters keeps each provider paired with its field.
    return new MainViewModelFactory(settingsRepository, getRemoteConfigUseCase, connectionObserver, userManager, profileInteractor, balanceInteractor, getProfileUseCase, appScreensProvider, geoInteractor, updateBetsSubscriptionsIdsUseCase, sportRepository, cacheTrackerInteractor, rulesInteractor, promoInteractor, analyticsTracker, analyticsScopeProvider, appsFlyerLogger, screenProvider, sipTimeInteractor, themeInteractor, sessionInteractor, authInteractor, balanceUpdater, routerHolder, remoteConfigFetcher, promotionsInteractor, bonusInteractor, depositInteractor, gamesInteractor, subscriptionsInteractor, couponInteractor, ratingInteractor, newsInteractor, bannersInteractor, notificationsInteractor, favoritesLoader, favoritesScenario, walletInteractor, cashbackInteractor, teamsInteractor, liveTvInteractor, liveEventsInteractor, liveScoreInteractor, liveSportsInteractor, liveOddsInteractor, liveChatInteractor, betScreenNavigator, errorHandler, tournamentsInteractor, userAuthInteractor, firstStartNotificationSender, intentProvider, pushTokenInteractor, appShortcutsInteractor, shortcutsRepository, deepLinkDelegate, promoCodeInteractor, ticketsInteractor, chatInteractor, consultantChatInteractor, vipInteractor, sportsFeedInteractor, dayBonusInteractor, searchInteractor, sportsCounterInteractor, topSportsInteractor, favoritesSyncInteractor, geoLocationInteractor, gamesFeedInteractor, gamesFilterInteractor, gamesSearchInteractor, starterInteractor, welcomeInteractor, tipsFeedInteractor, tipsPromoInteractor, tipsCacheInteractor, rulesProvider, centerInteractor, promoSectionInteractor, promoBannerInteractor, promoTimerInteractor, promoFeedInteractor, sessionTimerInteractor, supportInteractor, supportChatInteractor, feedbackInteractor, pushSubscriptionInteractor, widgetInteractor, widgetUpdateInteractor);
  }

  /**
   * Static, so it needs no factory instance; code that already holds resolved dependencies can
   * call it directly. Its 90 parameters follow the MainViewModel constructor's order, with
   * savedStateHandle between sportsFeedInteractor and dayBonusInteractor.
   */
  public static MainViewModel createMainViewModel(usersettings.SettingsRepository settingsRepository,
      GetRemoteConfigUseCase getRemoteConfigUseCase, ConnectionObserver connectionObserver,
      UserInteractor userManager, ProfileInteractor profileInteractor,
      GetCurrentCountryIdUseCase balanceInteractor, GetProfileUseCase getProfileUseCase,
      AuthService appScreensProvider, GeoInteractor geoInteractor,
      UpdateBetsSubscriptionsIdsUseCase updateBetsSubscriptionsIdsUseCase,
      AppConfig sportRepository, cachetracker.CacheTrackerInteractor cacheTrackerInteractor,
      rules.RulesInteractor rulesInteractor, promo.PromoInteractor promoInteractor,
      AnalyticsTracker analyticsTracker, AnalyticsScopeProvider analyticsScopeProvider,
      AppsFlyerLogger appsFlyerLogger, NavBarRouter screenProvider,
      SipTimeInteractor sipTimeInteractor, theme.ThemeInteractor themeInteractor,
      BalanceClearer sessionInteractor, HistoryTypeClearer authInteractor,
      balance.BalanceUpdater balanceUpdater, AppScreensProvider routerHolder,
      IsBettingDisabledUseCase remoteConfigFetcher,
      PromotionsInteractor promotionsInteractor, BonusInteractor bonusInteractor,
      DepositInteractor depositInteractor, GamesInteractor gamesInteractor,
      CoroutineDispatchers subscriptionsInteractor, CouponInteractor couponInteractor,
      RatingInteractor ratingInteractor, NewsInteractor newsInteractor,
      BannersInteractor bannersInteractor, NotificationsInteractor notificationsInteractor,
      FavoritesLoader favoritesLoader, FavoritesScenario favoritesScenario,
      WalletInteractor walletInteractor, NotificationBrandBase cashbackInteractor,
      TeamsInteractor teamsInteractor, LiveTvInteractor liveTvInteractor,
      LiveEventsInteractor liveEventsInteractor, LiveScoreInteractor liveScoreInteractor,
      LiveSportsInteractor liveSportsInteractor, LiveOddsInteractor liveOddsInteractor,
      LiveChatInteractor liveChatInteractor, BetScreenNavigator betScreenNavigator,
      ErrorHandler errorHandler, TournamentsInteractor tournamentsInteractor,
      UserAuthInteractor userAuthInteractor, FirstStartNotificationSender firstStartNotificationSender,
      IntentProvider intentProvider, push.PushTokenInteractor pushTokenInteractor, AppShortcutsInteractor appShortcutsInteractor,
      MenuService shortcutsRepository, DeepLinkDelegate deepLinkDelegate,
      PromoCodeInteractor promoCodeInteractor, BannerSlotMapper ticketsInteractor,
      ClearRulesUseCase chatInteractor, ConsultantChatInteractor consultantChatInteractor,
      VipInteractor vipInteractor, CalendarEventFeature sportsFeedInteractor,
      SavedStateHandle savedStateHandle, DayBonusInteractor dayBonusInteractor,
      SearchInteractor searchInteractor, SportsCounterInteractor sportsCounterInteractor,
      CancelAutoBetUseCase topSportsInteractor, FavoritesSyncInteractor favoritesSyncInteractor,
      GeoLocationInteractor geoLocationInteractor, gamesfeed.GamesFeedInteractor gamesFeedInteractor,
      GamesFilterInteractor gamesFilterInteractor, GamesSearchInteractor gamesSearchInteractor,
      starter.StarterInteractor starterInteractor, WelcomeInteractor welcomeInteractor,
      tips.TipsFeedInteractor tipsFeedInteractor, TipsPromoInteractor tipsPromoInteractor,
      TipsCacheInteractor tipsCacheInteractor, RulesProvider rulesProvider,
      DebugSettings centerInteractor, PromoSectionInteractor promoSectionInteractor,
      PromoBannerInteractor promoBannerInteractor, PromoTimerInteractor promoTimerInteractor,
      PromoFeedInteractor promoFeedInteractor, SessionTimerInteractor sessionTimerInteractor,
      SupportInteractor supportInteractor, SupportChatInteractor supportChatInteractor,
      FeedbackInteractor feedbackInteractor, PushSubscriptionInteractor pushSubscriptionInteractor,
      WidgetInteractor widgetInteractor, WidgetUpdateInteractor widgetUpdateInteractor) {
    // Forwards the 90 values unchanged, in parameter order, to the MainViewModel constructor.
    // Nothing is validated or transformed here, so any rule on null or invalid input belongs to
    // MainViewModel itself.
    return new MainViewModel(settingsRepository, getRemoteConfigUseCase, connectionObserver, userManager, profileInteractor, balanceInteractor, getProfileUseCase, appScreensProvider, geoInteractor, updateBetsSubscriptionsIdsUseCase, sportRepository, cacheTrackerInteractor, rulesInteractor, promoInteractor, analyticsTracker, analyticsScopeProvider, appsFlyerLogger, screenProvider, sipTimeInteractor, themeInteractor, sessionInteractor, authInteractor, balanceUpdater, routerHolder, remoteConfigFetcher, promotionsInteractor, bonusInteractor, depositInteractor, gamesInteractor, subscriptionsInteractor, couponInteractor, ratingInteractor, newsInteractor, bannersInteractor, notificationsInteractor, favoritesLoader, favoritesScenario, walletInteractor, cashbackInteractor, teamsInteractor, liveTvInteractor, liveEventsInteractor, liveScoreInteractor, liveSportsInteractor, liveOddsInteractor, liveChatInteractor, betScreenNavigator, errorHandler, tournamentsInteractor, userAuthInteractor, firstStartNotificationSender, intentProvider, pushTokenInteractor, appShortcutsInteractor, shortcutsRepository, deepLinkDelegate, promoCodeInteractor, ticketsInteractor, chatInteractor, consultantChatInteractor, vipInteractor, sportsFeedInteractor, savedStateHandle, dayBonusInteractor, searchInteractor, sportsCounterInteractor, topSportsInteractor, favoritesSyncInteractor, geoLocationInteractor, gamesFeedInteractor, gamesFilterInteractor, gamesSearchInteractor, starterInteractor, welcomeInteractor, tipsFeedInteractor, tipsPromoInteractor, tipsCacheInteractor, rulesProvider, centerInteractor, promoSectionInteractor, promoBannerInteractor, promoTimerInteractor, promoFeedInteractor, sessionTimerInteractor, supportInteractor, supportChatInteractor, feedbackInteractor, pushSubscriptionInteractor, widgetInteractor, widgetUpdateInteractor);
  }
}
