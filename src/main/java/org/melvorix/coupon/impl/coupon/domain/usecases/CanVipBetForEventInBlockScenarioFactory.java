package org.melvorix.coupon.impl.coupon.domain.usecases;

import coroutines.DispatcherProvider;
import dagger.internal.Factory;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import zc.a_2;

/**
 * Builds CanVipBetForEventInBlockScenario, which needs a line-event check, the remote config use
 * case and a DispatcherProvider.
 */
public final class CanVipBetForEventInBlockScenarioFactory implements Factory<CanVipBetForEventInBlockScenario> {
  public final a_2<IsLineEventInBlockUseCase> isLineEventInBlockUseCaseProvider;

  public final a_2<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  /**
   * Holds a provider of DispatcherProvider. Calling get() on it yields the DispatcherProvider
   * itself.
   */
  public final a_2<DispatcherProvider> dispatcherProvider;

  public CanVipBetForEventInBlockScenarioFactory(
      a_2<IsLineEventInBlockUseCase> isLineEventInBlockUseCaseProvider,
      a_2<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      a_2<DispatcherProvider> dispatcherProvider) {
    this.isLineEventInBlockUseCaseProvider = isLineEventInBlockUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CanVipBetForEventInBlockScenario get() {
    // Nothing is cached, so every get() asks all three providers again, in argument order.
    return newInstance(isLineEventInBlockUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static CanVipBetForEventInBlockScenarioFactory create(
      a_2<IsLineEventInBlockUseCase> isLineEventInBlockUseCaseProvider,
      a_2<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      a_2<DispatcherProvider> dispatcherProvider) {
    return new CanVipBetForEventInBlockScenarioFactory(isLineEventInBlockUseCaseProvider, getRemoteConfigUseCaseProvider, dispatcherProvider);
  }

  public static CanVipBetForEventInBlockScenario newInstance(
      IsLineEventInBlockUseCase isLineEventInBlockUseCase,
      GetRemoteConfigUseCase getRemoteConfigUseCase, DispatcherProvider dispatcherProvider) {
    return new CanVipBetForEventInBlockScenario(isLineEventInBlockUseCase, getRemoteConfigUseCase, dispatcherProvider);
  }
}
