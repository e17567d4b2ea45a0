/*
 * Builds AggregatorCategoriesViewModel objects for Dagger from 32 providers, one per view model
 * constructor argument. create wraps a set of providers in a new factory, and get calls every
 * provider once and hands the results to newInstance. newInstance calls the view model constructor
 * directly, so it also works without providers. The providers sit in final fields set once in the
 * constructor. Their order is the same in the constructor, create, get, newInstance and the view
 * model call, and that position, not the field name, decides which parameter each value fills.
 */
package org.galtalin.aggregator.impl.category.presentation;

import resources.ResourceManager;

import banners.BannerPlacement;

import balancescenarios.UpdateWithCheckGamesAggregatorScenario;
import balancescenarios.GetScreenBalanceByTypeScenario;

import domain.BannersScenario;
import domain.CoroutineDispatchersProvider;
import balance.GetLastBalanceUseCase;

import dagger.internal.Factory;

import router.Router;

import gameslogging.AggregatorGamesFatmanLogger;

import categories.CategoriesInteractor;

import bet.BetService;

import lottie.LottieEmptyConfigurator;

import org.melvorix.analytics.domain.scope.DepositAnalytics;
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import org.galtalin.aggregator.impl.core.presentation.AggregatorBannersDelegate;
import org.galtalin.aggregator.impl.core.presentation.CoreDelegate;
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate;

import lottie.LottieConfigurator;

import filters.FilterScenario;

import settings.SettingsManager;

import translation.Translator;

import appanalytics.AnalyticsService;
import router.AppScreensProvider;

import screens.AppScreensRouter;

import coroutines.CoroutineDispatchers;

import authorization.GetAuthorizationStateUseCase;

import sport.SportService;

import games.GamesRepository;

import config.MainConfigProvider;

import inject.Provider;

/**
 * Implementing Dagger's Factory lets the graph call get whenever it needs a view model. The
 * factory keeps no view model of its own, so each get builds a fresh one from whatever the
 * providers return at that moment.
 */
public final class AggregatorCategoriesViewModel_Factory implements Factory<AggregatorCategoriesViewModel> {
  /**
   * Supplies the Router that becomes the first constructor argument; fields are declared in the
   * same order as the arguments they feed.
   */
  public final Provider<Router> routerProvider;

  /**
   * Supplies the BannerPlacement passed as the second argument; each field's generic type, not its
   * name, decides what it holds.
   */
  public final Provider<BannerPlacement> resourceManagerProvider;

  public final Provider<AppScreensProvider> userManagerProvider;

  public final Provider<AggregatorBannersDelegate> bannersDelegateProvider;

  public final Provider<CoreDelegate> coreDelegateProvider;

  public final Provider<OpenGameDelegate> openGameDelegateProvider;

  /**
   * Supplies the MyAggregatorAnalytics passed seventh. AnalyticsService (tenth) and
   * DepositAnalytics (eighteenth) are separate types held in their own fields.
   */
  public final Provider<MyAggregatorAnalytics> analyticsScopeProvider;

  public final Provider<CategoriesInteractor> categoriesInteractorProvider;

  public final Provider<BetService> categoriesRepositoryProvider;

  public final Provider<AnalyticsService> errorHandlerProvider;

  public final Provider<ErrorHandler> resourceProvider;

  /**
   * Supplies the LottieEmptyConfigurator passed twelfth. The LottieConfigurator in the last field
   * is a different type and goes in last, at position 32.
   */
  public final Provider<LottieEmptyConfigurator> navigatorProvider;

  public final Provider<AggregatorGamesFatmanLogger> favoritesRepositoryProvider;

  public final Provider<GetAuthorizationStateUseCase> configProvider;

  public final Provider<ResourceManager> dispatchersProvider;

  public final Provider<FilterScenario> filterScenarioProvider;

  public final Provider<SettingsManager> settingsManagerProvider;

  public final Provider<DepositAnalytics> analyticsTrackerProvider;

  public final Provider<ConnectionObserver> internetConnectionCheckerProvider;

  public final Provider<Translator> translatorProvider;

  /**
   * Supplies the GetScreenBalanceByTypeScenario passed 21st. The
   * UpdateWithCheckGamesAggregatorScenario and GetLastBalanceUseCase fields below feed positions
   * 30 and 31.
   */
  public final Provider<GetScreenBalanceByTypeScenario> popularCategoriesScenarioProvider;

  public final Provider<AppScreensRouter> appScreensProvider;

  /**
   * Supplies a CoroutineDispatchers value passed 23rd. The next field holds a distinct
   * CoroutineDispatchersProvider type passed 24th, so both must be bound in the graph.
   */
  public final Provider<CoroutineDispatchers> profileInteractorProvider;

  public final Provider<CoroutineDispatchersProvider> coroutineDispatchersProvider;

  public final Provider<SportService> bannersInteractorProvider;

  public final Provider<GamesRepository> gamesRepositoryProvider;

  public final Provider<BannersScenario> bannersScenarioProvider;

  public final Provider<GetRemoteConfigUseCase> remoteConfigInteractorProvider;

  public final Provider<MainConfigProvider> mainConfigProvider;

