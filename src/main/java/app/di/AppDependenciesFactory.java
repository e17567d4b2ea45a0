package app.di;

import aggregatorcore.AggregatorCoreFeature;

import aggregatorfatman.AggregatorGamesFatmanLogger;
import aggregatorfatman.AggregatorTournamentFatmanLogger;

import aggregatorpopular.AggregatorPopularFeature;

import appsettings.SettingsDependency;

import balance.BalanceFeature;

import banners.BannerListener;

import betevents.BetEventRepository;

import dravenor.DraveNorFeature;

import cachetrack.CacheTrackRepository;

import calendarevent.CalendarEventFeature;

import centerofattention.GetCenterOfAttentionGameScenario;

import coeftype.CoefTypeFeature;

import com.melvorix.onexuser.data.profile.ProfileRepository;
import com.melvorix.onexuser.domain.managers.TokenRefresher;
import com.melvorix.onexuser.domain.user.UserInteractor;

import core.DeviceRepository;
import core.GetServiceUseCase;
import core.GetThemeUseCase;

import coroutines.CoroutinesLib;

import countryinfo.CountryInfoRepository;

import cyberanalytics.CyberAnalyticsRepository;

import cybercheck.CheckIsCyberGameByIdUseCase;

import cybergames.CyberGamesFeature;

import dagger.internal.Factory;

import events.EventGroupRepository;
import events.EventRepository;

import feed.FeedFeature;
import feed.PopularSportFeature;

import gamecard.GameCardFeature;

import games.GetDemoAvailableForGameScenario;
import games.GetGameWorkStatusUseCase;
import games.GetGpResultScenario;
import games.GetWorkStatusDelayUseCase;

import gamesanalytics.GamesAnalytics;
import gamesanalytics.OneXGamesAnalytics;

import gamesfatman.GamesFatmanLogger;

import gameutils.GameUtilsProvider;

import geo.GetCurrentCountryIdUseCase;
import geo.GetGeoIpUseCase;

import ixritia.IxriTiaGamesRepository;

import lottie.LottieEmptyConfigurator;

import mainmenufatman.MainMenuTopFatmanLogger;

import onexgamecard.OneXGameCardFeature;

import onexgamecategories.OneXGameCategoriesFeature;

import onexgamesfatman.OneXGamesFatmanLogger;

import org.melvorix.analytics.domain.AnalyticsTracker;
import org.melvorix.analytics.domain.scope.NewsAnalytics;
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import popularcyber.PopularCyberGamesFeature;

import popularfatman.PopularFatmanLogger;

import popularsettings.GetBannerFeedEnableUseCase;
import popularsettings.GetOneXGameSliderEnableUseCase;
import popularsettings.GetSportFeedEnableUseCase;

import promotions.PromotionsNewsScreenFactory;

import resourcemanager.ResourceManager;

import resources.ResourcesFeature;

import rules.RulesFeature;

import screens.AppScreensProvider;

import snackbar.SnackbarManager;

import specialevent.SpecialEventMainFeature;

import specialeventanalytics.SpecialEventAnalytics;

import sports.SportRepository;

import top.TopFeature;

import zc.a_2;

/**
 * Builds a MainScreenFactory from 67 dependencies, each held in an a_2 field. As a
 * dagger.internal.Factory it is itself a source of MainScreenFactory. Every call to get()
 * constructs a new one, and this class keeps no MainScreenFactory between calls. The same 67
 * dependencies are listed in five places that must stay aligned: the field list, the constructor,
 * create, the argument chain in get(), and newInstance. newInstance in turn must match the
 * MainScreenFactory constructor. Adding, removing or reordering one dependency means editing all
 * of them at the same position.
 */
public final class AppDependenciesFactory implements Factory<MainScreenFactory> {
  /**
   * Each field is assigned once in the constructor and only read in get(). The fields are public
   * final, so code outside this class can read them but cannot replace them after construction.
   */
  public final a_2<SpecialEventMainFeature> specialEventMainFeatureProvider;

  public final a_2<TopFeature> topFeatureProvider;

  public final a_2<FeedFeature> feedFeatureProvider;

  public final a_2<GameCardFeature> gameCardFeatureProvider;

  public final a_2<DraveNorFeature> draveNorFeatureProvider;

  public final a_2<OneXGameCardFeature> oneXGameCardFeatureProvider;

  public final a_2<OneXGameCategoriesFeature> oneXGameCategoriesFeatureProvider;

  public final a_2<AggregatorPopularFeature> aggregatorPopularFeatureProvider;

  public final a_2<PopularCyberGamesFeature> popularCyberGamesFeatureProvider;

  public final a_2<PopularSportFeature> popularSportFeatureProvider;

  public final a_2<CyberGamesFeature> cyberGamesFeatureProvider;

