/*
 * Creates MainStatisticUdfViewModel instances for the injection graph from 33 dependencies: a game
 * id, a team id and 31 collaborators, each kept behind its own Provider. create and the
 * constructor only store the providers, so nothing is resolved until get() runs. get() then
 * resolves every provider in one pass, in the exact order of the view model's constructor, and
 * hands the values to newInstance, which calls that constructor. Each get() returns a new view
 * model, and whether the injected objects are shared is decided by their bindings, not here.
 */
package org.melvorix.statistic.main.common.presentation.viewmodel;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import favorite.FavoriteRepository;
import gameevents.GameEventsRepository;
import header.HeaderUseCase;
import lineupdata.LineUpDataUseCase;
import lottie.LottieEmptyConfigurator;
import org.melvorix.analytics.domain.scope.StatisticAnalytics;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.statistic.game_events.domain.GameEventsUseCase;
import org.melvorix.statistic.statistic_core.domain.usecases.CancelAutoBetUseCase;
import org.melvorix.statistic.statistic_core.domain.usecases.StatisticUseCase;
import org.melvorix.statistic.statistic_core.presentation.delegates.DeleteOrderUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import promo.PromoCodeInfo;
import javax.inject.Provider;
import remoteconfig.RemoteConfigRepository;
import resources.ResourceManager;
import resourceprovider.ResourceProvider;
import router.Router;
import rules.RulesFeature;
import scope.StatisticScope;
import usersettings.SettingsRepository;
import specialevent.GetSpecialEventInfoUseCase;
import sports.SportRepository;
import lineupdomain.LineUpUseCase;
import statisticdata.StatisticRepository;
import tabs.TabsUseCase;
import themeusecase.GetThemeStreamUseCase;
import themeusecase.GetThemeUseCase;
import user.UserManager;

public final class MainStatisticUdfViewModelFactory implements Factory<MainStatisticUdfViewModel> {
  /**
   * Supplies the game id String, the first constructor argument and the only String among the 33
   * dependencies.
   */
  public final Provider<String> gameIdProvider;

  /**
   * This is a boxed Long, but newInstance takes a primitive long, so a provider yielding null
   * makes get() throw NullPointerException before any view model is built.
   */
  public final Provider<Long> teamIdProvider;

  public final Provider<StatisticUseCase> statisticUseCaseProvider;

  /**
   * Supplies the LineUpDataUseCase passed fourth; it is distinct from the LineUpUseCase in
   * lineUpProvider, and both are injected.
   */
  public final Provider<LineUpDataUseCase> lineUpDataProvider;

  /**
   * Supplies the GetSpecialEventInfoUseCase passed fifth.
   */
  public final Provider<GetSpecialEventInfoUseCase> dataProvider;

  /**
   * Supplies the Router passed sixth.
   */
  public final Provider<Router> resultProvider;

  public final Provider<ErrorHandler> messageProvider;

  /**
   * Supplies the CancelAutoBetUseCase passed eighth.
   */
  public final Provider<CancelAutoBetUseCase> useCaseProvider;

  /**
   * Supplies the ResourceProvider passed ninth; the ResourceManager comes separately from
   * repositoryProvider.
   */
  public final Provider<ResourceProvider> delegateProvider;

  public final Provider<StatisticAnalytics> analyticsProvider;

  public final Provider<StatisticScope> scopeProvider;

  /**
   * Supplies the LottieEmptyConfigurator passed twelfth.
   */
  public final Provider<LottieEmptyConfigurator> eventsProvider;

  /**
   * Supplies the RulesFeature passed thirteenth.
   */
  public final Provider<RulesFeature> mapperProvider;

  /**
   * Supplies the ResourceManager passed fourteenth.
   */
  public final Provider<ResourceManager> repositoryProvider;

  public final Provider<ConnectionObserver> connectionProvider;

  /**
   * Supplies the GetThemeUseCase passed sixteenth; the stream variant comes separately from
   * fragmentRouterProvider.
   */
  public final Provider<GetThemeUseCase> routerProvider;

  /**
   * Supplies the GetThemeStreamUseCase passed seventeenth.
   */
  public final Provider<GetThemeStreamUseCase> fragmentRouterProvider;

  /**
   * Supplies the CoroutineDispatchers passed eighteenth.
   */
  public final Provider<CoroutineDispatchers> serviceProvider;

  public final Provider<SettingsRepository> settingsProvider;

  public final Provider<FavoriteRepository> favoriteProvider;

  /**
   * Supplies the DeleteOrderUseCase passed twenty-first.
   */
  public final Provider<DeleteOrderUseCase> delegatesProvider;

  /**
   * StatisticState resolves without an import, so it comes from this package; it is passed
   * twenty-second.
   */
  public final Provider<StatisticState> stateProvider;

