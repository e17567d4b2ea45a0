/*
 * Builds MainCallbackViewModel instances from two Providers, one for the Router and one for
 * ScreenAnalytics. get resolves both on each call and passes them to newInstance, which hands them
 * to the view model constructor with the Router first.
 */
package org.melvorix.callback.impl.presentation.main;

import org.melvorix.analytics.domain.scope.ScreenAnalytics;

import router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainCallbackViewModel_Factory implements Factory<MainCallbackViewModel> {
  /**
   * Supplies the Router, the first view model argument.
   */
  public final Provider<Router> settingsProvider;

  public final Provider<ScreenAnalytics> analyticsScopeProvider;

  public MainCallbackViewModel_Factory(Provider<Router> settingsProvider,
      Provider<ScreenAnalytics> analyticsScopeProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsScopeProvider = analyticsScopeProvider;
  }

  @Override
  public MainCallbackViewModel get() {
    // Both providers are queried on every call, so each call returns a separate view model.
    return newInstance(settingsProvider.get(), analyticsScopeProvider.get());
  }

  public static MainCallbackViewModel_Factory create(Provider<Router> settingsProvider,
      Provider<ScreenAnalytics> analyticsScopeProvider) {
    return new MainCallbackViewModel_Factory(settingsProvider, analyticsScopeProvider);
  }

  public static MainCallbackViewModel newInstance(Router router,
      ScreenAnalytics analyticsScopeProvider) {
    return new MainCallbackViewModel(router, analyticsScopeProvider);
  }
}
