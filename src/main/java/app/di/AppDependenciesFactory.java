/*
 * Wires the main screen's dependencies through Dagger. create or the constructor stores one
 * Provider per dependency in a public final field, get() asks each Provider for an instance in
 * declaration order, and newInstance hands the results to the MainScreenFactory constructor. The
 * fields are the only state and are never reassigned after construction, so repeated or concurrent
 * get() calls share nothing mutable held by this class. Any sharing between the MainScreenFactory
 * objects they build comes from what the Providers return. The only order required is to construct
 * the factory before calling get().
 */
package app.di;

import aggregatorcore.AggregatorCoreFeature;

import gameslogging.AggregatorGamesFatmanLogger;
import aggregator.AggregatorTournamentFatmanLogger;

import popularaggregatorapi.AggregatorPopularFeature;

import user.SettingsDependency;

import balance.BalanceFeature;

import banners.BannerListener;

import betevent.BetEventRepository;

import dravenor.DraveNorFeature;

import cachetrack.CacheTrackRepository;

import calendarevent.CalendarEventFeature;

import centerofattention.GetCenterOfAttentionGameScenario;

import coeftype.CoefTypeFeature;

import com.melvorix.onexuser.data.profile.ProfileRepository;
import com.melvorix.onexuser.domain.managers.TokenRefresher;
import com.melvorix.onexuser.domain.user.UserInteractor;

import appconfig.DeviceRepository;
import appconfig.GetServiceUseCase;
import themeusecase.GetThemeUseCase;

import coroutines.CoroutinesLib;

import countries.CountryInfoRepository;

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

import games.GamesFatmanLogger;

import gameutils.GameUtilsProvider;

import geo.GetCurrentCountryIdUseCase;
import geo.GetGeoIpUseCase;

import ixritia.IxriTiaGamesRepository;

import lottie.LottieEmptyConfigurator;

import mainmenu.MainMenuTopFatmanLogger;

import onexgamecard.OneXGameCardFeature;

import onexgamecategories.OneXGameCategoriesFeature;

import onexgames.OneXGamesFatmanLogger;

import org.melvorix.analytics.domain.AnalyticsTracker;
import org.melvorix.analytics.domain.scope.NewsAnalytics;
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import popularcyber.PopularCyberGamesFeature;

import popular.PopularFatmanLogger;

import mainfeed.GetBannerFeedEnableUseCase;
import mainfeed.GetOneXGameSliderEnableUseCase;
import mainfeed.GetSportFeedEnableUseCase;

import promotions.PromotionsNewsScreenFactory;

import resources.ResourceManager;

import resources.ResourcesFeature;

import rules.RulesFeature;

import router.AppScreensProvider;

import snackbar.SnackbarManager;

import specialevent.SpecialEventMainFeature;

import specialeventanalytics.SpecialEventAnalytics;

import sports.SportRepository;

import top.TopFeature;

import javax.inject.Provider;

/**
 * Builds a MainScreenFactory from 67 dependencies, each held in an Provider field. As a
 * dagger.internal.Factory it is itself a source of MainScreenFactory. Every call to get()
 * constructs a new one, and this class keeps no MainScreenFactory between calls. The same 67
 * dependencies are listed in five places that must stay aligned: the field list, the constructor,
 * create, the argument chain in get(), and newInstance. newInstance in turn must match the
 * MainScreenFactory constructor. Adding, removing or reordering one dependency means editing all
 * of them at the same position.
 */
public final class AppDependenciesFactory implements Factory<MainScreenFactory> {
  /**
   * Position 1 in the shared order, so its get() is the first call get() makes. If it throws, none
   * of the other 66 Providers is asked and no MainScreenFactory is built.
   */
  public final Provider<SpecialEventMainFeature> specialEventMainFeatureProvider;

  /**
   * Position 2. Like every field here it is public and final: any code can read it, but nothing
   * can replace the Provider once the constructor has stored it.
   */
  public final Provider<TopFeature> topFeatureProvider;

