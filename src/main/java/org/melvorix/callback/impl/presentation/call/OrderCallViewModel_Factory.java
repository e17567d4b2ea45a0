/*
 * Builds OrderCallViewModel instances by holding one javax.inject Provider per view model
 * constructor argument, 23 in all. The factory is obtained through create or the constructor,
 * which only store the providers. Each get call then asks every provider for its value and hands
 * the results, in a fixed positional order, to newInstance, which calls the view model
 * constructor. The static newInstance also lets code that already holds the dependency objects
 * build a view model without any providers. After construction the factory changes no state; it
 * only keeps its final provider references.
 */
package org.melvorix.callback.impl.presentation.call;

import screendata.ScreenDataProvider;

import navigation.AppErrorHandler;
import navigation.AppNavigator;
import navigation.CallbackNavigator;
import navigation.Navigator;

import balance.BalanceInteractor;

import dagger.internal.Factory;

import settings.SettingsProvider;

import org.melvorix.analytics.domain.scope.CallbackAnalytics;
import org.melvorix.analytics.domain.scope.ScreenAnalytics;
import org.melvorix.callback.impl.domain.usecase.GetCallThemesUseCase;
import org.melvorix.callback.impl.domain.usecase.GetCallbackInfoUseCase;
import org.melvorix.callback.impl.domain.usecase.GetCallbackSettingsUseCase;
import org.melvorix.callback.impl.domain.usecase.SendCallUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import resources.ResourceManager;

import lottie.LottieConfigurator;

import com.melvorix.onexuser.domain.user.UserInteractor;

import org.melvorix.analytics.domain.AnalyticsTracker;

import logging.LogManager;

import coroutines.CoroutineDispatchers;

import appsettings.AppSettingsManager;

import javax.inject.Provider;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

/**
 * Implements Dagger's Factory interface, so callers obtain view models through get. Each call
 * constructs a new OrderCallViewModel, while whether each dependency object is new or reused
 * depends on how its provider is bound.
 */
public final class OrderCallViewModel_Factory implements Factory<OrderCallViewModel> {
  public final Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider;

  public final Provider<SettingsProvider> settingsProvider;

  public final Provider<ConnectionObserver> internetConnectionProvider;

  public final Provider<AppSettingsManager> appSettingsProvider;

  /**
   * Provider of AppErrorHandler, the fifth view model argument, which is separate from the
   * ErrorHandler passed eighteenth.
   */
  public final Provider<AppErrorHandler> errorHandlerProvider;

  public final Provider<Navigator> routerProvider;

  /**
   * Provider of CoroutineDispatchers, the seventh view model argument.
   */
  public final Provider<CoroutineDispatchers> resourceManagerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<LogManager> logManagerProvider;

  public final Provider<CallbackAnalytics> callbackAnalyticsProvider;

  public final Provider<ScreenAnalytics> screenAnalyticsProvider;

  public final Provider<GetCallbackInfoUseCase> getCallbackInfoUseCaseProvider;

  public final Provider<UserInteractor> userInteractorProvider;

  public final Provider<BalanceInteractor> balanceInteractorProvider;

  public final Provider<GetCallThemesUseCase> getCallThemesUseCaseProvider;

  public final Provider<GetCallbackSettingsUseCase> getCallbackSettingsUseCaseProvider;

  public final Provider<SendCallUseCase> sendCallUseCaseProvider;

  /**
   * Provider of ErrorHandler, the eighteenth view model argument.
   */
  public final Provider<ErrorHandler> resourceProvider;

  /**
   * Provider of ResourceManager, the nineteenth view model argument.
   */
  public final Provider<ResourceManager> dispatcherProvider;

  /**
   * Provider of CallbackNavigator, the twentieth view model argument.
   */
  public final Provider<CallbackNavigator> navigatorProvider;

  /**
   * Provider of AppNavigator, the twenty-first view model argument, passed separately from the
   * Navigator sixth and the CallbackNavigator twentieth.
   */
  public final Provider<AppNavigator> callbackNavigatorProvider;