  public final a_2<RulesFeature> rulesFeatureProvider;

  public final a_2<ResourcesFeature> resourcesFeatureProvider;

  public final a_2<ResourceManager> resourceManagerProvider;

  public final a_2<TokenRefresher> tokenRefresherProvider;

  public final a_2<LottieEmptyConfigurator> lottieEmptyConfiguratorProvider;

  public final a_2<BalanceFeature> balanceFeatureProvider;

  public final a_2<GetThemeUseCase> getThemeUseCaseProvider;

  /**
   * Despite its name, this field holds an a_2 around GameUtilsProvider, not a GameUtilsProvider
   * itself. get() calls get() on it before the value reaches newInstance, where the parameter of
   * the same name is the unwrapped instance.
   */
  public final a_2<GameUtilsProvider> gameUtilsProvider;

  public final a_2<GetCurrentCountryIdUseCase> getCurrentCountryIdUseCaseProvider;

  public final a_2<GetGeoIpUseCase> getGeoIpUseCaseProvider;

  public final a_2<PromotionsNewsScreenFactory> promotionsNewsScreenFactoryProvider;

  /**
   * Same naming as gameUtilsProvider: the field is named after the wrapped type,
   * AppScreensProvider, rather than following the xxxProvider pattern of the other fields.
   * newInstance receives the unwrapped AppScreensProvider.
   */
  public final a_2<AppScreensProvider> appScreensProvider;

  public final a_2<CoroutinesLib> coroutinesLibProvider;

  public final a_2<ErrorHandler> errorHandlerProvider;

  public final a_2<ConnectionObserver> connectionObserverProvider;

  public final a_2<NewsAnalytics> newsAnalyticsProvider;

  public final a_2<OneXGamesAnalytics> oneXGamesAnalyticsProvider;

  public final a_2<MyAggregatorAnalytics> myAggregatorAnalyticsProvider;

  public final a_2<GetGpResultScenario> getGpResultScenarioProvider;

  public final a_2<IsBettingDisabledUseCase> isBettingDisabledUseCaseProvider;

  public final a_2<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  public final a_2<GetBannerFeedEnableUseCase> getBannerFeedEnableUseCaseProvider;

  public final a_2<GetSportFeedEnableUseCase> getSportFeedEnableUseCaseProvider;

  public final a_2<GetOneXGameSliderEnableUseCase> getOneXGameSliderEnableUseCaseProvider;

  public final a_2<UserInteractor> userInteractorProvider;

  public final a_2<ProfileRepository> profileRepositoryProvider;

  public final a_2<IxriTiaGamesRepository> ixriTiaGamesRepositoryProvider;

  public final a_2<EventRepository> eventRepositoryProvider;

  public final a_2<EventGroupRepository> eventGroupRepositoryProvider;

  public final a_2<BetEventRepository> betEventRepositoryProvider;

  public final a_2<SportRepository> sportRepositoryProvider;

  public final a_2<CacheTrackRepository> cacheTrackRepositoryProvider;

  public final a_2<GetDemoAvailableForGameScenario> getDemoAvailableForGameScenarioProvider;

  public final a_2<GetGameWorkStatusUseCase> getGameWorkStatusUseCaseProvider;

  public final a_2<GetWorkStatusDelayUseCase> getWorkStatusDelayUseCaseProvider;

  public final a_2<PopularFatmanLogger> popularFatmanLoggerProvider;

  public final a_2<DeviceRepository> deviceRepositoryProvider;

  public final a_2<GetServiceUseCase> getServiceUseCaseProvider;

  public final a_2<CalendarEventFeature> calendarEventFeatureProvider;

  public final a_2<GamesAnalytics> gamesAnalyticsProvider;

  public final a_2<GamesFatmanLogger> gamesFatmanLoggerProvider;

  public final a_2<AggregatorTournamentFatmanLogger> aggregatorTournamentFatmanLoggerProvider;

  public final a_2<OneXGamesFatmanLogger> oneXGamesFatmanLoggerProvider;

  public final a_2<AggregatorGamesFatmanLogger> aggregatorGamesFatmanLoggerProvider;

  public final a_2<MainMenuTopFatmanLogger> mainMenuTopFatmanLoggerProvider;

  public final a_2<SpecialEventAnalytics> specialEventAnalyticsProvider;

  public final a_2<AggregatorCoreFeature> aggregatorCoreFeatureProvider;

  public final a_2<CoefTypeFeature> coefTypeFeatureProvider;

  public final a_2<CountryInfoRepository> countryInfoRepositoryProvider;

  public final a_2<SnackbarManager> snackbarManagerProvider;

  public final a_2<SettingsDependency> settingsDependencyProvider;