  /**
   * Position 3. Its instance becomes the third argument of newInstance and then of the
   * MainScreenFactory constructor.
   */
  public final Provider<FeedFeature> feedFeatureProvider;

  /**
   * Position 4. The object its get() returns is passed on as is, and this class keeps no reference
   * to it once get() returns.
   */
  public final Provider<GameCardFeature> gameCardFeatureProvider;

  /**
   * Position 5, between the two card features at positions 4 and 6.
   */
  public final Provider<DraveNorFeature> draveNorFeatureProvider;

  /**
   * Position 6. OneXGameCardFeature and GameCardFeature at position 4 are distinct types, each
   * with its own slot.
   */
  public final Provider<OneXGameCardFeature> oneXGameCardFeatureProvider;

  /**
   * Position 7.
   */
  public final Provider<OneXGameCategoriesFeature> oneXGameCategoriesFeatureProvider;

  public final Provider<AggregatorPopularFeature> aggregatorPopularFeatureProvider;

  /**
   * Positions 9 and 11 are the two cyber-games features, with PopularSportFeature between them at
   * 10.
   */
  public final Provider<PopularCyberGamesFeature> popularCyberGamesFeatureProvider;

  /**
   * Position 10. Its type is imported from the feed package, the same package as FeedFeature at
   * position 3.
   */
  public final Provider<PopularSportFeature> popularSportFeatureProvider;

  /**
   * Position 11.
   */
  public final Provider<CyberGamesFeature> cyberGamesFeatureProvider;

  /**
   * Position 12.
   */
  public final Provider<RulesFeature> rulesFeatureProvider;

  /**
   * Positions 13 and 14 hold ResourcesFeature and ResourceManager, whose names differ by one word.
   * Both types are imported from the resources package.
   */
  public final Provider<ResourcesFeature> resourcesFeatureProvider;

  /**
   * Position 14. Its instance is the fourteenth argument of newInstance, directly after the
   * ResourcesFeature instance.
   */
  public final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Position 15. TokenRefresher shares its package prefix with UserInteractor and
   * ProfileRepository at 36 and 37, yet the three sit far apart in every list.
   */
  public final Provider<TokenRefresher> tokenRefresherProvider;

  /**
   * Position 16.
   */
  public final Provider<LottieEmptyConfigurator> lottieEmptyConfiguratorProvider;

  /**
   * Position 17.
   */
  public final Provider<BalanceFeature> balanceFeatureProvider;

  /**
   * Position 18. The next slot, 19, is the gameUtilsProvider field.
   */
  public final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  /**
   * Despite its name, this field holds an Provider around GameUtilsProvider, not a GameUtilsProvider
   * itself. get() calls get() on it before the value reaches newInstance, where the parameter of
   * the same name is the unwrapped instance.
   */
  public final Provider<GameUtilsProvider> gameUtilsProvider;

  /**
   * Position 20, directly after gameUtilsProvider. The geo use cases at 20 and 21 and
   * CountryInfoRepository at 60 are separate arguments.
   */
  public final Provider<GetCurrentCountryIdUseCase> getCurrentCountryIdUseCaseProvider;

  /**
   * Position 21.
   */
  public final Provider<GetGeoIpUseCase> getGeoIpUseCaseProvider;

  /**
   * Position 22.
   */
  public final Provider<PromotionsNewsScreenFactory> promotionsNewsScreenFactoryProvider;

  /**
   * Position 23. The field name ends in Provider because the wrapped type is AppScreensProvider.
   * The field itself is the Provider around it, and the newInstance parameter of the same name is
   * the unwrapped AppScreensProvider.
   */
  public final Provider<AppScreensProvider> appScreensProvider;

  /**
   * Position 24.
   */
  public final Provider<CoroutinesLib> coroutinesLibProvider;

  /**
   * Positions 25 and 26 are the ErrorHandler and ConnectionObserver, both imported from ui_common
   * utils packages.
   */
  public final Provider<ErrorHandler> errorHandlerProvider;