  public final Provider<TabsUseCase> tabsProvider;

  public final Provider<HeaderUseCase> headerProvider;

  public final Provider<SportRepository> sportProvider;

  /**
   * Supplies the PromoCodeInfo passed twenty-sixth.
   */
  public final Provider<PromoCodeInfo> paramsProvider;

  public final Provider<UserManager> userProvider;

  /**
   * Supplies the GameEventsRepository passed twenty-eighth; its use-case counterpart comes
   * separately from eventsUseCaseProvider.
   */
  public final Provider<GameEventsRepository> gameEventsProvider;

  /**
   * Supplies the GameEventsUseCase passed twenty-ninth.
   */
  public final Provider<GameEventsUseCase> eventsUseCaseProvider;

  /**
   * Supplies the LineUpUseCase passed thirtieth.
   */
  public final Provider<LineUpUseCase> lineUpProvider;

  public final Provider<StatisticRepository> statisticProvider;

  /**
   * Supplies the RemoteConfigRepository passed thirty-second, alongside the GetRemoteConfigUseCase
   * from the next provider.
   */
  public final Provider<RemoteConfigRepository> remoteConfigProvider;

  /**
   * Supplies the GetRemoteConfigUseCase passed thirty-third and last.
   */
  public final Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider;

  /**
   * Stores the providers only. None is resolved here, so an exception from building a dependency
   * surfaces later, inside get().
   */
  public MainStatisticUdfViewModelFactory(Provider<String> gameIdProvider,
      Provider<Long> teamIdProvider, Provider<StatisticUseCase> statisticUseCaseProvider,
      Provider<LineUpDataUseCase> lineUpDataProvider,
      Provider<GetSpecialEventInfoUseCase> dataProvider, Provider<Router> resultProvider,
      Provider<ErrorHandler> messageProvider, Provider<CancelAutoBetUseCase> useCaseProvider,
      Provider<ResourceProvider> delegateProvider, Provider<StatisticAnalytics> analyticsProvider,
      Provider<StatisticScope> scopeProvider, Provider<LottieEmptyConfigurator> eventsProvider,
      Provider<RulesFeature> mapperProvider, Provider<ResourceManager> repositoryProvider,
      Provider<ConnectionObserver> connectionProvider, Provider<GetThemeUseCase> routerProvider,
      Provider<GetThemeStreamUseCase> fragmentRouterProvider,
      Provider<CoroutineDispatchers> serviceProvider, Provider<SettingsRepository> settingsProvider,
      Provider<FavoriteRepository> favoriteProvider, Provider<DeleteOrderUseCase> delegatesProvider,
      Provider<StatisticState> stateProvider, Provider<TabsUseCase> tabsProvider,
      Provider<HeaderUseCase> headerProvider, Provider<SportRepository> sportProvider,
      Provider<PromoCodeInfo> paramsProvider, Provider<UserManager> userProvider,
      Provider<GameEventsRepository> gameEventsProvider,
      Provider<GameEventsUseCase> eventsUseCaseProvider, Provider<LineUpUseCase> lineUpProvider,
      Provider<StatisticRepository> statisticProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider) {
    this.gameIdProvider = gameIdProvider;
    this.teamIdProvider = teamIdProvider;
    this.statisticUseCaseProvider = statisticUseCaseProvider;
    this.lineUpDataProvider = lineUpDataProvider;
    this.dataProvider = dataProvider;
    this.resultProvider = resultProvider;
    this.messageProvider = messageProvider;
    this.useCaseProvider = useCaseProvider;
    this.delegateProvider = delegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
    this.eventsProvider = eventsProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.connectionProvider = connectionProvider;
    this.routerProvider = routerProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
    this.favoriteProvider = favoriteProvider;
    this.delegatesProvider = delegatesProvider;
    this.stateProvider = stateProvider;
    this.tabsProvider = tabsProvider;
    this.headerProvider = headerProvider;
    this.sportProvider = sportProvider;
    this.paramsProvider = paramsProvider;
    this.userProvider = userProvider;
    this.gameEventsProvider = gameEventsProvider;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.lineUpProvider = lineUpProvider;
    this.statisticProvider = statisticProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
  }

