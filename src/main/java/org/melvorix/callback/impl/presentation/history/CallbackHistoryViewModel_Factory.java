/*
 * Builds CallbackHistoryViewModel instances from seven javax.inject Providers: the history and
 * filter use cases, ResourceManager, CoroutineDispatchers, ConnectionObserver, LottieConfigurator
 * and ErrorHandler. create and the constructor only store the providers. get resolves every
 * provider and forwards the values to newInstance, which calls the view model constructor in the
 * same positional order.
 */
package org.melvorix.callback.impl.presentation.history;

import resources.ResourceManager;

import lottie.LottieConfigurator;

import dagger.internal.Factory;

import org.melvorix.callback.impl.domain.usecase.CallbackHistoryFilterUseCase;
import org.melvorix.callback.impl.domain.usecase.GetCallbackHistoryUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import coroutines.CoroutineDispatchers;

import javax.inject.Provider;

/**
 * Dagger Factory, so each get call yields a new CallbackHistoryViewModel. Whether the objects it
 * receives are shared depends on how their providers are bound.
 */
public final class CallbackHistoryViewModel_Factory implements Factory<CallbackHistoryViewModel> {
  public final Provider<GetCallbackHistoryUseCase> getCallbackHistoryUseCaseProvider;

  public final Provider<CallbackHistoryFilterUseCase> filterUseCaseProvider;

  /**
   * Provider of ResourceManager, the third view model argument.
   */
  public final Provider<ResourceManager> dispatcherProvider;

  /**
   * Provider of CoroutineDispatchers, the fourth view model argument.
   */
  public final Provider<CoroutineDispatchers> resourceManagerProvider;

  public final Provider<ConnectionObserver> internetConnectionProvider;

  /**
   * Provider of LottieConfigurator, the sixth view model argument.
   */
  public final Provider<LottieConfigurator> errorHandlerProvider;

  /**
   * Provider of ErrorHandler, the seventh and last view model argument.
   */
  public final Provider<ErrorHandler> lottieConfiguratorProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get. A null provider
   * is kept and would only fail when get calls it.
   */
  public CallbackHistoryViewModel_Factory(
      Provider<GetCallbackHistoryUseCase> getCallbackHistoryUseCaseProvider,
      Provider<CallbackHistoryFilterUseCase> filterUseCaseProvider,
      Provider<ResourceManager> dispatcherProvider,
      Provider<CoroutineDispatchers> resourceManagerProvider,
      Provider<ConnectionObserver> internetConnectionProvider,
      Provider<LottieConfigurator> errorHandlerProvider,
      Provider<ErrorHandler> lottieConfiguratorProvider) {
    this.getCallbackHistoryUseCaseProvider = getCallbackHistoryUseCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.internetConnectionProvider = internetConnectionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
  }

  @Override
  public CallbackHistoryViewModel get() {
    // Resolves the seven providers left to right on every call. An exception from any provider
    // stops construction before the view model constructor runs.
    return newInstance(getCallbackHistoryUseCaseProvider.get(), filterUseCaseProvider.get(), dispatcherProvider.get(), resourceManagerProvider.get(), internetConnectionProvider.get(), errorHandlerProvider.get(), lottieConfiguratorProvider.get());
  }

  /**
   * Static route to the same constructor, with no added checks.
   */
  public static CallbackHistoryViewModel_Factory create(
      Provider<GetCallbackHistoryUseCase> getCallbackHistoryUseCaseProvider,
      Provider<CallbackHistoryFilterUseCase> filterUseCaseProvider,
      Provider<ResourceManager> dispatcherProvider,
      Provider<CoroutineDispatchers> resourceManagerProvider,
      Provider<ConnectionObserver> internetConnectionProvider,
      Provider<LottieConfigurator> errorHandlerProvider,
      Provider<ErrorHandler> lottieConfiguratorProvider) {
    return new CallbackHistoryViewModel_Factory(getCallbackHistoryUseCaseProvider, filterUseCaseProvider, dispatcherProvider, resourceManagerProvider, internetConnectionProvider, errorHandlerProvider, lottieConfiguratorProvider);
  }

  /**
   * Usable without providers when the caller already holds the objects. Arguments are matched only
   * by position, so the sixth must be the LottieConfigurator and the seventh the ErrorHandler, as
   * the view model constructor expects.
   */
  public static CallbackHistoryViewModel newInstance(
      GetCallbackHistoryUseCase getCallbackHistoryUseCase,
      CallbackHistoryFilterUseCase filterUseCase, ResourceManager dispatcherProvider,
      CoroutineDispatchers resourceManagerProvider,
      ConnectionObserver internetConnectionProvider, LottieConfigurator errorHandlerProvider,
      ErrorHandler lottieConfiguratorProvider) {
    return new CallbackHistoryViewModel(getCallbackHistoryUseCase, filterUseCase, dispatcherProvider, resourceManagerProvider, internetConnectionProvider, errorHandlerProvider, lottieConfiguratorProvider);
  }
}