  public final Provider<ConnectionObserver> connectionObserverProvider;

  /**
   * Positions 27 to 29 are three analytics scopes. GamesAnalytics at 51 and SpecialEventAnalytics
   * at 57 are distinct, later parameters.
   */
  public final Provider<NewsAnalytics> newsAnalyticsProvider;

  /**
   * Position 28. OneXGamesAnalytics comes from the same gamesanalytics package as GamesAnalytics
   * at 51, but the two fill different slots.
   */
  public final Provider<OneXGamesAnalytics> oneXGamesAnalyticsProvider;

  public final Provider<MyAggregatorAnalytics> myAggregatorAnalyticsProvider;

  /**
   * Position 30, the slot used in the failure trace at get().
   */
  public final Provider<GetGpResultScenario> getGpResultScenarioProvider;

  /**
   * Positions 31 and 32 both come from the remoteconfig domain use cases.
   */
  public final Provider<IsBettingDisabledUseCase> isBettingDisabledUseCaseProvider;

  public final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  /**
   * Positions 33 to 35 are three distinct enable use cases from one package. Each needs its own
   * slot in all five lists.
   */
  public final Provider<GetBannerFeedEnableUseCase> getBannerFeedEnableUseCaseProvider;

  public final Provider<GetSportFeedEnableUseCase> getSportFeedEnableUseCaseProvider;

  public final Provider<GetOneXGameSliderEnableUseCase> getOneXGameSliderEnableUseCaseProvider;

  /**
   * Position 36.
   */
  public final Provider<UserInteractor> userInteractorProvider;

  /**
   * Position 37.
   */
  public final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Position 38.
   */
  public final Provider<IxriTiaGamesRepository> ixriTiaGamesRepositoryProvider;

  /**
   * Positions 39 to 43 are the event, event group, bet event, sport and cache track repositories,
   * in that order in every list.
   */
  public final Provider<EventRepository> eventRepositoryProvider;

  public final Provider<EventGroupRepository> eventGroupRepositoryProvider;

  public final Provider<BetEventRepository> betEventRepositoryProvider;

  public final Provider<SportRepository> sportRepositoryProvider;

  public final Provider<CacheTrackRepository> cacheTrackRepositoryProvider;

  /**
   * Positions 44 to 46 are the demo availability scenario and the two work-status use cases, in
   * that order.
   */
  public final Provider<GetDemoAvailableForGameScenario> getDemoAvailableForGameScenarioProvider;

  public final Provider<GetGameWorkStatusUseCase> getGameWorkStatusUseCaseProvider;

  public final Provider<GetWorkStatusDelayUseCase> getWorkStatusDelayUseCaseProvider;

  /**
   * Position 47. This logger sits apart from the FatmanLogger run at 52 to 56, so finding a
   * logger's slot by its neighbours can mislead.
   */
  public final Provider<PopularFatmanLogger> popularFatmanLoggerProvider;

  /**
   * Positions 48 and 49 both come from the appconfig package.
   */
  public final Provider<DeviceRepository> deviceRepositoryProvider;

  public final Provider<GetServiceUseCase> getServiceUseCaseProvider;

  /**
   * Position 50.
   */
  public final Provider<CalendarEventFeature> calendarEventFeatureProvider;

  /**
   * Position 51.
   */
  public final Provider<GamesAnalytics> gamesAnalyticsProvider;

  /**
   * Position 52, the first of five consecutive FatmanLogger slots.
   */
  public final Provider<GamesFatmanLogger> gamesFatmanLoggerProvider;

  /**
   * Position 53. AggregatorTournamentFatmanLogger is imported from the aggregator package and
   * AggregatorGamesFatmanLogger at 55 from gameslogging, so the two similar names need different
   * imports.
   */
  public final Provider<AggregatorTournamentFatmanLogger> aggregatorTournamentFatmanLoggerProvider;

  public final Provider<OneXGamesFatmanLogger> oneXGamesFatmanLoggerProvider;