  public final a_2<CyberAnalyticsRepository> cyberAnalyticsRepositoryProvider;

  public final a_2<CheckIsCyberGameByIdUseCase> checkIsCyberGameByIdUseCaseProvider;

  public final a_2<GetCenterOfAttentionGameScenario> getCenterOfAttentionGameScenarioProvider;

  public final a_2<AnalyticsTracker> analyticsTrackerProvider;

  public final a_2<BannerListener> bannerListenerProvider;

  /**
   * Stores the 67 arguments exactly as given. It does not check for null and does not call get()
   * on any of them, so constructing this class has no effect on the dependencies. A null argument
   * is not reported here. It surfaces as a NullPointerException only when get() reaches that
   * field, which may be much later than construction.
   */
  public AppDependenciesFactory(a_2<SpecialEventMainFeature> specialEventMainFeatureProvider,
      a_2<TopFeature> topFeatureProvider, a_2<FeedFeature> feedFeatureProvider,
      a_2<GameCardFeature> gameCardFeatureProvider,
      a_2<DraveNorFeature> draveNorFeatureProvider,
      a_2<OneXGameCardFeature> oneXGameCardFeatureProvider,
      a_2<OneXGameCategoriesFeature> oneXGameCategoriesFeatureProvider,
      a_2<AggregatorPopularFeature> aggregatorPopularFeatureProvider,
      a_2<PopularCyberGamesFeature> popularCyberGamesFeatureProvider,
      a_2<PopularSportFeature> popularSportFeatureProvider,
      a_2<CyberGamesFeature> cyberGamesFeatureProvider,
      a_2<RulesFeature> rulesFeatureProvider, a_2<ResourcesFeature> resourcesFeatureProvider,
      a_2<ResourceManager> resourceManagerProvider,
      a_2<TokenRefresher> tokenRefresherProvider,
      a_2<LottieEmptyConfigurator> lottieEmptyConfiguratorProvider,
      a_2<BalanceFeature> balanceFeatureProvider,
      a_2<GetThemeUseCase> getThemeUseCaseProvider,
      a_2<GameUtilsProvider> gameUtilsProvider,
      a_2<GetCurrentCountryIdUseCase> getCurrentCountryIdUseCaseProvider,
      a_2<GetGeoIpUseCase> getGeoIpUseCaseProvider,
      a_2<PromotionsNewsScreenFactory> promotionsNewsScreenFactoryProvider,
      a_2<AppScreensProvider> appScreensProvider, a_2<CoroutinesLib> coroutinesLibProvider,
      a_2<ErrorHandler> errorHandlerProvider,
      a_2<ConnectionObserver> connectionObserverProvider,
      a_2<NewsAnalytics> newsAnalyticsProvider,
      a_2<OneXGamesAnalytics> oneXGamesAnalyticsProvider,
      a_2<MyAggregatorAnalytics> myAggregatorAnalyticsProvider,
      a_2<GetGpResultScenario> getGpResultScenarioProvider,
      a_2<IsBettingDisabledUseCase> isBettingDisabledUseCaseProvider,
      a_2<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      a_2<GetBannerFeedEnableUseCase> getBannerFeedEnableUseCaseProvider,
      a_2<GetSportFeedEnableUseCase> getSportFeedEnableUseCaseProvider,
      a_2<GetOneXGameSliderEnableUseCase> getOneXGameSliderEnableUseCaseProvider,
      a_2<UserInteractor> userInteractorProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<IxriTiaGamesRepository> ixriTiaGamesRepositoryProvider,
      a_2<EventRepository> eventRepositoryProvider,
      a_2<EventGroupRepository> eventGroupRepositoryProvider,
      a_2<BetEventRepository> betEventRepositoryProvider,
      a_2<SportRepository> sportRepositoryProvider,
      a_2<CacheTrackRepository> cacheTrackRepositoryProvider,
      a_2<GetDemoAvailableForGameScenario> getDemoAvailableForGameScenarioProvider,
      a_2<GetGameWorkStatusUseCase> getGameWorkStatusUseCaseProvider,
      a_2<GetWorkStatusDelayUseCase> getWorkStatusDelayUseCaseProvider,
      a_2<PopularFatmanLogger> popularFatmanLoggerProvider,
      a_2<DeviceRepository> deviceRepositoryProvider,
      a_2<GetServiceUseCase> getServiceUseCaseProvider,
      a_2<CalendarEventFeature> calendarEventFeatureProvider,
      a_2<GamesAnalytics> gamesAnalyticsProvider,
      a_2<GamesFatmanLogger> gamesFatmanLoggerProvider,
      a_2<AggregatorTournamentFatmanLogger> aggregatorTournamentFatmanLoggerProvider,
      a_2<OneXGamesFatmanLogger> oneXGamesFatmanLoggerProvider,
      a_2<AggregatorGamesFatmanLogger> aggregatorGamesFatmanLoggerProvider,
      a_2<MainMenuTopFatmanLogger> mainMenuTopFatmanLoggerProvider,
      a_2<SpecialEventAnalytics> specialEventAnalyticsProvider,
      a_2<AggregatorCoreFeature> aggregatorCoreFeatureProvider,
      a_2<CoefTypeFeature> coefTypeFeatureProvider,
      a_2<CountryInfoRepository> countryInfoRepositoryProvider,
      a_2<SnackbarManager> snackbarManagerProvider,
      a_2<SettingsDependency> settingsDependencyProvider,
      a_2<CyberAnalyticsRepository> cyberAnalyticsRepositoryProvider,
      a_2<CheckIsCyberGameByIdUseCase> checkIsCyberGameByIdUseCaseProvider,
      a_2<GetCenterOfAttentionGameScenario> getCenterOfAttentionGameScenarioProvider,
      a_2<AnalyticsTracker> analyticsTrackerProvider,
      a_2<BannerListener> bannerListenerProvider) {
    // Each assignment only copies a reference, and nothing reads a field before get(), so the
    // order of these lines has no effect. What callers rely on is the parameter order above, which
    // create passes through position by position.
    this.specialEventMainFeatureProvider = specialEventMainFeatureProvider;
    this.topFeatureProvider = topFeatureProvider;
    this.feedFeatureProvider = feedFeatureProvider;
    this.gameCardFeatureProvider = gameCardFeatureProvider;
    this.draveNorFeatureProvider = draveNorFeatureProvider;
    this.oneXGameCardFeatureProvider = oneXGameCardFeatureProvider;
    this.oneXGameCategoriesFeatureProvider = oneXGameCategoriesFeatureProvider;
    this.aggregatorPopularFeatureProvider = aggregatorPopularFeatureProvider;
    this.popularCyberGamesFeatureProvider = popularCyberGamesFeatureProvider;
    this.popularSportFeatureProvider = popularSportFeatureProvider;
    this.cyberGamesFeatureProvider = cyberGamesFeatureProvider;
    this.rulesFeatureProvider = rulesFeatureProvider;
    this.resourcesFeatureProvider = resourcesFeatureProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.lottieEmptyConfiguratorProvider = lottieEmptyConfiguratorProvider;
    this.balanceFeatureProvider = balanceFeatureProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.gameUtilsProvider = gameUtilsProvider;
    this.getCurrentCountryIdUseCaseProvider = getCurrentCountryIdUseCaseProvider;
    this.getGeoIpUseCaseProvider = getGeoIpUseCaseProvider;
    this.promotionsNewsScreenFactoryProvider = promotionsNewsScreenFactoryProvider;
    this.appScreensProvider = appScreensProvider;
    this.coroutinesLibProvider = coroutinesLibProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.connectionObserverProvider = connectionObserverProvider;
    this.newsAnalyticsProvider = newsAnalyticsProvider;
    this.oneXGamesAnalyticsProvider = oneXGamesAnalyticsProvider;
    this.myAggregatorAnalyticsProvider = myAggregatorAnalyticsProvider;
    this.getGpResultScenarioProvider = getGpResultScenarioProvider;
    this.isBettingDisabledUseCaseProvider = isBettingDisabledUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.getBannerFeedEnableUseCaseProvider = getBannerFeedEnableUseCaseProvider;
    this.getSportFeedEnableUseCaseProvider = getSportFeedEnableUseCaseProvider;
    this.getOneXGameSliderEnableUseCaseProvider = getOneXGameSliderEnableUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.ixriTiaGamesRepositoryProvider = ixriTiaGamesRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.eventGroupRepositoryProvider = eventGroupRepositoryProvider;
    this.betEventRepositoryProvider = betEventRepositoryProvider;
    this.sportRepositoryProvider = sportRepositoryProvider;
    this.cacheTrackRepositoryProvider = cacheTrackRepositoryProvider;
    this.getDemoAvailableForGameScenarioProvider = getDemoAvailableForGameScenarioProvider;
    this.getGameWorkStatusUseCaseProvider = getGameWorkStatusUseCaseProvider;
    this.getWorkStatusDelayUseCaseProvider = getWorkStatusDelayUseCaseProvider;
    this.popularFatmanLoggerProvider = popularFatmanLoggerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.getServiceUseCaseProvider = getServiceUseCaseProvider;
    this.calendarEventFeatureProvider = calendarEventFeatureProvider;
    this.gamesAnalyticsProvider = gamesAnalyticsProvider;
    this.gamesFatmanLoggerProvider = gamesFatmanLoggerProvider;
    this.aggregatorTournamentFatmanLoggerProvider = aggregatorTournamentFatmanLoggerProvider;
    this.oneXGamesFatmanLoggerProvider = oneXGamesFatmanLoggerProvider;
    this.aggregatorGamesFatmanLoggerProvider = aggregatorGamesFatmanLoggerProvider;
    this.mainMenuTopFatmanLoggerProvider = mainMenuTopFatmanLoggerProvider;
    this.specialEventAnalyticsProvider = specialEventAnalyticsProvider;
    this.aggregatorCoreFeatureProvider = aggregatorCoreFeatureProvider;
    this.coefTypeFeatureProvider = coefTypeFeatureProvider;
    this.countryInfoRepositoryProvider = countryInfoRepositoryProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.settingsDependencyProvider = settingsDependencyProvider;
    this.cyberAnalyticsRepositoryProvider = cyberAnalyticsRepositoryProvider;
    this.checkIsCyberGameByIdUseCaseProvider = checkIsCyberGameByIdUseCaseProvider;
    this.getCenterOfAttentionGameScenarioProvider = getCenterOfAttentionGameScenarioProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.bannerListenerProvider = bannerListenerProvider;
  }