  public final Provider<UpdateWithCheckGamesAggregatorScenario> screenBalanceInteractorProvider;

  public final Provider<GetLastBalanceUseCase> stringsManagerProvider;

  public final Provider<LottieConfigurator> lottieConfiguratorProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies; all resolution waits until get. Nothing is checked for null here, so a null
   * provider fails only when get dereferences it.
   */
  public AggregatorCategoriesViewModel_Factory(Provider<Router> routerProvider,
      Provider<BannerPlacement> resourceManagerProvider,
      Provider<AppScreensProvider> userManagerProvider,
      Provider<AggregatorBannersDelegate> bannersDelegateProvider,
      Provider<CoreDelegate> coreDelegateProvider,
      Provider<OpenGameDelegate> openGameDelegateProvider,
      Provider<MyAggregatorAnalytics> analyticsScopeProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<BetService> categoriesRepositoryProvider,
      Provider<AnalyticsService> errorHandlerProvider,
      Provider<ErrorHandler> resourceProvider,
      Provider<LottieEmptyConfigurator> navigatorProvider,
      Provider<AggregatorGamesFatmanLogger> favoritesRepositoryProvider,
      Provider<GetAuthorizationStateUseCase> configProvider, Provider<ResourceManager> dispatchersProvider,
      Provider<FilterScenario> filterScenarioProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<DepositAnalytics> analyticsTrackerProvider,
      Provider<ConnectionObserver> internetConnectionCheckerProvider,
      Provider<Translator> translatorProvider,
      Provider<GetScreenBalanceByTypeScenario> popularCategoriesScenarioProvider,
      Provider<AppScreensRouter> appScreensProvider,
      Provider<CoroutineDispatchers> profileInteractorProvider,
      Provider<CoroutineDispatchersProvider> coroutineDispatchersProvider,
      Provider<SportService> bannersInteractorProvider,
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<BannersScenario> bannersScenarioProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigInteractorProvider,
      Provider<MainConfigProvider> mainConfigProvider,
      Provider<UpdateWithCheckGamesAggregatorScenario> screenBalanceInteractorProvider,
      Provider<GetLastBalanceUseCase> stringsManagerProvider,
      Provider<LottieConfigurator> lottieConfiguratorProvider) {
    // Each assignment pairs a parameter with the field of the same name. When adding a dependency,
    // add it at the same position in the fields, this constructor, create, get and newInstance.
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.bannersDelegateProvider = bannersDelegateProvider;
    this.coreDelegateProvider = coreDelegateProvider;
    this.openGameDelegateProvider = openGameDelegateProvider;
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.configProvider = configProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.filterScenarioProvider = filterScenarioProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.internetConnectionCheckerProvider = internetConnectionCheckerProvider;
    this.translatorProvider = translatorProvider;
    this.popularCategoriesScenarioProvider = popularCategoriesScenarioProvider;
    this.appScreensProvider = appScreensProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.bannersInteractorProvider = bannersInteractorProvider;
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.bannersScenarioProvider = bannersScenarioProvider;
    this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
    this.mainConfigProvider = mainConfigProvider;
    this.screenBalanceInteractorProvider = screenBalanceInteractorProvider;
    this.stringsManagerProvider = stringsManagerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
  }

  /**
   * Calls each provider exactly once, left to right as Java evaluates arguments, and passes the 32
   * results to newInstance. If any provider throws, the providers after it are not called and no
   * view model is built. Two calls give two separate view models; whether they share dependencies
   * depends only on what the providers return.
   */
  @Override
  public AggregatorCategoriesViewModel get() {
    // Argument order here must match newInstance. For example, the eleventh value comes from
    // resourceProvider and is the ErrorHandler, which newInstance takes as its eleventh parameter.
    return newInstance(routerProvider.get(), resourceManagerProvider.get(), userManagerProvider.get(), bannersDelegateProvider.get(), coreDelegateProvider.get(), openGameDelegateProvider.get(), analyticsScopeProvider.get(), categoriesInteractorProvider.get(), categoriesRepositoryProvider.get(), errorHandlerProvider.get(), resourceProvider.get(), navigatorProvider.get(), favoritesRepositoryProvider.get(), configProvider.get(), dispatchersProvider.get(), filterScenarioProvider.get(), settingsManagerProvider.get(), analyticsTrackerProvider.get(), internetConnectionCheckerProvider.get(), translatorProvider.get(), popularCategoriesScenarioProvider.get(), appScreensProvider.get(), profileInteractorProvider.get(), coroutineDispatchersProvider.get(), bannersInteractorProvider.get(), gamesRepositoryProvider.get(), bannersScenarioProvider.get(), remoteConfigInteractorProvider.get(), mainConfigProvider.get(), screenBalanceInteractorProvider.get(), stringsManagerProvider.get(), lottieConfiguratorProvider.get());
  }