  /**
   * Position 55.
   */
  public final Provider<AggregatorGamesFatmanLogger> aggregatorGamesFatmanLoggerProvider;

  /**
   * Position 56, the last of the FatmanLogger run.
   */
  public final Provider<MainMenuTopFatmanLogger> mainMenuTopFatmanLoggerProvider;

  public final Provider<SpecialEventAnalytics> specialEventAnalyticsProvider;

  /**
   * Position 58.
   */
  public final Provider<AggregatorCoreFeature> aggregatorCoreFeatureProvider;

  public final Provider<CoefTypeFeature> coefTypeFeatureProvider;

  /**
   * Position 60.
   */
  public final Provider<CountryInfoRepository> countryInfoRepositoryProvider;

  public final Provider<SnackbarManager> snackbarManagerProvider;

  /**
   * Position 62.
   */
  public final Provider<SettingsDependency> settingsDependencyProvider;

  public final Provider<CyberAnalyticsRepository> cyberAnalyticsRepositoryProvider;

  /**
   * Position 64.
   */
  public final Provider<CheckIsCyberGameByIdUseCase> checkIsCyberGameByIdUseCaseProvider;

  public final Provider<GetCenterOfAttentionGameScenario> getCenterOfAttentionGameScenarioProvider;

  /**
   * Position 66.
   */
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Position 67, the last slot. A dependency appended after it becomes position 68 and goes after
   * bannerListener in each list, ending up as the last argument to the MainScreenFactory
   * constructor.
   */
  public final Provider<BannerListener> bannerListenerProvider;