  /**
   * Runs each time a MainScreenFactory is requested. Every call reads all 67 dependencies afresh
   * through their fields and hands them to newInstance. Whether two MainScreenFactory objects
   * share a dependency depends only on what that field's get() returns, not on this class.
   */
  @Override
  public MainScreenFactory get() {
    // Java evaluates these arguments left to right, so the fields are read in declaration order:
    // specialEventMainFeatureProvider first, bannerListenerProvider last. If any get() throws, the
    // later ones are never called and no MainScreenFactory is built. Each argument must sit at the
    // same position as the matching newInstance parameter. Moving one here without moving it there
    // either fails to compile or hands a value to the wrong parameter when the types allow it.
    return newInstance(specialEventMainFeatureProvider.get(), topFeatureProvider.get(), feedFeatureProvider.get(), gameCardFeatureProvider.get(), draveNorFeatureProvider.get(), oneXGameCardFeatureProvider.get(), oneXGameCategoriesFeatureProvider.get(), aggregatorPopularFeatureProvider.get(), popularCyberGamesFeatureProvider.get(), popularSportFeatureProvider.get(), cyberGamesFeatureProvider.get(), rulesFeatureProvider.get(), resourcesFeatureProvider.get(), resourceManagerProvider.get(), tokenRefresherProvider.get(), lottieEmptyConfiguratorProvider.get(), balanceFeatureProvider.get(), getThemeUseCaseProvider.get(), gameUtilsProvider.get(), getCurrentCountryIdUseCaseProvider.get(), getGeoIpUseCaseProvider.get(), promotionsNewsScreenFactoryProvider.get(), appScreensProvider.get(), coroutinesLibProvider.get(), errorHandlerProvider.get(), connectionObserverProvider.get(), newsAnalyticsProvider.get(), oneXGamesAnalyticsProvider.get(), myAggregatorAnalyticsProvider.get(), getGpResultScenarioProvider.get(), isBettingDisabledUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), getBannerFeedEnableUseCaseProvider.get(), getSportFeedEnableUseCaseProvider.get(), getOneXGameSliderEnableUseCaseProvider.get(), userInteractorProvider.get(), profileRepositoryProvider.get(), ixriTiaGamesRepositoryProvider.get(), eventRepositoryProvider.get(), eventGroupRepositoryProvider.get(), betEventRepositoryProvider.get(), sportRepositoryProvider.get(), cacheTrackRepositoryProvider.get(), getDemoAvailableForGameScenarioProvider.get(), getGameWorkStatusUseCaseProvider.get(), getWorkStatusDelayUseCaseProvider.get(), popularFatmanLoggerProvider.get(), deviceRepositoryProvider.get(), getServiceUseCaseProvider.get(), calendarEventFeatureProvider.get(), gamesAnalyticsProvider.get(), gamesFatmanLoggerProvider.get(), aggregatorTournamentFatmanLoggerProvider.get(), oneXGamesFatmanLoggerProvider.get(), aggregatorGamesFatmanLoggerProvider.get(), mainMenuTopFatmanLoggerProvider.get(), specialEventAnalyticsProvider.get(), aggregatorCoreFeatureProvider.get(), coefTypeFeatureProvider.get(), countryInfoRepositoryProvider.get(), snackbarManagerProvider.get(), settingsDependencyProvider.get(), cyberAnalyticsRepositoryProvider.get(), checkIsCyberGameByIdUseCaseProvider.get(), getCenterOfAttentionGameScenarioProvider.get(), analyticsTrackerProvider.get(), bannerListenerProvider.get());
  }

  /**
   * Static entry point that wraps the 67 arguments in a new AppDependenciesFactory and does
   * nothing else. It performs no validation, does not cache the created factory, and does not call
   * get() on any argument. Calling create twice yields two independent factories over the same a_2
   * objects, and each still builds a fresh MainScreenFactory on every get().
   */
  public static AppDependenciesFactory create(
      a_2<SpecialEventMainFeature> specialEventMainFeatureProvider,
      a_2<TopFeature> topFeatureProvider, a_2<FeedFeature> feedFeatureProvider,
      a_2<GameCardFeature> gameCardFeatureProvider,
      a_2<DraveNorFeature> draveNorFeatureProvider,
      a_2<OneXGameCardFeature> oneXGameCardFeatureProvider,
      a_2<OneXGameCategoriesFeature> oneXGameCategoriesFeatureProvider,
      a_2<AggregatorPopularFeature> aggregatorPopularFeatureProvider,
      a_2<PopularCyberGamesFeature> popularCyberGamesFeatureProvider,
      a_2<PopularSportFeature> popularSportFeatureProvider,
      a_2<CyberGamesFeature> cyberGamesFeatureProvider,
      a_2<RulesFeature> rulesFeatureProvider, a_2<ResourcesFeature> resourcesFeatureProvider,
      a_2<ResourceManager> resourceManagerProvider,
      a_2<TokenRefresher> tokenRefresherProvider,
      a_2<LottieEmptyConfigurator> lottieEmptyConfiguratorProvider,
      a_2<BalanceFeature> balanceFeatureProvider,
      a_2<GetThemeUseCase> getThemeUseCaseProvider,
      a_2<GameUtilsProvider> gameUtilsProvider,
      a_2<GetCurrentCountryIdUseCase> getCurrentCountryIdUseCaseProvider,
      a_2<GetGeoIpUseCase> getGeoIpUseCaseProvider,
      a_2<PromotionsNewsScreenFactory> promotionsNewsScreenFactoryProvider,
      a_2<AppScreensProvider> appScreensProvider, a_2<CoroutinesLib> coroutinesLibProvider,
      a_2<ErrorHandler> errorHandlerProvider,
      a_2<ConnectionObserver> connectionObserverProvider,
      a_2<NewsAnalytics> newsAnalyticsProvider,
      a_2<OneXGamesAnalytics> oneXGamesAnalyticsProvider,
      a_2<MyAggregatorAnalytics> myAggregatorAnalyticsProvider,
      a_2<GetGpResultScenario> getGpResultScenarioProvider,
      a_2<IsBettingDisabledUseCase> isBettingDisabledUseCaseProvider,
      a_2<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      a_2<GetBannerFeedEnableUseCase> getBannerFeedEnableUseCaseProvider,
      a_2<GetSportFeedEnableUseCase> getSportFeedEnableUseCaseProvider,
      a_2<GetOneXGameSliderEnableUseCase> getOneXGameSliderEnableUseCaseProvider,
      a_2<UserInteractor> userInteractorProvider,
      a_2<ProfileRepository> profileRepositoryProvider,
      a_2<IxriTiaGamesRepository> ixriTiaGamesRepositoryProvider,
      a_2<EventRepository> eventRepositoryProvider,
      a_2<EventGroupRepository> eventGroupRepositoryProvider,
      a_2<BetEventRepository> betEventRepositoryProvider,
      a_2<SportRepository> sportRepositoryProvider,
      a_2<CacheTrackRepository> cacheTrackRepositoryProvider,
      a_2<GetDemoAvailableForGameScenario> getDemoAvailableForGameScenarioProvider,
      a_2<GetGameWorkStatusUseCase> getGameWorkStatusUseCaseProvider,
      a_2<GetWorkStatusDelayUseCase> getWorkStatusDelayUseCaseProvider,
      a_2<PopularFatmanLogger> popularFatmanLoggerProvider,
      a_2<DeviceRepository> deviceRepositoryProvider,
      a_2<GetServiceUseCase> getServiceUseCaseProvider,
      a_2<CalendarEventFeature> calendarEventFeatureProvider,
      a_2<GamesAnalytics> gamesAnalyticsProvider,
      a_2<GamesFatmanLogger> gamesFatmanLoggerProvider,
      a_2<AggregatorTournamentFatmanLogger> aggregatorTournamentFatmanLoggerProvider,
      a_2<OneXGamesFatmanLogger> oneXGamesFatmanLoggerProvider,
      a_2<AggregatorGamesFatmanLogger> aggregatorGamesFatmanLoggerProvider,
      a_2<MainMenuTopFatmanLogger> mainMenuTopFatmanLoggerProvider,
      a_2<SpecialEventAnalytics> specialEventAnalyticsProvider,
      a_2<AggregatorCoreFeature> aggregatorCoreFeatureProvider,
      a_2<CoefTypeFeature> coefTypeFeatureProvider,
      a_2<CountryInfoRepository> countryInfoRepositoryProvider,
      a_2<SnackbarManager> snackbarManagerProvider,
      a_2<SettingsDependency> settingsDependencyProvider,
      a_2<CyberAnalyticsRepository> cyberAnalyticsRepositoryProvider,
      a_2<CheckIsCyberGameByIdUseCase> checkIsCyberGameByIdUseCaseProvider,
      a_2<GetCenterOfAttentionGameScenario> getCenterOfAttentionGameScenarioProvider,
      a_2<AnalyticsTracker> analyticsTrackerProvider,
      a_2<BannerListener> bannerListenerProvider) {
    // Arguments are forwarded in exactly the constructor's parameter order. Because the
    // constructor assigns by position, a reordering here must be mirrored in the constructor
    // signature, or fields end up holding the wrong dependency when the types permit it.
    return new AppDependenciesFactory(specialEventMainFeatureProvider, topFeatureProvider, feedFeatureProvider, gameCardFeatureProvider, draveNorFeatureProvider, oneXGameCardFeatureProvider, oneXGameCategoriesFeatureProvider, aggregatorPopularFeatureProvider, popularCyberGamesFeatureProvider, popularSportFeatureProvider, cyberGamesFeatureProvider, rulesFeatureProvider, resourcesFeatureProvider, resourceManagerProvider, tokenRefresherProvider, lottieEmptyConfiguratorProvider, balanceFeatureProvider, getThemeUseCaseProvider, gameUtilsProvider, getCurrentCountryIdUseCaseProvider, getGeoIpUseCaseProvider, promotionsNewsScreenFactoryProvider, appScreensProvider, coroutinesLibProvider, errorHandlerProvider, connectionObserverProvider, newsAnalyticsProvider, oneXGamesAnalyticsProvider, myAggregatorAnalyticsProvider, getGpResultScenarioProvider, isBettingDisabledUseCaseProvider, getRemoteConfigUseCaseProvider, getBannerFeedEnableUseCaseProvider, getSportFeedEnableUseCaseProvider, getOneXGameSliderEnableUseCaseProvider, userInteractorProvider, profileRepositoryProvider, ixriTiaGamesRepositoryProvider, eventRepositoryProvider, eventGroupRepositoryProvider, betEventRepositoryProvider, sportRepositoryProvider, cacheTrackRepositoryProvider, getDemoAvailableForGameScenarioProvider, getGameWorkStatusUseCaseProvider, getWorkStatusDelayUseCaseProvider, popularFatmanLoggerProvider, deviceRepositoryProvider, getServiceUseCaseProvider, calendarEventFeatureProvider, gamesAnalyticsProvider, gamesFatmanLoggerProvider, aggregatorTournamentFatmanLoggerProvider, oneXGamesFatmanLoggerProvider, aggregatorGamesFatmanLoggerProvider, mainMenuTopFatmanLoggerProvider, specialEventAnalyticsProvider, aggregatorCoreFeatureProvider, coefTypeFeatureProvider, countryInfoRepositoryProvider, snackbarManagerProvider, settingsDependencyProvider, cyberAnalyticsRepositoryProvider, checkIsCyberGameByIdUseCaseProvider, getCenterOfAttentionGameScenarioProvider, analyticsTrackerProvider, bannerListenerProvider);
  }

  /**
   * Builds a MainScreenFactory from already obtained instances, bypassing the a_2 fields entirely.
   * get() is one caller. Code that already holds the instances can call it without creating this
   * factory at all. It returns a new MainScreenFactory on every call and passes each argument on
   * unchanged, with no null check of its own.
   */
  public static MainScreenFactory newInstance(
      SpecialEventMainFeature specialEventMainFeature, TopFeature topFeature,
      FeedFeature feedFeature, GameCardFeature gameCardFeature,
      DraveNorFeature draveNorFeature, OneXGameCardFeature oneXGameCardFeature,
      OneXGameCategoriesFeature oneXGameCategoriesFeature,
      AggregatorPopularFeature aggregatorPopularFeature,
      PopularCyberGamesFeature popularCyberGamesFeature, PopularSportFeature popularSportFeature,
      CyberGamesFeature cyberGamesFeature, RulesFeature rulesFeature,
      ResourcesFeature resourcesFeature, ResourceManager resourceManager,
      TokenRefresher tokenRefresher, LottieEmptyConfigurator lottieEmptyConfigurator,
      BalanceFeature balanceFeature, GetThemeUseCase getThemeUseCase,
      GameUtilsProvider gameUtilsProvider, GetCurrentCountryIdUseCase getCurrentCountryIdUseCase,
      GetGeoIpUseCase getGeoIpUseCase, PromotionsNewsScreenFactory promotionsNewsScreenFactory,
      AppScreensProvider appScreensProvider, CoroutinesLib coroutinesLib,
      ErrorHandler errorHandler, ConnectionObserver connectionObserver,
      NewsAnalytics newsAnalytics, OneXGamesAnalytics oneXGamesAnalytics,
      MyAggregatorAnalytics myAggregatorAnalytics, GetGpResultScenario getGpResultScenario,
      IsBettingDisabledUseCase isBettingDisabledUseCase,
      GetRemoteConfigUseCase getRemoteConfigUseCase,
      GetBannerFeedEnableUseCase getBannerFeedEnableUseCase,
      GetSportFeedEnableUseCase getSportFeedEnableUseCase,
      GetOneXGameSliderEnableUseCase getOneXGameSliderEnableUseCase,
      UserInteractor userInteractor, ProfileRepository profileRepository,
      IxriTiaGamesRepository ixriTiaGamesRepository, EventRepository eventRepository,
      EventGroupRepository eventGroupRepository, BetEventRepository betEventRepository,
      SportRepository sportRepository, CacheTrackRepository cacheTrackRepository,
      GetDemoAvailableForGameScenario getDemoAvailableForGameScenario,
      GetGameWorkStatusUseCase getGameWorkStatusUseCase,
      GetWorkStatusDelayUseCase getWorkStatusDelayUseCase,
      PopularFatmanLogger popularFatmanLogger, DeviceRepository deviceRepository,
      GetServiceUseCase getServiceUseCase, CalendarEventFeature calendarEventFeature,
      GamesAnalytics gamesAnalytics, GamesFatmanLogger gamesFatmanLogger,
      AggregatorTournamentFatmanLogger aggregatorTournamentFatmanLogger,
      OneXGamesFatmanLogger oneXGamesFatmanLogger,
      AggregatorGamesFatmanLogger aggregatorGamesFatmanLogger,
      MainMenuTopFatmanLogger mainMenuTopFatmanLogger,
      SpecialEventAnalytics specialEventAnalytics, AggregatorCoreFeature aggregatorCoreFeature,
      CoefTypeFeature coefTypeFeature, CountryInfoRepository countryInfoRepository,
      SnackbarManager snackbarManager, SettingsDependency settingsDependency,
      CyberAnalyticsRepository cyberAnalyticsRepository,
      CheckIsCyberGameByIdUseCase checkIsCyberGameByIdUseCase,
      GetCenterOfAttentionGameScenario getCenterOfAttentionGameScenario,
      AnalyticsTracker analyticsTracker, BannerListener bannerListener) {
    // The position of each argument must match the MainScreenFactory constructor, since that is
    // where this list ends up. Reordering parameters of newInstance alone silently changes which
    // dependency lands where whenever two neighbouring types are compatible.
    return new MainScreenFactory(specialEventMainFeature, topFeature, feedFeature, gameCardFeature, draveNorFeature, oneXGameCardFeature, oneXGameCategoriesFeature, aggregatorPopularFeature, popularCyberGamesFeature, popularSportFeature, cyberGamesFeature, rulesFeature, resourcesFeature, resourceManager, tokenRefresher, lottieEmptyConfigurator, balanceFeature, getThemeUseCase, gameUtilsProvider, getCurrentCountryIdUseCase, getGeoIpUseCase, promotionsNewsScreenFactory, appScreensProvider, coroutinesLib, errorHandler, connectionObserver, newsAnalytics, oneXGamesAnalytics, myAggregatorAnalytics, getGpResultScenario, isBettingDisabledUseCase, getRemoteConfigUseCase, getBannerFeedEnableUseCase, getSportFeedEnableUseCase, getOneXGameSliderEnableUseCase, userInteractor, profileRepository, ixriTiaGamesRepository, eventRepository, eventGroupRepository, betEventRepository, sportRepository, cacheTrackRepository, getDemoAvailableForGameScenario, getGameWorkStatusUseCase, getWorkStatusDelayUseCase, popularFatmanLogger, deviceRepository, getServiceUseCase, calendarEventFeature, gamesAnalytics, gamesFatmanLogger, aggregatorTournamentFatmanLogger, oneXGamesFatmanLogger, aggregatorGamesFatmanLogger, mainMenuTopFatmanLogger, specialEventAnalytics, aggregatorCoreFeature, coefTypeFeature, countryInfoRepository, snackbarManager, settingsDependency, cyberAnalyticsRepository, checkIsCyberGameByIdUseCase, getCenterOfAttentionGameScenario, analyticsTracker, bannerListener);
  }
}
