/*
 * Creates LineUpViewModel instances for the injection graph from a game id, a team id and seven
 * collaborators, each held behind a Provider. create and the constructor only store the providers.
 * get() resolves all nine in constructor order and passes them to newInstance, which invokes the
 * view model constructor.
 */
package org.melvorix.statistic.lineup.presentation;

import dagger.internal.Factory;
import lottie.LottieConfigurator;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import promo.PromoCodeInfo;
import javax.inject.Provider;
import resources.ResourceManager;
import resourceprovider.ResourceProvider;
import router.Router;

public final class LineUpViewModelFactory implements Factory<LineUpViewModel> {
  public final Provider<String> gameIdProvider;

  /**
   * This is a boxed Long, but newInstance takes a primitive long, so a provider that yields null
   * makes get() throw NullPointerException.
   */
  public final Provider<Long> teamIdProvider;

  public final Provider<PromoCodeInfo> paramsProvider;

  public final Provider<ErrorHandler> messageProvider;

  public final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the ResourceManager that fills the view model's sixth constructor argument.
   */
  public final Provider<ResourceManager> analyticsProvider;

  /**
   * Supplies the LottieConfigurator, passed seventh.
   */
  public final Provider<LottieConfigurator> routerProvider;

  public final Provider<ConnectionObserver> connectionProvider;

  /**
   * Supplies the Router, passed ninth and last.
   */
  public final Provider<Router> lineUpRepositoryProvider;

  public LineUpViewModelFactory(Provider<String> gameIdProvider, Provider<Long> teamIdProvider,
      Provider<PromoCodeInfo> paramsProvider, Provider<ErrorHandler> messageProvider,
      Provider<ResourceProvider> resourceProvider, Provider<ResourceManager> analyticsProvider,
      Provider<LottieConfigurator> routerProvider, Provider<ConnectionObserver> connectionProvider,
      Provider<Router> lineUpRepositoryProvider) {
    this.gameIdProvider = gameIdProvider;
    this.teamIdProvider = teamIdProvider;
    this.paramsProvider = paramsProvider;
    this.messageProvider = messageProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.connectionProvider = connectionProvider;
    this.lineUpRepositoryProvider = lineUpRepositoryProvider;
  }

  @Override
  public LineUpViewModel get() {
    // Values bind by position, so this order must stay in step with newInstance and the
    // LineUpViewModel constructor. Each call resolves every provider again and returns a fresh
    // view model.
    return newInstance(gameIdProvider.get(), teamIdProvider.get(), paramsProvider.get(), messageProvider.get(), resourceProvider.get(), analyticsProvider.get(), routerProvider.get(), connectionProvider.get(), lineUpRepositoryProvider.get());
  }

  public static LineUpViewModelFactory create(Provider<String> gameIdProvider,
      Provider<Long> teamIdProvider, Provider<PromoCodeInfo> paramsProvider,
      Provider<ErrorHandler> messageProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ResourceManager> analyticsProvider, Provider<LottieConfigurator> routerProvider,
      Provider<ConnectionObserver> connectionProvider, Provider<Router> lineUpRepositoryProvider) {
    return new LineUpViewModelFactory(gameIdProvider, teamIdProvider, paramsProvider, messageProvider, resourceProvider, analyticsProvider, routerProvider, connectionProvider, lineUpRepositoryProvider);
  }

  /**
   * teamId is a primitive long, so the provided Long is unboxed at the call in get().
   */
  public static LineUpViewModel newInstance(String gameId, long teamId, PromoCodeInfo params,
      ErrorHandler message, ResourceProvider resource, ResourceManager analytics,
      LottieConfigurator router, ConnectionObserver connection, Router lineUpRepository) {
    return new LineUpViewModel(gameId, teamId, params, message, resource, analytics, router, connection, lineUpRepository);
  }
}