  /**
   * Takes the Providers in the shared order and stores each one unchecked. A null argument is
   * accepted here and fails with a NullPointerException only when get() reaches that field. No
   * Provider is asked for anything during construction, so building this factory creates no
   * dependency instance.
   */
  public AppDependenciesFactory(Provider<SpecialEventMainFeature> specialEventMainFeatureProvider,
      Provider<TopFeature> topFeatureProvider, Provider<FeedFeature> feedFeatureProvider,
      Provider<GameCardFeature> gameCardFeatureProvider,
      Provider<DraveNorFeature> draveNorFeatureProvider,
      Provider<OneXGameCardFeature> oneXGameCardFeatureProvider,
      Provider<OneXGameCategoriesFeature> oneXGameCategoriesFeatureProvider,
      Provider<AggregatorPopularFeature> aggregatorPopularFeatureProvider,
      Provider<PopularCyberGamesFeature> popularCyberGamesFeatureProvider,
      Provider<PopularSportFeature> popularSportFeatureProvider,
      Provider<CyberGamesFeature> cyberGamesFeatureProvider,
      Provider<RulesFeature> rulesFeatureProvider, Provider<ResourcesFeature> resourcesFeatureProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<LottieEmptyConfigurator> lottieEmptyConfiguratorProvider,
      Provider<BalanceFeature> balanceFeatureProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GameUtilsProvider> gameUtilsProvider,
      Provider<GetCurrentCountryIdUseCase> getCurrentCountryIdUseCaseProvider,
      Provider<GetGeoIpUseCase> getGeoIpUseCaseProvider,
      Provider<PromotionsNewsScreenFactory> promotionsNewsScreenFactoryProvider,
      Provider<AppScreensProvider> appScreensProvider, Provider<CoroutinesLib> coroutinesLibProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectionObserver> connectionObserverProvider,
      Provider<NewsAnalytics> newsAnalyticsProvider,
      Provider<OneXGamesAnalytics> oneXGamesAnalyticsProvider,
      Provider<MyAggregatorAnalytics> myAggregatorAnalyticsProvider,
      Provider<GetGpResultScenario> getGpResultScenarioProvider,
      Provider<IsBettingDisabledUseCase> isBettingDisabledUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<GetBannerFeedEnableUseCase> getBannerFeedEnableUseCaseProvider,
      Provider<GetSportFeedEnableUseCase> getSportFeedEnableUseCaseProvider,
      Provider<GetOneXGameSliderEnableUseCase> getOneXGameSliderEnableUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<IxriTiaGamesRepository> ixriTiaGamesRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<EventGroupRepository> eventGroupRepositoryProvider,
      Provider<BetEventRepository> betEventRepositoryProvider,
      Provider<SportRepository> sportRepositoryProvider,
      Provider<CacheTrackRepository> cacheTrackRepositoryProvider,
      Provider<GetDemoAvailableForGameScenario> getDemoAvailableForGameScenarioProvider,
      Provider<GetGameWorkStatusUseCase> getGameWorkStatusUseCaseProvider,
      Provider<GetWorkStatusDelayUseCase> getWorkStatusDelayUseCaseProvider,
      Provider<PopularFatmanLogger> popularFatmanLoggerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<GetServiceUseCase> getServiceUseCaseProvider,
      Provider<CalendarEventFeature> calendarEventFeatureProvider,
      Provider<GamesAnalytics> gamesAnalyticsProvider,
      Provider<GamesFatmanLogger> gamesFatmanLoggerProvider,
      Provider<AggregatorTournamentFatmanLogger> aggregatorTournamentFatmanLoggerProvider,
      Provider<OneXGamesFatmanLogger> oneXGamesFatmanLoggerProvider,
      Provider<AggregatorGamesFatmanLogger> aggregatorGamesFatmanLoggerProvider,
      Provider<MainMenuTopFatmanLogger> mainMenuTopFatmanLoggerProvider,
      Provider<SpecialEventAnalytics> specialEventAnalyticsProvider,
      Provider<AggregatorCoreFeature> aggregatorCoreFeatureProvider,
      Provider<CoefTypeFeature> coefTypeFeatureProvider,
      Provider<CountryInfoRepository> countryInfoRepositoryProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<SettingsDependency> settingsDependencyProvider,
      Provider<CyberAnalyticsRepository> cyberAnalyticsRepositoryProvider,
      Provider<CheckIsCyberGameByIdUseCase> checkIsCyberGameByIdUseCaseProvider,
      Provider<GetCenterOfAttentionGameScenario> getCenterOfAttentionGameScenarioProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<BannerListener> bannerListenerProvider) {
    // The assignments are matched by name, not by position, so their order does not affect
    // behaviour. Leaving one out fails compilation, because every field is final and must be
    // assigned here.
    this.specialEventMainFeatureProvider = specialEventMainFeatureProvider;
    // Each line needs this. because the parameter shadows the field of the same name. Without it,
    // the parameter would be assigned to itself and the final field left unassigned, which the
    // compiler rejects.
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
    // Stores the Provider around AppScreensProvider, position 23.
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
    // Last assignment, position 67. After it the object's state does not change.
    this.bannerListenerProvider = bannerListenerProvider;
  }