  /**
   * Forwards the 32 providers unchanged to the constructor, in the same order, without checking or
   * caching. Calling it twice gives two independent factories over the same providers.
   */
  public static AggregatorCategoriesViewModel_Factory create(Provider<Router> routerProvider,
      Provider<BannerPlacement> resourceManagerProvider,
      Provider<AppScreensProvider> userManagerProvider,
      Provider<AggregatorBannersDelegate> bannersDelegateProvider,
      Provider<CoreDelegate> coreDelegateProvider,
      Provider<OpenGameDelegate> openGameDelegateProvider,
      Provider<MyAggregatorAnalytics> analyticsScopeProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<BetService> categoriesRepositoryProvider,
      Provider<AnalyticsService> errorHandlerProvider,
      Provider<ErrorHandler> resourceProvider,
      Provider<LottieEmptyConfigurator> navigatorProvider,
      Provider<AggregatorGamesFatmanLogger> favoritesRepositoryProvider,
      Provider<GetAuthorizationStateUseCase> configProvider, Provider<ResourceManager> dispatchersProvider,
      Provider<FilterScenario> filterScenarioProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<DepositAnalytics> analyticsTrackerProvider,
      Provider<ConnectionObserver> internetConnectionCheckerProvider,
      Provider<Translator> translatorProvider,
      Provider<GetScreenBalanceByTypeScenario> popularCategoriesScenarioProvider,
      Provider<AppScreensRouter> appScreensProvider,
      Provider<CoroutineDispatchers> profileInteractorProvider,
      Provider<CoroutineDispatchersProvider> coroutineDispatchersProvider,
      Provider<SportService> bannersInteractorProvider,
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<BannersScenario> bannersScenarioProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigInteractorProvider,
      Provider<MainConfigProvider> mainConfigProvider,
      Provider<UpdateWithCheckGamesAggregatorScenario> screenBalanceInteractorProvider,
      Provider<GetLastBalanceUseCase> stringsManagerProvider,
      Provider<LottieConfigurator> lottieConfiguratorProvider) {
    return new AggregatorCategoriesViewModel_Factory(routerProvider, resourceManagerProvider, userManagerProvider, bannersDelegateProvider, coreDelegateProvider, openGameDelegateProvider, analyticsScopeProvider, categoriesInteractorProvider, categoriesRepositoryProvider, errorHandlerProvider, resourceProvider, navigatorProvider, favoritesRepositoryProvider, configProvider, dispatchersProvider, filterScenarioProvider, settingsManagerProvider, analyticsTrackerProvider, internetConnectionCheckerProvider, translatorProvider, popularCategoriesScenarioProvider, appScreensProvider, profileInteractorProvider, coroutineDispatchersProvider, bannersInteractorProvider, gamesRepositoryProvider, bannersScenarioProvider, remoteConfigInteractorProvider, mainConfigProvider, screenBalanceInteractorProvider, stringsManagerProvider, lottieConfiguratorProvider);
  }

  /**
   * Takes already resolved values instead of providers, so callers holding the objects can build
   * the view model without a Dagger graph. For example, the GetLastBalanceUseCase is parameter 31
   * and the LottieConfigurator is parameter 32, the same slots they hold in get.
   */
  public static AggregatorCategoriesViewModel newInstance(Router router,
      BannerPlacement resourceManager, AppScreensProvider userManager,
      AggregatorBannersDelegate bannersDelegate, CoreDelegate coreDelegate,
      OpenGameDelegate openGameDelegate, MyAggregatorAnalytics analyticsScope,
      CategoriesInteractor categoriesInteractor, BetService categoriesRepository,
      AnalyticsService errorHandler, ErrorHandler resourceProvider,
      LottieEmptyConfigurator navigator, AggregatorGamesFatmanLogger favoritesRepository,
      GetAuthorizationStateUseCase config, ResourceManager dispatchers,
      FilterScenario filterScenario, SettingsManager settingsManager,
      DepositAnalytics analyticsTracker, ConnectionObserver internetConnectionChecker,
      Translator translator, GetScreenBalanceByTypeScenario popularCategoriesScenario,
      AppScreensRouter appScreensProvider, CoroutineDispatchers profileInteractor,
      CoroutineDispatchersProvider coroutineDispatchers, SportService bannersInteractor,
      GamesRepository gamesRepository, BannersScenario bannersScenario,
      GetRemoteConfigUseCase remoteConfigInteractor, MainConfigProvider mainConfigProvider,
      UpdateWithCheckGamesAggregatorScenario screenBalanceInteractor,
      GetLastBalanceUseCase stringsManager, LottieConfigurator lottieConfigurator) {
    // Passes all 32 values by position into the view model constructor. Parameter names copy the
    // field names, and the types of the 32 parameters are all distinct.
    return new AggregatorCategoriesViewModel(router, resourceManager, userManager, bannersDelegate, coreDelegate, openGameDelegate, analyticsScope, categoriesInteractor, categoriesRepository, errorHandler, resourceProvider, navigator, favoritesRepository, config, dispatchers, filterScenario, settingsManager, analyticsTracker, internetConnectionChecker, translator, popularCategoriesScenario, appScreensProvider, profileInteractor, coroutineDispatchers, bannersInteractor, gamesRepository, bannersScenario, remoteConfigInteractor, mainConfigProvider, screenBalanceInteractor, stringsManager, lottieConfigurator);
  }
}
