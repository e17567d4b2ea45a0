package org.melvorix.callback.impl.presentation.history;

import resources.ResourceManager;

import lottie.LottieConfigurator;

import dagger.internal.Factory;

import org.melvorix.callback.impl.domain.usecase.CallbackHistoryFilterUseCase;
import org.melvorix.callback.impl.domain.usecase.GetCallbackHistoryUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;

import coroutines.CoroutineDispatchers;

import zc.a_2;

/**
 * Builds CallbackHistoryViewModel from seven held sources. Each get() makes a new view model and
 * caches nothing.
 */
public final class CallbackHistoryViewModel_Factory implements Factory<CallbackHistoryViewModel> {
  public final a_2<GetCallbackHistoryUseCase> getCallbackHistoryUseCaseProvider;

  public final a_2<CallbackHistoryFilterUseCase> filterUseCaseProvider;

  public final a_2<ResourceManager> dispatcherProvider;

  public final a_2<CoroutineDispatchers> resourceManagerProvider;

  public final a_2<ConnectionObserver> internetConnectionProvider;

  public final a_2<LottieConfigurator> errorHandlerProvider;

  public final a_2<ErrorHandler> lottieConfiguratorProvider;

  /**
   * Keep these seven in the same order as in create, get and newInstance. Match them by type:
   * dispatcherProvider carries ResourceManager, resourceManagerProvider carries
   * CoroutineDispatchers, errorHandlerProvider carries LottieConfigurator and
   * lottieConfiguratorProvider carries ErrorHandler.
   */
  public CallbackHistoryViewModel_Factory(
      a_2<GetCallbackHistoryUseCase> getCallbackHistoryUseCaseProvider,
      a_2<CallbackHistoryFilterUseCase> filterUseCaseProvider,
      a_2<ResourceManager> dispatcherProvider,
      a_2<CoroutineDispatchers> resourceManagerProvider,
      a_2<ConnectionObserver> internetConnectionProvider,
      a_2<LottieConfigurator> errorHandlerProvider,
      a_2<ErrorHandler> lottieConfiguratorProvider) {
    this.getCallbackHistoryUseCaseProvider = getCallbackHistoryUseCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.internetConnectionProvider = internetConnectionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.lottieConfiguratorProvider = lottieConfiguratorProvider;
  }

  /**
   * Sources are asked left to right. If one throws, the earlier ones have already been called and
   * no view model is built.
   */
  @Override
  public CallbackHistoryViewModel get() {
    return newInstance(getCallbackHistoryUseCaseProvider.get(), filterUseCaseProvider.get(), dispatcherProvider.get(), resourceManagerProvider.get(), internetConnectionProvider.get(), errorHandlerProvider.get(), lottieConfiguratorProvider.get());
  }

  public static CallbackHistoryViewModel_Factory create(
      a_2<GetCallbackHistoryUseCase> getCallbackHistoryUseCaseProvider,
      a_2<CallbackHistoryFilterUseCase> filterUseCaseProvider,
      a_2<ResourceManager> dispatcherProvider,
      a_2<CoroutineDispatchers> resourceManagerProvider,
      a_2<ConnectionObserver> internetConnectionProvider,
      a_2<LottieConfigurator> errorHandlerProvider,
      a_2<ErrorHandler> lottieConfiguratorProvider) {
    return new CallbackHistoryViewModel_Factory(getCallbackHistoryUseCaseProvider, filterUseCaseProvider, dispatcherProvider, resourceManagerProvider, internetConnectionProvider, errorHandlerProvider, lottieConfiguratorProvider);
  }

  /**
   * Passes already resolved values straight to the CallbackHistoryViewModel constructor in the
   * same order, with no null check, so the view model can be built without any source.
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