  /**
   * Provider of LottieConfigurator, the twenty-second view model argument.
   */
  public final Provider<LottieConfigurator> stringProvider;

  public final Provider<ScreenDataProvider> screenDataProvider;

  /**
   * Stores each provider without calling it, so no dependency is resolved until get runs. The
   * parameter order mirrors newInstance and the view model constructor.
   */
  public OrderCallViewModel_Factory(
      Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<ConnectionObserver> internetConnectionProvider,
      Provider<AppSettingsManager> appSettingsProvider, Provider<AppErrorHandler> errorHandlerProvider,
      Provider<Navigator> routerProvider,
      Provider<CoroutineDispatchers> resourceManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<LogManager> logManagerProvider,
      Provider<CallbackAnalytics> callbackAnalyticsProvider,
      Provider<ScreenAnalytics> screenAnalyticsProvider,
      Provider<GetCallbackInfoUseCase> getCallbackInfoUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<BalanceInteractor> balanceInteractorProvider,
      Provider<GetCallThemesUseCase> getCallThemesUseCaseProvider,
      Provider<GetCallbackSettingsUseCase> getCallbackSettingsUseCaseProvider,
      Provider<SendCallUseCase> sendCallUseCaseProvider,
      Provider<ErrorHandler> resourceProvider, Provider<ResourceManager> dispatcherProvider,
      Provider<CallbackNavigator> navigatorProvider,
      Provider<AppNavigator> callbackNavigatorProvider,
      Provider<LottieConfigurator> stringProvider, Provider<ScreenDataProvider> screenDataProvider) {
    // A null provider is stored as given; get would then throw a NullPointerException when it
    // calls that provider.
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.internetConnectionProvider = internetConnectionProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.logManagerProvider = logManagerProvider;
    this.callbackAnalyticsProvider = callbackAnalyticsProvider;
    this.screenAnalyticsProvider = screenAnalyticsProvider;
    this.getCallbackInfoUseCaseProvider = getCallbackInfoUseCaseProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.balanceInteractorProvider = balanceInteractorProvider;
    this.getCallThemesUseCaseProvider = getCallThemesUseCaseProvider;
    this.getCallbackSettingsUseCaseProvider = getCallbackSettingsUseCaseProvider;
    this.sendCallUseCaseProvider = sendCallUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.navigatorProvider = navigatorProvider;
    this.callbackNavigatorProvider = callbackNavigatorProvider;
    this.stringProvider = stringProvider;
    this.screenDataProvider = screenDataProvider;
  }

  @Override
  public OrderCallViewModel get() {
    // Java evaluates these arguments left to right, so all 23 providers are queried in parameter
    // order before the constructor runs. If any provider throws, no view model is built. For
    // example, the seventh call, resourceManagerProvider.get(), yields the CoroutineDispatchers
    // that fills the seventh constructor slot.
    return newInstance(remoteConfigUseCaseProvider.get(), settingsProvider.get(), internetConnectionProvider.get(), appSettingsProvider.get(), errorHandlerProvider.get(), routerProvider.get(), resourceManagerProvider.get(), analyticsTrackerProvider.get(), logManagerProvider.get(), callbackAnalyticsProvider.get(), screenAnalyticsProvider.get(), getCallbackInfoUseCaseProvider.get(), userInteractorProvider.get(), balanceInteractorProvider.get(), getCallThemesUseCaseProvider.get(), getCallbackSettingsUseCaseProvider.get(), sendCallUseCaseProvider.get(), resourceProvider.get(), dispatcherProvider.get(), navigatorProvider.get(), callbackNavigatorProvider.get(), stringProvider.get(), screenDataProvider.get());
  }

