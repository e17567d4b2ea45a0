/*
 * Wires CanVipBetForEventInBlockScenario for Dagger from IsLineEventInBlockUseCase,
 * GetRemoteConfigUseCase and a DispatcherProvider. The factory keeps one provider per dependency
 * and resolves them only when get() is called. get() then builds the scenario through
 * newInstance(), so Dagger and direct callers use the same construction path.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import coroutines.DispatcherProvider;
import dagger.internal.Factory;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import javax.inject.Provider;

public final class CanVipBetForEventInBlockScenarioFactory implements Factory<CanVipBetForEventInBlockScenario> {
  public final Provider<IsLineEventInBlockUseCase> isLineEventInBlockUseCaseProvider;

  public final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  /**
   * Supplies the DispatcherProvider, which becomes the scenario's third constructor argument. Like
   * the other two providers, it is resolved once per get() call.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public CanVipBetForEventInBlockScenarioFactory(
      Provider<IsLineEventInBlockUseCase> isLineEventInBlockUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.isLineEventInBlockUseCaseProvider = isLineEventInBlockUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call yields a separate scenario object, because nothing is cached in the factory itself.
   */
  @Override
  public CanVipBetForEventInBlockScenario get() {
    return newInstance(isLineEventInBlockUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static CanVipBetForEventInBlockScenarioFactory create(
      Provider<IsLineEventInBlockUseCase> isLineEventInBlockUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CanVipBetForEventInBlockScenarioFactory(isLineEventInBlockUseCaseProvider, getRemoteConfigUseCaseProvider, dispatcherProvider);
  }

  public static CanVipBetForEventInBlockScenario newInstance(
      IsLineEventInBlockUseCase isLineEventInBlockUseCase,
      GetRemoteConfigUseCase getRemoteConfigUseCase, DispatcherProvider dispatcherProvider) {
    return new CanVipBetForEventInBlockScenario(isLineEventInBlockUseCase, getRemoteConfigUseCase, dispatcherProvider);
  }
}