  /**
   * Each call asks all 67 Providers for an instance exactly once and returns a new
   * MainScreenFactory. Calling get() n times makes 67 × n Provider get() calls, for example 134
   * for two calls.
   */
  @Override
  public MainScreenFactory get() {
    // Java evaluates these arguments left to right, so the Providers are asked in the shared
    // order. If the 30th, getGpResultScenarioProvider, throws, Providers 1 to 29 have already been
    // called and their results are dropped, and 31 to 67 are not called for that get(). The
    // exception then leaves get() with nothing built. A Provider that returns null passes that
    // null straight on.
    return newInstance(specialEventMainFeatureProvider.get(), topFeatureProvider.get(), feedFeatureProvider.get(), gameCardFeatureProvider.get(), draveNorFeatureProvider.get(), oneXGameCardFeatureProvider.get(), oneXGameCategoriesFeatureProvider.get(), aggregatorPopularFeatureProvider.get(), popularCyberGamesFeatureProvider.get(), popularSportFeatureProvider.get(), cyberGamesFeatureProvider.get(), rulesFeatureProvider.get(), resourcesFeatureProvider.get(), resourceManagerProvider.get(), tokenRefresherProvider.get(), lottieEmptyConfiguratorProvider.get(), balanceFeatureProvider.get(), getThemeUseCaseProvider.get(), gameUtilsProvider.get(), getCurrentCountryIdUseCaseProvider.get(), getGeoIpUseCaseProvider.get(), promotionsNewsScreenFactoryProvider.get(), appScreensProvider.get(), coroutinesLibProvider.get(), errorHandlerProvider.get(), connectionObserverProvider.get(), newsAnalyticsProvider.get(), oneXGamesAnalyticsProvider.get(), myAggregatorAnalyticsProvider.get(), getGpResultScenarioProvider.get(), isBettingDisabledUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), getBannerFeedEnableUseCaseProvider.get(), getSportFeedEnableUseCaseProvider.get(), getOneXGameSliderEnableUseCaseProvider.get(), userInteractorProvider.get(), profileRepositoryProvider.get(), ixriTiaGamesRepositoryProvider.get(), eventRepositoryProvider.get(), eventGroupRepositoryProvider.get(), betEventRepositoryProvider.get(), sportRepositoryProvider.get(), cacheTrackRepositoryProvider.get(), getDemoAvailableForGameScenarioProvider.get(), getGameWorkStatusUseCaseProvider.get(), getWorkStatusDelayUseCaseProvider.get(), popularFatmanLoggerProvider.get(), deviceRepositoryProvider.get(), getServiceUseCaseProvider.get(), calendarEventFeatureProvider.get(), gamesAnalyticsProvider.get(), gamesFatmanLoggerProvider.get(), aggregatorTournamentFatmanLoggerProvider.get(), oneXGamesFatmanLoggerProvider.get(), aggregatorGamesFatmanLoggerProvider.get(), mainMenuTopFatmanLoggerProvider.get(), specialEventAnalyticsProvider.get(), aggregatorCoreFeatureProvider.get(), coefTypeFeatureProvider.get(), countryInfoRepositoryProvider.get(), snackbarManagerProvider.get(), settingsDependencyProvider.get(), cyberAnalyticsRepositoryProvider.get(), checkIsCyberGameByIdUseCaseProvider.get(), getCenterOfAttentionGameScenarioProvider.get(), analyticsTrackerProvider.get(), bannerListenerProvider.get());
  }

  /**
   * Static entry point that wraps the 67 arguments in a new AppDependenciesFactory and does
   * nothing else. It performs no validation, does not cache the created factory, and does not call
   * get() on any argument. Calling create twice yields two independent factories over the same Provider
   * objects, and each still builds a fresh MainScreenFactory on every get().
   */
  public static AppDependenciesFactory create(
      Provider<SpecialEventMainFeature> specialEventMainFeatureProvider,
      Provider<TopFeature> topFeatureProvider, Provider<FeedFeature> feedFeatureProvider,
      Provider<GameCardFeature> gameCardFeatureProvider,
      Provider<DraveNorFeature> draveNorFeatureProvider,
      Provider<OneXGameCardFeature> oneXGameCardFeatureProvider,
      Provider<OneXGameCategoriesFeature> oneXGameCategoriesFeatureProvider,
      Provider<AggregatorPopularFeature> aggregatorPopularFeatureProvider,
      Provider<PopularCyberGamesFeature> popularCyberGamesFeatureProvider,
      Provider<PopularSportFeature> popularSportFeatureProvider,
      Provider<CyberGamesFeature> cyberGamesFeatureProvider,
      Provider<RulesFeature> rulesFeatureProvider, Provider<ResourcesFeature> resourcesFeatureProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<LottieEmptyConfigurator> lottieEmptyConfiguratorProvider,
      Provider<BalanceFeature> balanceFeatureProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GameUtilsProvider> gameUtilsProvider,
      Provider<GetCurrentCountryIdUseCase> getCurrentCountryIdUseCaseProvider,
      Provider<GetGeoIpUseCase> getGeoIpUseCaseProvider,
      Provider<PromotionsNewsScreenFactory> promotionsNewsScreenFactoryProvider,
      Provider<AppScreensProvider> appScreensProvider, Provider<CoroutinesLib> coroutinesLibProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ConnectionObserver> connectionObserverProvider,
      Provider<NewsAnalytics> newsAnalyticsProvider,
      Provider<OneXGamesAnalytics> oneXGamesAnalyticsProvider,
      Provider<MyAggregatorAnalytics> myAggregatorAnalyticsProvider,
      Provider<GetGpResultScenario> getGpResultScenarioProvider,
      Provider<IsBettingDisabledUseCase> isBettingDisabledUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<GetBannerFeedEnableUseCase> getBannerFeedEnableUseCaseProvider,
      Provider<GetSportFeedEnableUseCase> getSportFeedEnableUseCaseProvider,
      Provider<GetOneXGameSliderEnableUseCase> getOneXGameSliderEnableUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<IxriTiaGamesRepository> ixriTiaGamesRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<EventGroupRepository> eventGroupRepositoryProvider,
      Provider<BetEventRepository> betEventRepositoryProvider,
      Provider<SportRepository> sportRepositoryProvider,
      Provider<CacheTrackRepository> cacheTrackRepositoryProvider,
      Provider<GetDemoAvailableForGameScenario> getDemoAvailableForGameScenarioProvider,
      Provider<GetGameWorkStatusUseCase> getGameWorkStatusUseCaseProvider,
      Provider<GetWorkStatusDelayUseCase> getWorkStatusDelayUseCaseProvider,
      Provider<PopularFatmanLogger> popularFatmanLoggerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<GetServiceUseCase> getServiceUseCaseProvider,
      Provider<CalendarEventFeature> calendarEventFeatureProvider,
      Provider<GamesAnalytics> gamesAnalyticsProvider,
      Provider<GamesFatmanLogger> gamesFatmanLoggerProvider,
      Provider<AggregatorTournamentFatmanLogger> aggregatorTournamentFatmanLoggerProvider,
      Provider<OneXGamesFatmanLogger> oneXGamesFatmanLoggerProvider,
      Provider<AggregatorGamesFatmanLogger> aggregatorGamesFatmanLoggerProvider,
      Provider<MainMenuTopFatmanLogger> mainMenuTopFatmanLoggerProvider,
      Provider<SpecialEventAnalytics> specialEventAnalyticsProvider,
      Provider<AggregatorCoreFeature> aggregatorCoreFeatureProvider,
      Provider<CoefTypeFeature> coefTypeFeatureProvider,
      Provider<CountryInfoRepository> countryInfoRepositoryProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<SettingsDependency> settingsDependencyProvider,
      Provider<CyberAnalyticsRepository> cyberAnalyticsRepositoryProvider,
      Provider<CheckIsCyberGameByIdUseCase> checkIsCyberGameByIdUseCaseProvider,
      Provider<GetCenterOfAttentionGameScenario> getCenterOfAttentionGameScenarioProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<BannerListener> bannerListenerProvider) {
    // Passes the 67 Providers on in constructor order. Provider types are invariant and no two of
    // the 67 wrapped types are the same, so swapping two arguments here fails to compile.
    return new AppDependenciesFactory(specialEventMainFeatureProvider, topFeatureProvider, feedFeatureProvider, gameCardFeatureProvider, draveNorFeatureProvider, oneXGameCardFeatureProvider, oneXGameCategoriesFeatureProvider, aggregatorPopularFeatureProvider, popularCyberGamesFeatureProvider, popularSportFeatureProvider, cyberGamesFeatureProvider, rulesFeatureProvider, resourcesFeatureProvider, resourceManagerProvider, tokenRefresherProvider, lottieEmptyConfiguratorProvider, balanceFeatureProvider, getThemeUseCaseProvider, gameUtilsProvider, getCurrentCountryIdUseCaseProvider, getGeoIpUseCaseProvider, promotionsNewsScreenFactoryProvider, appScreensProvider, coroutinesLibProvider, errorHandlerProvider, connectionObserverProvider, newsAnalyticsProvider, oneXGamesAnalyticsProvider, myAggregatorAnalyticsProvider, getGpResultScenarioProvider, isBettingDisabledUseCaseProvider, getRemoteConfigUseCaseProvider, getBannerFeedEnableUseCaseProvider, getSportFeedEnableUseCaseProvider, getOneXGameSliderEnableUseCaseProvider, userInteractorProvider, profileRepositoryProvider, ixriTiaGamesRepositoryProvider, eventRepositoryProvider, eventGroupRepositoryProvider, betEventRepositoryProvider, sportRepositoryProvider, cacheTrackRepositoryProvider, getDemoAvailableForGameScenarioProvider, getGameWorkStatusUseCaseProvider, getWorkStatusDelayUseCaseProvider, popularFatmanLoggerProvider, deviceRepositoryProvider, getServiceUseCaseProvider, calendarEventFeatureProvider, gamesAnalyticsProvider, gamesFatmanLoggerProvider, aggregatorTournamentFatmanLoggerProvider, oneXGamesFatmanLoggerProvider, aggregatorGamesFatmanLoggerProvider, mainMenuTopFatmanLoggerProvider, specialEventAnalyticsProvider, aggregatorCoreFeatureProvider, coefTypeFeatureProvider, countryInfoRepositoryProvider, snackbarManagerProvider, settingsDependencyProvider, cyberAnalyticsRepositoryProvider, checkIsCyberGameByIdUseCaseProvider, getCenterOfAttentionGameScenarioProvider, analyticsTrackerProvider, bannerListenerProvider);
  }

  /**
   * Builds a MainScreenFactory from already obtained instances, bypassing the Provider fields entirely.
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
    // Passes the 67 instances on in the MainScreenFactory constructor's parameter order. Unlike
    // the Provider lists, two plain arguments here could be swapped without a compile error if one
    // type were assignable to the other. The order therefore has to be checked by hand against
    // that constructor.
    return new MainScreenFactory(specialEventMainFeature, topFeature, feedFeature, gameCardFeature, draveNorFeature, oneXGameCardFeature, oneXGameCategoriesFeature, aggregatorPopularFeature, popularCyberGamesFeature, popularSportFeature, cyberGamesFeature, rulesFeature, resourcesFeature, resourceManager, tokenRefresher, lottieEmptyConfigurator, balanceFeature, getThemeUseCase, gameUtilsProvider, getCurrentCountryIdUseCase, getGeoIpUseCase, promotionsNewsScreenFactory, appScreensProvider, coroutinesLib, errorHandler, connectionObserver, newsAnalytics, oneXGamesAnalytics, myAggregatorAnalytics, getGpResultScenario, isBettingDisabledUseCase, getRemoteConfigUseCase, getBannerFeedEnableUseCase, getSportFeedEnableUseCase, getOneXGameSliderEnableUseCase, userInteractor, profileRepository, ixriTiaGamesRepository, eventRepository, eventGroupRepository, betEventRepository, sportRepository, cacheTrackRepository, getDemoAvailableForGameScenario, getGameWorkStatusUseCase, getWorkStatusDelayUseCase, popularFatmanLogger, deviceRepository, getServiceUseCase, calendarEventFeature, gamesAnalytics, gamesFatmanLogger, aggregatorTournamentFatmanLogger, oneXGamesFatmanLogger, aggregatorGamesFatmanLogger, mainMenuTopFatmanLogger, specialEventAnalytics, aggregatorCoreFeature, coefTypeFeature, countryInfoRepository, snackbarManager, settingsDependency, cyberAnalyticsRepository, checkIsCyberGameByIdUseCase, getCenterOfAttentionGameScenario, analyticsTracker, bannerListener);
  }
}