  /**
   * Static entry point that behaves the same as the constructor and adds no checks, so both routes
   * yield an equivalent factory.
   */
  public static OrderCallViewModel_Factory create(
      Provider<GetRemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<SettingsProvider> settingsProvider,
      Provider<ConnectionObserver> internetConnectionProvider,
      Provider<AppSettingsManager> appSettingsProvider, Provider<AppErrorHandler> errorHandlerProvider,
      Provider<Navigator> routerProvider,
      Provider<CoroutineDispatchers> resourceManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<LogManager> logManagerProvider,
      Provider<CallbackAnalytics> callbackAnalyticsProvider,
      Provider<ScreenAnalytics> screenAnalyticsProvider,
      Provider<GetCallbackInfoUseCase> getCallbackInfoUseCaseProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<BalanceInteractor> balanceInteractorProvider,
      Provider<GetCallThemesUseCase> getCallThemesUseCaseProvider,
      Provider<GetCallbackSettingsUseCase> getCallbackSettingsUseCaseProvider,
      Provider<SendCallUseCase> sendCallUseCaseProvider,
      Provider<ErrorHandler> resourceProvider, Provider<ResourceManager> dispatcherProvider,
      Provider<CallbackNavigator> navigatorProvider,
      Provider<AppNavigator> callbackNavigatorProvider,
      Provider<LottieConfigurator> stringProvider,
      Provider<ScreenDataProvider> screenDataProvider) {
    return new OrderCallViewModel_Factory(remoteConfigUseCaseProvider, settingsProvider, internetConnectionProvider, appSettingsProvider, errorHandlerProvider, routerProvider, resourceManagerProvider, analyticsTrackerProvider, logManagerProvider, callbackAnalyticsProvider, screenAnalyticsProvider, getCallbackInfoUseCaseProvider, userInteractorProvider, balanceInteractorProvider, getCallThemesUseCaseProvider, getCallbackSettingsUseCaseProvider, sendCallUseCaseProvider, resourceProvider, dispatcherProvider, navigatorProvider, callbackNavigatorProvider, stringProvider, screenDataProvider);
  }

  /**
   * Builds a view model from already resolved objects, without any providers. The parameter names
   * differ from the field names, but values are matched only by position, so the order here must
   * follow the OrderCallViewModel constructor.
   */
  public static OrderCallViewModel newInstance(GetRemoteConfigUseCase remoteConfigUseCase,
      SettingsProvider settingsProvider, ConnectionObserver internetConnectionProvider,
      AppSettingsManager appSettingsProvider, AppErrorHandler errorHandler, Navigator router,
      CoroutineDispatchers resourceManager, AnalyticsTracker analyticsTracker,
      LogManager logManager, CallbackAnalytics callbackAnalytics,
      ScreenAnalytics screenAnalyticsProvider,
      GetCallbackInfoUseCase getCallbackInfoUseCase, UserInteractor userInteractor,
      BalanceInteractor balanceInteractor, GetCallThemesUseCase getCallThemesUseCase,
      GetCallbackSettingsUseCase getCallbackSettingsUseCase,
      SendCallUseCase sendCallUseCase, ErrorHandler resourceProvider,
      ResourceManager dispatcherProvider, CallbackNavigator navigatorProvider,
      AppNavigator callbackNavigatorProvider, LottieConfigurator stringProvider,
      ScreenDataProvider screenDataProvider) {
    // Passes all 23 arguments straight to the constructor in the order they arrived. Reordering
    // the parameters here means changing get, create and the factory constructor the same way.
    return new OrderCallViewModel(remoteConfigUseCase, settingsProvider, internetConnectionProvider, appSettingsProvider, errorHandler, router, resourceManager, analyticsTracker, logManager, callbackAnalytics, screenAnalyticsProvider, getCallbackInfoUseCase, userInteractor, balanceInteractor, getCallThemesUseCase, getCallbackSettingsUseCase, sendCallUseCase, resourceProvider, dispatcherProvider, navigatorProvider, callbackNavigatorProvider, stringProvider, screenDataProvider);
  }
}