  @Override
  public MainStatisticUdfViewModel get() {
    // Java evaluates these arguments left to right, so a provider that throws stops every provider
    // after it from being called. Values bind by position, so this order has to match newInstance
    // and the view model constructor exactly.
    return newInstance(gameIdProvider.get(), teamIdProvider.get(), statisticUseCaseProvider.get(), lineUpDataProvider.get(), dataProvider.get(), resultProvider.get(), messageProvider.get(), useCaseProvider.get(), delegateProvider.get(), analyticsProvider.get(), scopeProvider.get(), eventsProvider.get(), mapperProvider.get(), repositoryProvider.get(), connectionProvider.get(), routerProvider.get(), fragmentRouterProvider.get(), serviceProvider.get(), settingsProvider.get(), favoriteProvider.get(), delegatesProvider.get(), stateProvider.get(), tabsProvider.get(), headerProvider.get(), sportProvider.get(), paramsProvider.get(), userProvider.get(), gameEventsProvider.get(), eventsUseCaseProvider.get(), lineUpProvider.get(), statisticProvider.get(), remoteConfigProvider.get(), remoteConfigUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor: it wraps the providers without resolving any of them.
   */
  public static MainStatisticUdfViewModelFactory create(Provider<String> gameIdProvider,
      Provider<Long> teamIdProvider, Provider<StatisticUseCase> statisticUseCaseProvider,
      Provider<LineUpDataUseCase> lineUpDataProvider,
      Provider<GetSpecialEventInfoUseCase> dataProvider, Provider<Router> resultProvider,
      Provider<ErrorHandler> messageProvider, Provider<CancelAutoBetUseCase> useCaseProvider,
      Provider<ResourceProvider> delegateProvider, Provider<StatisticAnalytics> analyticsProvider,
      Provider<StatisticScope> scopeProvider, Provider<LottieEmptyConfigurator> eventsProvider,
      Provider<RulesFeature> mapperProvider, Provider<ResourceManager> repositoryProvider,
      Provider<ConnectionObserver> connectionProvider, Provider<GetThemeUseCase> routerProvider,
      Provider<GetThemeStreamUseCase> fragmentRouterProvider,
      Provider<CoroutineDispatchers> serviceProvider, Provider<SettingsRepository> settingsProvider,
      Provider<FavoriteRepository> favoriteProvider, Provider<DeleteOrderUseCase> delegatesProvider,
      Provider<StatisticState> stateProvider, Provider<TabsUseCase> tabsProvider,
      Provider<HeaderUseCase> headerProvider, Provider<SportRepository> sportProvider,
      Provider<PromoCodeInfo> paramsProvider, Provider<UserManager> userProvider,
      Provider<GameEventsRepository> gameEventsProvider,
      Provider<GameEventsUseCase> eventsUseCaseProvider, Provider<LineUpUseCase> lineUpProvider,
      Provider<StatisticRepository> statisticProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider) {
    return new MainStatisticUdfViewModelFactory(gameIdProvider, teamIdProvider, statisticUseCaseProvider, lineUpDataProvider, dataProvider, resultProvider, messageProvider, useCaseProvider, delegateProvider, analyticsProvider, scopeProvider, eventsProvider, mapperProvider, repositoryProvider, connectionProvider, routerProvider, fragmentRouterProvider, serviceProvider, settingsProvider, favoriteProvider, delegatesProvider, stateProvider, tabsProvider, headerProvider, sportProvider, paramsProvider, userProvider, gameEventsProvider, eventsUseCaseProvider, lineUpProvider, statisticProvider, remoteConfigProvider, remoteConfigUseCaseProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the providers. teamId is a primitive long
   * here, so the Long from teamIdProvider is unboxed at the call in get().
   */
  public static MainStatisticUdfViewModel newInstance(String gameId, long teamId,
      StatisticUseCase statisticUseCase, LineUpDataUseCase lineUpData,
      GetSpecialEventInfoUseCase data, Router result, ErrorHandler message,
      CancelAutoBetUseCase useCase, ResourceProvider delegate, StatisticAnalytics analytics,
      StatisticScope scope, LottieEmptyConfigurator events, RulesFeature mapper,
      ResourceManager repository, ConnectionObserver connection, GetThemeUseCase router,
      GetThemeStreamUseCase fragmentRouter, CoroutineDispatchers service,
      SettingsRepository settings, FavoriteRepository favorite, DeleteOrderUseCase delegates,
      StatisticState state, TabsUseCase tabs, HeaderUseCase header, SportRepository sport,
      PromoCodeInfo params, UserManager user, GameEventsRepository gameEvents,
      GameEventsUseCase eventsUseCase, LineUpUseCase lineUp, StatisticRepository statistic,
      RemoteConfigRepository remoteConfig, GetRemoteConfigUseCase remoteConfigUseCase) {
    // Passes all 33 values straight through in parameter order with no checks, so null handling is
    // left to the view model constructor.
    return new MainStatisticUdfViewModel(gameId, teamId, statisticUseCase, lineUpData, data, result, message, useCase, delegate, analytics, scope, events, mapper, repository, connection, router, fragmentRouter, service, settings, favorite, delegates, state, tabs, header, sport, params, user, gameEvents, eventsUseCase, lineUp, statistic, remoteConfig, remoteConfigUseCase);
  }
}
